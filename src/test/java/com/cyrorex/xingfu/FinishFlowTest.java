/*
 * Robolectric tests for the path from a feature screen to the finish page, and for the finish
 * page's own rows. setUp grants every permission, makes Lottie load at once and puts RxJava's
 * computation scheduler under a TestScheduler, so Observable.interval only ticks when the test
 * advances time. It also posts a sticky battery broadcast of 420 tenths, which is 42.0 °C.
 * tearDown destroys every opened screen and restores RxJava's default schedulers.
 */
package com.cyrorex.xingfu;

import static com.cyrorex.xingfu.TestDevice.app;
import static com.cyrorex.xingfu.TestDevice.idle;
import static com.cyrorex.xingfu.TestDevice.nextStarted;
import static com.cyrorex.xingfu.TestDevice.startedActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.cyrorex.xingfu.activity.battery.BatteryOptimizationActivity;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.clean.MemoryCleanActivity;
import com.cyrorex.xingfu.activity.cool.CPUCoolActivity;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.activity.finish.FinishAnimationActivity;
import com.cyrorex.xingfu.activity.manager.AppManagerActivity;
import com.cyrorex.xingfu.activity.notification.NotificationActivity;
import com.cyrorex.xingfu.activity.permission.SecurityCheckActivity;
import com.cyrorex.xingfu.activity.picture.PictureScanningActivity;
import com.cyrorex.xingfu.activity.video.KSActivity;
import com.cyrorex.xingfu.activity.video.TikTokActivity;
import com.cyrorex.xingfu.activity.video.WaterMelonVideoActivity;
import com.cyrorex.xingfu.activity.virus.VirusScanningActivity;
import com.cyrorex.xingfu.activity.wifi.SpeedUpActivity;
import com.cyrorex.xingfu.activity.zh.WXScanActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FinishFlowTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Virtual clock for the computation scheduler. Time moves only through advanceTimeBy.
     */
    private final TestScheduler scheduler = new TestScheduler();

    @Before
    public void setUp() {
        TestDevice.grantAllPermissions();
        // Running Lottie's tasks on the calling thread lets animations load before setup returns.
        LottieTask.EXECUTOR = Runnable::run;
        // interval uses the computation scheduler by default, so every countdown in these tests
        // runs on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        // A sticky broadcast is what a registerReceiver call with a null receiver returns, so a
        // temperature read sees 42.0 °C.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 420));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Without this reset, later tests would keep the virtual clock and their intervals would
        // never tick.
        RxJavaPlugins.reset();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        // Called for its effect only, so that nextStarted in a test sees what came after setup.
        startedActivities();
        return controller.get();
    }

    private static float shownTemperature(CPUCoolActivity activity) {
        String text = ((TextView) activity.findViewById(R.id.text_temperature)).getText().toString();
        // Only the text before the first space is parsed as the number.
        return Float.parseFloat(text.substring(0, text.indexOf(' ')));
    }

    @Test
    public void cpuCoolingCountsDownFromTheBatteryTemperatureToTheFinishPage() {
        CPUCoolActivity activity = open(CPUCoolActivity.class, null);
        // 42.0 comes from the 420 tenths posted in setUp.
        assertEquals(42.0f, shownTemperature(activity), 0.01f);

        // Ten virtual seconds are enough for the countdown to end, as the checks below require.
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();

        float cooled = shownTemperature(activity);
        // The shown temperature has dropped to between 85 % and 96 % of the start, that is between
        // 35.7 and 40.32.
        assertTrue(cooled < 42.0f * 0.96f && cooled > 42.0f * 0.85f);
        assertEquals(FinishActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileCoolingAsksToStayAndLeavingClosesTheScreen() {
        CPUCoolActivity activity = open(CPUCoolActivity.class, null);

        // Robolectric cuts the endless windmill to two turns, which end before the test acts: turn it again
        ((LottieAnimationView) activity.findViewById(R.id.windmill_animation_view)).playAnimation();
        // Back while cooling shows a dialog fragment tagged CPUCoolActivity instead of leaving.
        activity.onBackPressed();
        idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CPUCoolActivity");
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(activity.isFinishing());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button is the leave choice, and it finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishAnimationHandsOnToTheFinishPageWhenItEnds() {
        // start only sends the intent. The test takes that intent and builds the screen from it,
        // so the screen gets the real extras.
        FinishAnimationActivity.start(app(), "cpu");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ActivityController<FinishAnimationActivity> controller = Robolectric.buildActivity(FinishAnimationActivity.class, intent).setup();
        opened.add(controller);
        FinishAnimationActivity activity = controller.get();
        // Three seconds of main-looper time let the animation end and the hand-off to the finish
        // page run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent finishPage = shadowOf(app()).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finishPage.getComponent().getClassName());
        // The type given to start, "cpu", is passed on as FINISH_TYPE.
        assertEquals("cpu", finishPage.getStringExtra(FinishActivity.FINISH_TYPE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishPageRowsOpenTheirScreens() {
        // LinkedHashMap keeps insertion order, so rows are clicked, and the shown list is built,
        // in this order.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.rl_speed, MemoryCleanActivity.class);
        rows.put(R.id.rl_cpu, CPUCoolActivity.class);
        rows.put(R.id.rl_notify, NotificationActivity.class);
        rows.put(R.id.rl_battery, BatteryOptimizationActivity.class);
        rows.put(R.id.rl_clean, CleanActivity.class);
        rows.put(R.id.rl_tiktok, TikTokActivity.class);
        rows.put(R.id.rl_wechat, WXScanActivity.class);
        rows.put(R.id.rl_wifi, SpeedUpActivity.class);
        rows.put(R.id.rl_picture, PictureScanningActivity.class);
        rows.put(R.id.rl_ks, KSActivity.class);
        rows.put(R.id.rl_app, AppManagerActivity.class);
        rows.put(R.id.rl_security_check, SecurityCheckActivity.class);
        rows.put(R.id.rl_virus, VirusScanningActivity.class);
        rows.put(R.id.rl_water_clean, WaterMelonVideoActivity.class);

        // An empty type is one the page does not know.
        FinishActivity.start(app(), "");
        FinishActivity activity = open(FinishActivity.class, shadowOf(app()).getNextStartedActivity());
        RecyclerView list = activity.findViewById(R.id.finish_lrv_linears);
        // Nothing lays the list out on its own here. Measuring it and laying it out 8000 px tall
        // makes the RecyclerView bind every row, so findViewById finds them all.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        assertTrue(list.findViewById(R.id.big_title).isShown());

        List<Integer> shown = new ArrayList<>();
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            View view = list.findViewById(row.getKey());
            // Visibility is read before the click.
            if (view.getVisibility() == View.VISIBLE) {
                shown.add(row.getKey());
            }
            // Hidden rows are clicked too, and each must still start its screen.
            view.performClick();
            assertEquals(row.getValue().getName(), nextStarted());
        }
        // a type the page does not know shows the speed, notification, clean and video rows
        assertEquals(Arrays.asList(R.id.rl_speed, R.id.rl_notify, R.id.rl_clean, R.id.rl_tiktok), shown);
    }
}
