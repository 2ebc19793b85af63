// Stand-in for the custom permission library's PermissionUtil (not served by any registry): each check asks
// Android's own APIs (AppOpsManager, Settings, the enabled notification listeners).
package com.custom.permission.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;

public final class PermissionUtil {

    /** MIUI's app-op for showing windows on the lock screen. */
    private static final int OP_SHOW_WHEN_LOCKED = 10020;

    private PermissionUtil() {
    }

    public static boolean canShowLockView(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (int) check.invoke(ops, OP_SHOW_WHEN_LOCKED, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isUsageStatsEnable(Context context) {
        return opAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS);
    }

    public static boolean isNotificationServiceEnable(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isOverlayEnable(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Whether the system lets the app run in the background, which some vendors switch off. */
    public static boolean isOpsEnabled(Context context) {
        return opAllowed(context, "android:run_in_background");
    }

    private static boolean opAllowed(Context context, String op) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            return ops.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (IllegalArgumentException unknownOp) {
            return true;
        }
    }
}
