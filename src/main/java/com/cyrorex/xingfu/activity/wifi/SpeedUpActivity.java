/*
 * Lists and kills the same background processes as MemoryCleanActivity and records the same freed
 * memory. Only the page title and the network-speed finish type differ; no network measurement
 * happens here.
 */
package com.cyrorex.xingfu.activity.wifi;

import android.content.Context;
import android.content.Intent;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.clean.MemoryCleanActivity;
import com.cyrorex.xingfu.activity.finish.FinishActivity;

/**
 * Wi-Fi speed up: stops the background apps that take the network's bandwidth.
 */
public class SpeedUpActivity extends MemoryCleanActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpeedUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.speed_up_title;
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_TYPE_NETWORK_SPEED;
    }
}
