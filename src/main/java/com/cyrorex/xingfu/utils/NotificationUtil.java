/*
 * Helpers for the notification listener and for the set of packages whose notifications the
 * cleaner keeps. Listener access is read through NotificationManagerCompat, and toggling the
 * component forces the system to bind it again. The keep set lives as a string set in its own
 * preferences file. initWhiteList writes it once and getWhiteList reads it.
 */
package com.cyrorex.xingfu.utils;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashSet;
import java.util.Set;

public final class NotificationUtil {

    private static final String WHITE_LIST_FILE = "notification_white_list";
    private static final String WHITE_LIST_KEY = "packages";

    private NotificationUtil() {
    }

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        // True only when this package is among those the user has given notification access in
        // system settings.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Disables and enables the listener component, so that the system binds it again. */
    public static void toggleNotificationListenerService(Context context, Class<? extends Service> service) {
        PackageManager pm = context.getPackageManager();
        ComponentName component = new ComponentName(context, service);
        // DONT_KILL_APP keeps the app's process running while its component is switched off and
        // back on.
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /** Sets up, once, the apps whose notifications are never cleared: this app, the phone and the messages app. */
    public static void initWhiteList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(WHITE_LIST_FILE, Context.MODE_PRIVATE);
        // The key's presence, not its contents, marks the set as built. A set stored under the key
        // is never rebuilt or overwritten here, even an empty one.
        if (sp.contains(WHITE_LIST_KEY)) {
            return;
        }
        Set<String> packages = new HashSet<>();
        packages.add(context.getPackageName());
        // A device with no activity for dialling or for sending a message to an smsto: address
        // adds nothing for that intent.
        addHandler(context, packages, new Intent(Intent.ACTION_DIAL));
        addHandler(context, packages, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
        sp.edit().putStringSet(WHITE_LIST_KEY, packages).apply();
    }

    public static Set<String> getWhiteList(Context context) {
        // Empty until initWhiteList has run. The returned set belongs to SharedPreferences and
        // must not be changed in place.
        return context.getSharedPreferences(WHITE_LIST_FILE, Context.MODE_PRIVATE).getStringSet(WHITE_LIST_KEY, new HashSet<>());
    }

    private static void addHandler(Context context, Set<String> packages, Intent intent) {
        // Adds the package of the activity that would handle the intent, if one resolves.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info != null && info.activityInfo != null) {
            packages.add(info.activityInfo.packageName);
        }
    }
}
