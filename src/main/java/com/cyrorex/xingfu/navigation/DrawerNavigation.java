/*
 * Connects the activity's drawer_layout to a toolbar through an ActionBarDrawerToggle. create must
 * be called first, after the activity's content view is set, because it looks up the drawer and
 * makes the toggle that the other two methods use.
 */
package com.cyrorex.xingfu.navigation;

import android.content.res.Configuration;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrorex.xingfu.R;

/**
 * The drawer's toggle on the toolbar.
 */
public class DrawerNavigation {

    private final AppCompatActivity activity;
    private final Toolbar toolbar;
    private ActionBarDrawerToggle toggle;

    public DrawerNavigation(AppCompatActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void create() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sets the toolbar indicator to match the drawer's current open or closed state.
        toggle.syncState();
    }

    public void syncState() {
        toggle.syncState();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        toggle.onConfigurationChanged(newConfig);
    }
}
