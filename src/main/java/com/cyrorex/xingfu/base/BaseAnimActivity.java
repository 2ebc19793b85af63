/*
 * Extends the base shell for full-screen animated screens. It lets the layout run under a
 * transparent status bar and paints a colored background on a parentLayout view from the subclass
 * layout. The adapt methods swap that background between red, yellow and green drawables.
 */
package com.cyrorex.xingfu.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cyrorex.xingfu.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseAnimActivity extends BaseActivity  {

    protected LinearLayout parentLayout;
    @Override
    protected void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Layout-fullscreen lets content draw under the status bar, and the
                // light-status-bar flag, which needs Marshmallow, gives it dark icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }


    private void hideSystemUI() {
        final WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(parentLayout);
        if (windowInsetsController != null) {
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.setAppearanceLightStatusBars(false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parentLayout must come from the subclass layout; if it is absent, the adapt methods do
        // nothing.
        parentLayout = findViewById(R.id.parentLayout);
        if (mToolbar != null && parentLayout != null) {
            mToolbar.setBackground(null);
            parentLayout.setBackgroundResource(R.drawable.anim_red_bg);
            // The 25dp top padding keeps content below the status bar that the fullscreen flag
            // lets it draw under; AutoSizeUtils converts it to pixels.
            parentLayout.setPadding(0, AutoSizeUtils.dp2px(this,25), 0,0);
        }
    }



    protected void adaptError() {
        if (parentLayout != null) {
            parentLayout.setBackgroundResource(R.drawable.anim_red_bg);
        }
    }

    protected void adaptWarn() {
        if (parentLayout != null) {
            parentLayout.setBackgroundResource(R.drawable.anim_yellow_bg);
        }
    }

    protected void adaptSafe() {
        if (parentLayout != null) {
            parentLayout.setBackgroundResource(R.drawable.anim_green_bg);
        }
    }



}
