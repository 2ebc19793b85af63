/*
 * Tests the security screen. The screen shows a risk count or a "great" state, and below it a list
 * of sections whose rows either repair a missing permission or open a tool. setUp grants
 * everything and sets a manufacturer, so each test starts from a full grant and takes away only
 * what it needs through app ops and the overlay setting. Every controller a test opens is stored
 * in opened and torn down after the test. sections lays the list out at a fixed size so its rows
 * exist as children before they are read.
 */
package com.cyrorex.xingfu;

import static com.cyrorex.xingfu.TestDevice.app;
import static com.cyrorex.xingfu.TestDevice.idle;
import static com.cyrorex.xingfu.TestDevice.nextStarted;
import static com.cyrorex.xingfu.TestDevice.startedActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.activity.MainActivity;
import com.cyrorex.xingfu.activity.permission.PermissionActivity;
import com.cyrorex.xingfu.activity.zh.WXScanActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Holds the controllers of the activities each test opens, so closeScreens can close each one
     * after the test has run.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestDevice.grantAllPermissions();
        ShadowBuild.setManufacturer("Google");
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // pause, stop and destroy are called in the order the activity lifecycle requires.
            controller.pause().stop().destroy();
        }
    }

    private PermissionActivity openSecurityScreen() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        opened.add(controller);
        idle();
        // Drains the launches made while opening, so a later nextStarted returns only the intent
        // started by a tap.
        startedActivities();
        return controller.get();
    }

    private static void setOp(String op, int mode) {
        // Sets the mode of an app op for this process's uid and this app's package on the shadow
        // AppOpsManager.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(op, Process.myUid(), app().getPackageName(), mode);
    }

    /** The rows of the screen's repair and use sections, in order. */
    private static List<List<View>> sections(View screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A RecyclerView creates child views only during layout, so it is measured and laid out
        // 1080 wide and 6000 tall, and the rows that fit in that height become children that
        // getChildCount can see.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        List<List<View>> sections = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Children with no section_title view anywhere inside are not sections and are
            // skipped.
            if (child.findViewById(R.id.section_title) == null) {
                continue;
            }
            List<View> rows = new ArrayList<>();
            // Starting at index 1 leaves out the section's first child, so only the views after it
            // are counted as rows.
            for (int j = 1; j < ((ViewGroup) child).getChildCount(); j++) {
                rows.add(((ViewGroup) child).getChildAt(j));
            }
            sections.add(rows);
        }
        return sections;
    }

    private static void assertRisk(View screen, String count, int zanVisibility, int remind) {
        TextView countText = screen.findViewById(R.id.risk_count_text);
        // A null count means the count text must be GONE; any other value means it must be VISIBLE
        // and show exactly that text.
        assertEquals(count == null ? View.GONE : View.VISIBLE, countText.getVisibility());
        // riskUnit must always share the count text's visibility, so the number and its unit
        // appear and disappear together.
        assertEquals(countText.getVisibility(), screen.findViewById(R.id.riskUnit).getVisibility());
        if (count != null) {
            assertEquals(count, countText.getText().toString());
        }
        assertEquals(zanVisibility, screen.findViewById(R.id.riskZanIcon).getVisibility());
        // remind is a string resource id, resolved here and compared with the riskRemind text.
        assertEquals(app().getString(remind), ((TextView) screen.findViewById(R.id.riskRemind)).getText().toString());
    }

    @Test
    public void screenCountsMissingPermissionsAndItemTapsRepairOrOpen() {
        // Refuses the usage-stats op and overlay drawing after setUp's full grant, which leaves
        // the two missing permissions counted below.
        setOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(false);
        PermissionActivity activity = openSecurityScreen();
        View screen = activity.getWindow().getDecorView();

        assertRisk(screen, "2", View.GONE, R.string.permission_lost);
        List<List<View>> sections = sections(screen);
        // The first section has one row per missing permission, two here, and the second section
        // has four rows.
        assertEquals(2, sections.get(0).size());
        // storage and notification access unlock WeChat, pictures, app lock and notification cleaning
        assertEquals(4, sections.get(1).size());

        // A tap on a repair row must add the fragment tagged storm_permission_request_dialog, and
        // idle lets that fragment transaction run before the lookup.
        sections.get(0).get(0).performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("storm_permission_request_dialog"));

        sections.get(1).get(0).performClick();
        // A tap on the first row of the second section must start WXScanActivity.
        assertEquals(WXScanActivity.class.getName(), nextStarted());
    }

    @Test
    public void securityTabShowsGreatWithoutCountWhenNothingIsMissing() {
        // Opens the main screen instead of the permission screen, with everything granted in
        // setUp, and selects tab 2 below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        idle();
        ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        // getRootView on a view inside the tab gives the whole window, so assertRisk and sections
        // search the full tree.
        View tab = controller.get().findViewById(R.id.risk_count_text).getRootView();

        assertRisk(tab, null, View.VISIBLE, R.string.permission_great);
        List<List<View>> sections = sections(tab);
        // With nothing missing there is only one section, and it has five rows.
        assertEquals(1, sections.size());
        assertEquals(5, sections.get(0).size());
    }

    @Test
    public void vendorChecksCountOnlyOnTheirOwnDevices() {
        // Refuses the background op by name and op code 10020 by number, the second for
        // Binder.getCallingUid. The cases then expect no count and the great message for the first
        // manufacturer, and a count of 1 with the lost message for the other two.
        setOp("android:run_in_background", AppOpsManager.MODE_IGNORED);
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(10020, Binder.getCallingUid(), app().getPackageName(), AppOpsManager.MODE_IGNORED);
        String[][] cases = {{"Google", null}, {"OPPO", "1"}, {"Xiaomi", "1"}};
        for (String[] device : cases) {
            ShadowBuild.setManufacturer(device[0]);
            // Each pass sets the manufacturer and then opens a new screen, which then reads that
            // value. The earlier screens stay in opened until closeScreens runs.
            View screen = openSecurityScreen().getWindow().getDecorView();
            assertRisk(screen, device[1], device[1] == null ? View.VISIBLE : View.GONE,
                    device[1] == null ? R.string.permission_great : R.string.permission_lost);
        }
    }
}
