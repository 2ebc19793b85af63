/*
 * Maps drawer menu ids to actions: each constant's run does the work, and activateNavigationMenu
 * first records the constant as current on the control.
 */
package com.cyrorex.xingfu.navigation;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.utils.IdEnum;

/**
 * The drawer's menu items.
 */
public enum NavigationMenu implements IdEnum {
    FEEDBACK(R.id.nav_feedback) {
        @Override
        void run(NavigationMenuControl control) {
            android.content.Context context = control.navigationView().getContext();
            // ACTION_SENDTO with a bare mailto URI lets the user pick a mail app and enter the
            // recipient; the subject includes the app name.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)));
            context.startActivity(Intent.createChooser(mail, context.getString(R.string.menu_feedback)));
        }
    };

    private final int id;

    NavigationMenu(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    abstract void run(NavigationMenuControl control);

    public void activateNavigationMenu(NavigationMenuControl control, MenuItem item) {
        control.currentNavigationMenu(this);
        // Marked current before running, so the control already reflects the choice while the
        // action runs.
        run(control);
    }
}
