/*
 * Shows a page with a toolbar title and one native ad, placed under the ADS_NATIVE_VERTICAL key
 * into the ads_container view of the adapter_tool_ads layout.
 */
package com.cyrorex.xingfu.activity.ads;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.base.BaseActivity;
import com.cyrorex.xingfu.utils.common.AdConstant;
import com.library.ads.FAdsNative;

/**
 * A page holding one native ad slot.
 */
public class VerticalNativeActivity extends BaseActivity {

    public static void start(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets callers start this page from a context that is not an
        // activity, such as a service or the application.
        context.startActivity(new Intent(context, VerticalNativeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_tool_ads;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.ads_title));
        FAdsNative.show((ViewGroup) findViewById(R.id.ads_container), AdConstant.ADS_NATIVE_VERTICAL);
    }
}
