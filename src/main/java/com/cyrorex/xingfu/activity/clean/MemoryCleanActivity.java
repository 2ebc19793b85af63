/*
 * Lists the running processes whose names do not start with this app's package name. For each
 * process passed to work it kills the background processes of its packages, and it stores how much
 * available memory rose across the kills. BatteryOptimizationActivity and SpeedUpActivity inherit
 * this flow and change only the title and the finish type. Memory is read through ActivityManager
 * before and after the kills.
 */
package com.cyrorex.xingfu.activity.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.base.ScanActivity;
import com.cyrorex.xingfu.utils.sp.helper.AppCacheHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone boost: stops the other apps' background processes and records the memory that this freed.
 */
public class MemoryCleanActivity extends ScanActivity<ActivityManager.RunningAppProcessInfo> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MemoryCleanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.memory_title;
    }

    /**
     * The ActivityManager is looked up on every call rather than kept in a field; every use in
     * this class goes through this method.
     */
    private ActivityManager activityManager() {
        return (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    protected List<ActivityManager.RunningAppProcessInfo> scan() {
        List<ActivityManager.RunningAppProcessInfo> others = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> running = activityManager().getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo process : running) {
                // The prefix test also drops this app's own extra processes, such as one named
                // <package>:remote.
                if (!process.processName.startsWith(getPackageName())) {
                    others.add(process);
                }
            }
        }
        return others;
    }

    @Override
    protected String label(ActivityManager.RunningAppProcessInfo item) {
        return item.processName;
    }

    @Override
    protected void work(List<ActivityManager.RunningAppProcessInfo> checked) {
        long before = availableMemory();
        for (ActivityManager.RunningAppProcessInfo process : checked) {
            // pkgList can be null, so the process name stands in as the package name. A process
            // that hosts several packages gets a kill call for each package.
            String[] packages = process.pkgList == null ? new String[]{process.processName} : process.pkgList;
            for (String packageName : packages) {
                activityManager().killBackgroundProcesses(packageName);
            }
        }
        // A drop in available memory, or no change, is stored as 0 rather than a negative value.
        // For example, 900 MB free before and 950 MB after stores the 50 MB difference in bytes.
        AppCacheHelper.updateReducedMemory(this, Math.max(0, availableMemory() - before));
    }

    private long availableMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager().getMemoryInfo(info);
        return info.availMem;
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_TYPE_DAILY_SPEED;
    }
}
