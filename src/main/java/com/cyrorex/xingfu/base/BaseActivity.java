/*
 * Base for activities that share one shell layout: a toolbar, a loading indicator and a content
 * frame into which each subclass's own layout is inflated. onCreate builds the shell, inflates
 * getLayoutId() into it, wires the toolbar and binds ButterKnife. It then calls attachActivity,
 * where subclasses do their own setup. Protected helpers change the toolbar title, icon, action
 * and color, show or hide the loading view, start other activities and show or dismiss a persuade
 * dialog.
 */
package com.cyrorex.xingfu.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyrorex.xingfu.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolbar;
    private ImageView mToolbarIcon;
    protected TextView mToolbarAction;
    private TextView mToolbarTitle;
    private AVLoadingIndicatorView mLoading;
    /**
     * Holds the last dialog from showPersuadeDialog so dismissPersuadeDialog can close it.
     */
    protected DynamicDialogFragment persuadeDialog;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        FrameLayout contentLayout = findViewById(R.id.bs_content);
        // Passing contentLayout as root attaches the subclass layout to the frame right away.
        LayoutInflater.from(this).inflate(getLayoutId(), contentLayout);
        mLoading = findViewById(R.id.avi);
        initToolBar();
        // Binding runs after both layouts are inflated, so ButterKnife can find views from the
        // subclass layout; attachActivity follows so those bindings are ready when it runs.
        ButterKnife.bind(this);
        attachActivity();
    }

    private void initToolBar() {
        mToolbar = findViewById(R.id.toolbar);
        // The built-in title is cleared; titles are shown in mToolbarTitle through
        // setToolbarTitle.
        mToolbar.setTitle("");
        RelativeLayout leftImage = findViewById(R.id.toolbar_left);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarAction = findViewById(R.id.toolbar_action);
        mToolbarIcon = findViewById(R.id.toolbar_back);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the left area calls onToolbarClick, which finishes the activity unless a
                // subclass overrides it.
                onToolbarClick();
            }
        });
        setSupportActionBar(mToolbar);
    }

    protected void setToolbarBackground(final int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }

    protected void setToolbarTitle(final String title) {
        if (mToolbar != null && mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }
    protected  void showToolbarAction(final String text){
        if (mToolbar != null && mToolbarTitle != null) {
            mToolbarAction.setText(text);
            // The action click is routed to onActionClick, which does nothing unless overridden.
            mToolbarAction.setOnClickListener(view -> onActionClick());
            mToolbarAction.setVisibility(View.VISIBLE);
        }
    }

    protected void onActionClick() {

    }

    protected void onToolbarClick() {
        finish();
    }

    protected void showToolbarIcon() {
        if (mToolbar != null && mToolbarIcon != null) {
            mToolbarIcon.setVisibility(View.VISIBLE);
        }
    }


    protected void showToolbarIcon(int resId) {
        if (mToolbar != null && mToolbarIcon != null) {
            mToolbarIcon.setVisibility(View.VISIBLE);
            mToolbarIcon.setImageResource(resId);
        }
    }

    protected abstract void attachActivity();

    protected void startActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected abstract int getLayoutId();

    protected void startActivityWithFinished(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // finish runs after startActivity, so the new activity opens and this one leaves the back
        // stack.
        finish();
    }

    protected void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
            mLoading.show();
        }
    }

    protected void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
            mLoading.hide();
        }
    }

    protected boolean isLoading() {
        // Reports loading from the view's visibility, not from the indicator's own state.
        return mLoading != null && mLoading.getVisibility() == View.VISIBLE;
    }

    public void setTabColor(int color) {
        // Below Lollipop nothing changes, not even the toolbar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status must be cleared and system bar backgrounds enabled for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            if (mToolbar != null) {
                mToolbar.setBackgroundColor(color);
            }
        }
    }

    protected void showPersuadeDialog() {
        persuadeDialog = DialogFactory.createPersuadeDialog(this,
                R.string.persuade_dialog_title, R.string.persuade_dialog_text,
                R.string.persuade_dialog_positive, R.string.persuade_dialog_negative, null);
        persuadeDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    protected void dismissPersuadeDialog() {
        if (persuadeDialog != null && persuadeDialog.isVisible()) {
            // Dismissing while allowing state loss avoids an exception if the activity state has
            // already been saved.
            persuadeDialog.dismissAllowingStateLoss();
        }
    }

}
