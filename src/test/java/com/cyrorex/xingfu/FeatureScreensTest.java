/*
 * Robolectric tests that open each feature screen, check what its scan list shows and tap its
 * action. Every screen opens through open, which sets it up and records its controller so that
 * closeScreens tears it down after the test. open also idles the main looper and calls
 * startedActivities, dropping its result, so act's result reflects the tap. Fixture files are made
 * under the app cache and external storage. Processes, packages, notifications and permissions are
 * set on Robolectric shadows before a screen opens, because the screen reads them during setup.
 */
package com.cyrorex.xingfu;

import static com.cyrorex.xingfu.TestDevice.app;
import static com.cyrorex.xingfu.TestDevice.idle;
import static com.cyrorex.xingfu.TestDevice.startedActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorex.xingfu.activity.ads.VerticalNativeActivity;
import com.cyrorex.xingfu.activity.battery.BatteryOptimizationActivity;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.clean.MemoryCleanActivity;
import com.cyrorex.xingfu.activity.finish.FinishAnimationActivity;
import com.cyrorex.xingfu.activity.manager.AppManagerActivity;
import com.cyrorex.xingfu.activity.notification.NotificationActivity;
import com.cyrorex.xingfu.activity.other.CustomLackPermissionActivity;
import com.cyrorex.xingfu.activity.permission.SecurityCheckActivity;
import com.cyrorex.xingfu.activity.picture.PictureScanningActivity;
import com.cyrorex.xingfu.activity.video.KSActivity;
import com.cyrorex.xingfu.activity.video.TikTokActivity;
import com.cyrorex.xingfu.activity.video.WaterMelonVideoActivity;
import com.cyrorex.xingfu.activity.wifi.SpeedUpActivity;
import com.cyrorex.xingfu.service.NotificationCleanListener;
import com.cyrorex.xingfu.utils.AppListUtil;
import com.custom.permission.StormPermission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    /**
     * Controllers of every screen opened in the current test, closed in order after it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Taking each screen through pause, stop and destroy means no screen is left running
            // into the next test.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create through resume, so whatever the screen lists on start is in place
        // before the checks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        // Called for its effect only, before open returns, so what act later gets back comes after
        // the tap.
        startedActivities();
        return controller.get();
    }

    private static File place(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        // createNewFile returns false if the file already exists, which fails the test.
        assertTrue(file.createNewFile());
        return file;
    }

    private static File external(String path) {
        // Paths relative to the external storage directory that Robolectric provides.
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    private static int listed(Activity screen) {
        // Every feature screen is expected to have a ListView with id scan_list. The count is its
        // number of rows.
        return ((ListView) screen.findViewById(R.id.scan_list)).getCount();
    }

    /** Taps the screen's action and answers what it started. */
    private static List<String> act(Activity screen) {
        // performClick runs the listener at once, and idle then runs anything the listener posted.
        screen.findViewById(R.id.scan_action).performClick();
        idle();
        return startedActivities();
    }

    private static void assertReachedFinish(Activity screen, List<String> started) {
        // A screen counts as done when it started FinishAnimationActivity and finished itself.
        assertTrue(started.contains(FinishAnimationActivity.class.getName()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cleanDeletesCacheFilesAndReachesTheFinishPage() throws IOException {
        // Three fixtures: a file in the app's own cache, one in another app's cache under
        // Android/data, and an ordinary download.
        File ownCache = place(app().getCacheDir(), "junk.tmp");
        File appCache = place(external("Android/data/com.example.reader/cache/pages"), "page.bin");
        File kept = place(external("Download"), "kept.txt");

        CleanActivity screen = open(CleanActivity.class, null);
        // Two rows are expected for the two cache locations, and none for Download.
        assertEquals(2, listed(screen));

        assertReachedFinish(screen, act(screen));
        assertFalse(ownCache.exists());
        assertFalse(appCache.exists());
        // The action deletes both cache files but leaves the download alone.
        assertTrue(kept.exists());
    }

    @Test
    public void videoScreensCleanOnlyTheirAppsCache() throws IOException {
        Class<?>[] screens = {KSActivity.class, TikTokActivity.class, WaterMelonVideoActivity.class};
        // The two arrays pair up by index, for example KSActivity with Kuaishou's package.
        String[] packages = {AppListUtil.KS, AppListUtil.TIK_TOK, AppListUtil.WATER_MELON};
        // Another app's cache, which none of the three screens may list or delete.
        File other = place(external("Android/data/com.example.reader/cache"), "page.bin");
        for (int i = 0; i < screens.length; i++) {
            File video = place(external("Android/data/" + packages[i] + "/cache"), "video.tmp");
            Activity screen = open(screens[i].asSubclass(Activity.class), null);
            // Each screen lists one row, its own app's video.tmp, and not the unrelated cache.
            assertEquals(1, listed(screen));
            assertReachedFinish(screen, act(screen));
            assertFalse(video.exists());
        }
        // The unrelated cache survives all three cleanups.
        assertTrue(other.exists());
    }

    @Test
    public void memoryScreensStopOtherAppsButNotThisOne() {
        // One process is this app's, under its own pid, and one is another package's. Only the
        // other may be listed and stopped.
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), Process.myPid(), null);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.example.game", 4242, new String[]{"com.example.game"});
        ActivityManager activityManager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Arrays.asList(own, other));

        // The same process fixture serves all three screens. Each must list one row and reach the
        // finish page.
        for (Class<? extends Activity> type : Arrays.asList(MemoryCleanActivity.class, BatteryOptimizationActivity.class, SpeedUpActivity.class)) {
            Activity screen = open(type, null);
            assertEquals(1, listed(screen));
            assertReachedFinish(screen, act(screen));
        }
        // The shadow reports the package last passed to killBackgroundProcesses, which must be the
        // other app and never this one.
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
    }

    @Test
    public void appManagerAsksToUninstallTheCheckedApp() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // Installing one package on the shadow gives the screen exactly one app to list.
        shadowOf(app().getPackageManager()).installPackage(game);

        AppManagerActivity screen = open(AppManagerActivity.class, null);
        assertEquals(1, listed(screen));
        // Rows start unchecked, so the test checks the first row itself before tapping.
        assertFalse(((ListView) screen.findViewById(R.id.scan_list)).isItemChecked(0));
        ((ListView) screen.findViewById(R.id.scan_list)).setItemChecked(0, true);

        List<String> started = act(screen);
        // The uninstall request is looked for by its action, ACTION_DELETE, among what the tap
        // started. The screen must still end on the finish page.
        assertTrue(started.contains(Intent.ACTION_DELETE));
        assertReachedFinish(screen, started);
    }

    @Test
    public void notificationCleanClearsHeldNotifications() {
        // setupService creates the listener. onListenerConnected is called by hand so that
        // getConnected returns it, since nothing binds it here.
        NotificationCleanListener listener = Robolectric.setupService(NotificationCleanListener.class);
        listener.onListenerConnected();
        // Two notifications from two other packages, so both are expected to be listed.
        shadowOf(listener).addActiveNotification("com.example.chat", 1, new Notification());
        shadowOf(listener).addActiveNotification("com.example.news", 2, new Notification());

        NotificationActivity screen = open(NotificationActivity.class, null);
        assertEquals(2, listed(screen));

        assertReachedFinish(screen, act(screen));
        // Clearing goes through the connected listener, so the shadow ends up with no active
        // notifications.
        assertEquals(0, listener.getActiveNotifications().length);
        // Disconnecting clears the static field, so later tests do not find this listener.
        listener.onListenerDisconnected();
    }

    @Test
    public void pictureScanFindsPicturesAndDeletesOnlyTheCheckedOne() throws IOException {
        // Only pictures are expected to be listed: a.JPG counts despite its upper-case extension,
        // and c.txt does not.
        File photo = place(external("DCIM/Camera"), "a.JPG");
        File shot = place(external("Pictures"), "b.png");
        File text = place(external("Download"), "c.txt");

        PictureScanningActivity screen = open(PictureScanningActivity.class, null);
        ListView list = screen.findViewById(R.id.scan_list);
        assertEquals(2, list.getCount());
        // Row order is not fixed, so the photo's row is found by its text, which starts with the
        // file name.
        int photoRow = ((String) list.getItemAtPosition(0)).startsWith("a.JPG") ? 0 : 1;
        list.setItemChecked(photoRow, true);

        assertReachedFinish(screen, act(screen));
        assertFalse(photo.exists());
        assertTrue(shot.exists());
        assertTrue(text.exists());
    }

    @Test
    public void securityCheckListsTheDeviceRisks() {
        // no listener enabled; set it so that androidx's cached listener list from earlier tests is dropped
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners", "");
        // Storage access and notification access are both expected to be missing here.
        SecurityCheckActivity screen = open(SecurityCheckActivity.class, null);
        ListView list = screen.findViewById(R.id.scan_list);
        // storage comes first, then the notification listener
        assertEquals(app().getString(R.string.risk_storage), list.getItemAtPosition(0));
        assertEquals(app().getString(R.string.risk_notification), list.getItemAtPosition(1));

        // A security check also ends on the finish page after the tap.
        assertReachedFinish(screen, act(screen));
    }

    @Test
    public void lackPermissionListsTheMissingOnesAndRequestsThem() {
        // Storage is granted and camera is not, so of the two requested permissions only CAMERA is
        // listed.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app(), CustomLackPermissionActivity.class)
                .putExtra(StormPermission.EXTRA_PERMISSIONS, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});

        CustomLackPermissionActivity screen = open(CustomLackPermissionActivity.class, intent);
        assertEquals(Manifest.permission.CAMERA, ((ListView) screen.findViewById(R.id.scan_list)).getItemAtPosition(0));
        assertEquals(1, listed(screen));

        // Tapping asks the system for the missing permission only. The screen stays open to wait
        // for the answer.
        act(screen);
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void verticalNativeOffersTheAdSlot() {
        VerticalNativeActivity screen = open(VerticalNativeActivity.class, null);
        // The ad screen shows the ads title in its toolbar and has a container for the ad.
        assertEquals(app().getString(R.string.ads_title), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.ads_container) != null);
    }
}
