/*
 * Static helpers shared by the Robolectric tests. They give access to the application, grant every
 * permission the app checks, drain the main looper, and read the queue of activity launches
 * recorded by the shadow application. startedActivities empties that queue, so each call returns
 * only the launches made since the previous call. Tests call it before an action to throw away
 * older launches.
 */
package com.cyrorex.xingfu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.cyrorex.xingfu.service.NotificationCleanListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/** Sets up the device the tests run on and reads what the app started. */
public final class TestDevice {

    private TestDevice() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Grants both storage permissions and allows the usage-stats op for this uid and package. It
     * then writes NotificationCleanListener as the only enabled notification listener, replacing
     * any earlier value of that setting, and allows drawing overlays.
     */
    public static void grantAllPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), NotificationCleanListener.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
    }

    public static void idle() {
        // Runs the tasks queued on the main looper that are due at the current clock time; delayed
        // tasks scheduled later stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities started since the last call, by class name. */
    public static List<String> startedActivities() {
        List<String> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            // An intent with no explicit component, such as a chooser, is recorded by its action
            // string instead of a class name.
            started.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return started;
    }

    public static String nextStarted() {
        List<String> started = startedActivities();
        // Returns null when nothing was started. Because the queue is drained, any launches after
        // the first are lost too.
        return started.isEmpty() ? null : started.get(0);
    }
}
