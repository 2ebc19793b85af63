/*
 * Tests the Tools tab. openToolsTab opens the main screen, selects tab 1, lays out the tool list
 * and drains the launches made so far. titles collects every non-empty text in a view tree, depth
 * first. tap uses titles to click the outermost clickable view whose subtree holds a given title.
 * The other tests post EventBus messages and then check which activity was started, or what was
 * stored and how many items the list holds.
 */
package com.cyrorex.xingfu;

import static com.cyrorex.xingfu.TestDevice.idle;
import static com.cyrorex.xingfu.TestDevice.nextStarted;
import static com.cyrorex.xingfu.TestDevice.startedActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.activity.MainActivity;
import com.cyrorex.xingfu.activity.battery.BatteryOptimizationActivity;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.cool.CPUCoolActivity;
import com.cyrorex.xingfu.activity.manager.AppManagerActivity;
import com.cyrorex.xingfu.activity.notification.NotificationActivity;
import com.cyrorex.xingfu.activity.video.KSActivity;
import com.cyrorex.xingfu.activity.video.WaterMelonVideoActivity;
import com.cyrorex.xingfu.activity.zh.WXScanActivity;
import com.cyrorex.xingfu.model.ToolUIModel.ClickType;
import com.cyrorex.xingfu.utils.SharePreferenceUtil;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;
import com.google.android.material.tabs.TabLayout;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolChestTest {

    /**
     * The Tools tab's list, laid out in openToolsTab so its rows exist as children for titles and
     * tap.
     */
    private RecyclerView toolList;

    @Before
    public void openToolsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        toolList = activity.findViewById(R.id.tool_entry_list);
        toolList.measure(0, 0);
        // Without a layout pass the RecyclerView has no children and titles would find nothing, so
        // the list is measured and laid out 1080 by 4000.
        toolList.layout(0, 0, 1080, 4000);
        // Drains the launches from startup and tab selection, so each test's nextStarted sees only
        // its own actions.
        startedActivities();
    }

    private List<String> titles(View view, List<String> out) {
        // Empty texts are left out, so blank labels don't enter the list that the first test
        // compares.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private void tap(String title) {
        tap(toolList, title);
    }

    private boolean tap(View view, String title) {
        // The check runs on a view before its children, so the outermost clickable view whose
        // subtree holds the title gets the click. If no clickable view holds it, the walk returns
        // false and nothing is clicked.
        if (view.hasOnClickListeners() && titles(view, new ArrayList<>()).contains(title)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), title)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsEntryCardsAndToolGridAndEachTapOpensItsScreen() {
        List<String> shown = titles(toolList, new ArrayList<>());
        // The comparison needs this exact depth-first order and no other non-empty text anywhere
        // in the list.
        assertEquals(List.of("Deep clean", "Notification cleaner", "Battery saver", "App lock", "WeChat clean", "App manager"), shown);
        String[][] routes = {
                {"Deep clean", CleanActivity.class.getName()},
                {"Notification cleaner", NotificationActivity.class.getName()},
                {"Battery saver", BatteryOptimizationActivity.class.getName()},
                {"App lock", LockerMainActivity.class.getName()},
                {"WeChat clean", WXScanActivity.class.getName()},
                {"App manager", AppManagerActivity.class.getName()}};
        for (String[] route : routes) {
            tap(route[0]);
            idle();
            // route[0] is the failure message, so a mismatch names the tile that routed wrongly.
            assertEquals(route[0], route[1], nextStarted());
        }
    }

    @Test
    public void clickTypesWithoutATileRouteToTheirScreens() {
        Object[][] routes = {
                {ClickType.SHARED_WIFI, AppManagerActivity.class},
                {ClickType.PHONE_COOL, CPUCoolActivity.class},
                {ClickType.KS, KSActivity.class},
                {ClickType.WATER_MELON, WaterMelonVideoActivity.class}};
        for (Object[] route : routes) {
            // Each ClickType is posted with TOOL_ITEM_CLICK and index 0, and the started activity
            // is read right after without idling the looper.
            EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_ITEM_CLICK, new Pair<>((ClickType) route[0], 0)));
            assertEquals(((Class<?>) route[1]).getName(), nextStarted());
        }
        // The same pair sent with message type 9002 instead of TOOL_ITEM_CLICK must start nothing,
        // so nextStarted returns null.
        EventBus.getDefault().post(new EventBusMessage<>(9002, new Pair<>(ClickType.KS, 0)));
        assertEquals(null, nextStarted());
    }

    @Test
    public void deepCleanDoneEventRecordsTheTimeAndRefreshesTheList() {
        // The stored value is set to 0 first, so the check below can only pass if the event writes
        // a new value.
        SharePreferenceUtil.put(TestDevice.app(), "", 0L);
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_NOTIFICATION_BUBBLE, new Pair<>(1, "")));
        assertNotEquals(0L, SharePreferenceUtil.get(TestDevice.app(), "", 0L));
        // After the event the adapter must hold three items.
        assertEquals(3, toolList.getAdapter().getItemCount());
    }
}
