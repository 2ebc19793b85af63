/*
 * Lists the installed apps that are neither system apps nor this app and shows each by label and
 * package name, all unchecked at first. For each app passed to work it opens the system uninstall
 * screen. The uninstall runs outside this code, so work returns before the user has confirmed
 * anything.
 */
package com.cyrorex.xingfu.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.base.ScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * App manager: the installed apps; the ones the user checks are handed to the system's uninstaller.
 */
public class AppManagerActivity extends ScanActivity<ApplicationInfo> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppManagerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.tool_app_manager;
    }

    @Override
    protected int getActionRes() {
        return R.string.action_uninstall;
    }

    @Override
    protected List<ApplicationInfo> scan() {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            // FLAG_SYSTEM is a bit in flags, so the mask test drops preinstalled apps. System apps
            // that have been updated still carry the bit and stay excluded.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(getPackageName())) {
                apps.add(app);
            }
        }
        return apps;
    }

    @Override
    protected boolean checkedByDefault() {
        return false;
    }

    @Override
    protected String label(ApplicationInfo item) {
        return getPackageManager().getApplicationLabel(item) + "  " + item.packageName;
    }

    @Override
    protected void work(List<ApplicationInfo> checked) {
        for (ApplicationInfo app : checked) {
            // Each app gets its own ACTION_DELETE intent, so checking three apps opens three
            // uninstall prompts, one after another.
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName)));
        }
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_DEEP_CLEAN;
    }
}
