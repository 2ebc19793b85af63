/*
 * Drives the main screen under Robolectric. Each test starts MainActivity through launch and then
 * checks views, or checks the launches recorded through TestDevice. The tests cover the three-tab
 * pager with its toolbar title and tab colours, the launches made on first start, the drawer's
 * feedback entry and the permission badge. Tests that check the result of a tap first call
 * startedActivities to drain the launches made during startup, so the next read sees only that
 * tap's intent.
 */
package com.cyrorex.xingfu;

import static com.cyrorex.xingfu.TestDevice.idle;
import static com.cyrorex.xingfu.TestDevice.startedActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrorex.xingfu.activity.MainActivity;
import com.cyrorex.xingfu.activity.other.CustomLackPermissionActivity;
import com.cyrorex.xingfu.activity.permission.PermissionActivity;
import com.cyrorex.xingfu.activity.permission.SecurityCheckActivity;
import com.cyrorex.xingfu.navigation.NavigationMenu;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume, and idle then runs the
        // main-thread work posted meanwhile, so views and launches queued at startup are in place
        // before the test reads them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void showsThreeTabsAndSwitchesPageTitleAndBack() {
        MainActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        assertEquals(3, tabs.getTabCount());
        // The label is read from the custom view each tab carries, through its tabText child, not
        // from the tab's own text.
        assertEquals("Tools", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabText)).getText().toString());

        tabs.getTabAt(1).select();
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, title.getVisibility());
        // Selecting tab 1 must move the pager to page 1, show the text title and colour the
        // selected tab's label while tab 0 switches to the unselected colour.
        assertEquals(activity.getString(R.string.deep_clean_title), title.getText().toString());
        assertEquals(activity.getColor(R.color.tab_select),
                ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabText)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.font_unselected),
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tabText)).getCurrentTextColor());

        // Back on page 1 returns the pager to page 0, where the toolbar's title image is visible.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_title_image).getVisibility());
    }

    @Test
    public void firstRunRequestOpensLackPageAndSecurityCheckOnce() {
        launch();
        // startedActivities drains the whole queue, so this list holds every launch made during
        // startup, and a frequency of exactly 1 fails if the security check is started twice.
        List<String> started = startedActivities();
        assertTrue(started.contains(CustomLackPermissionActivity.class.getName()));
        assertEquals(1, Collections.frequency(started, SecurityCheckActivity.class.getName()));
    }

    @Test
    public void drawerFeedbackOpensMailComposer() {
        MainActivity activity = launch();
        // Throws away the startup launches so the next started intent comes from the menu
        // selection.
        startedActivities();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_feedback));
        // The feedback entry starts a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(TestDevice.app()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(NavigationMenu.FEEDBACK, activity.currentNavigationMenu());
    }

    @Test
    public void permissionBadgeShowsWhileAPermissionIsMissingAndOpensThePermissionScreen() {
        MainActivity activity = launch();
        View badge = activity.findViewById(R.id.permissionLottie);
        // Nothing has been granted in this test yet, so the badge is expected to show.
        assertEquals(View.VISIBLE, badge.getVisibility());
        startedActivities();
        badge.performClick();
        // Clicking the badge must start PermissionActivity as the first launch after the drain
        // above.
        assertEquals(PermissionActivity.class.getName(), TestDevice.nextStarted());

        TestDevice.grantAllPermissions();
        // A fresh launch after the grant reads the permissions again, and the badge must then be
        // GONE.
        assertEquals(View.GONE, launch().findViewById(R.id.permissionLottie).getVisibility());
    }
}
