/*
 * Runs the whole memory-clean flow of MemoryCleanActivity: it lists the other apps' processes,
 * kills the background processes of the chosen ones and records the freed memory. Only the page
 * title and the battery finish type differ from phone boost.
 */
package com.cyrorex.xingfu.activity.battery;

import android.content.Context;
import android.content.Intent;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.clean.MemoryCleanActivity;
import com.cyrorex.xingfu.activity.finish.FinishActivity;

/**
 * Battery saver: stops the background apps that drain the battery.
 */
public class BatteryOptimizationActivity extends MemoryCleanActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BatteryOptimizationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.tool_super_power;
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_TYPE_BATTERY;
    }
}
