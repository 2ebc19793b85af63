/*
 * Builds a tabbed pager with one page per entry of the im_file_types string array. The pages come
 * from IMPagerAdapter in its WX mode with the WeChat title, and each tab is named after its array
 * entry.
 */
package com.cyrorex.xingfu.activity.zh;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.adapter.IMPagerAdapter;
import com.cyrorex.xingfu.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * WeChat clean: one tab per file type of WeChat's folders.
 */
public class WXScanActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WXScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_scan;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.wechat_title));
        String[] types = getResources().getStringArray(R.array.im_file_types);
        ViewPager pager = findViewById(R.id.wx_pager);
        // The page count comes from the array length, so the tab loop below finds a tab at every
        // index.
        pager.setAdapter(new IMPagerAdapter(getSupportFragmentManager(), types.length, IMPagerAdapter.WX, getString(R.string.wechat_title)));
        TabLayout tabs = findViewById(R.id.wx_tabs);
        tabs.setupWithViewPager(pager);
        // The tab texts are set after setupWithViewPager, so they replace any page titles that
        // call takes from the adapter.
        for (int i = 0; i < types.length; i++) {
            tabs.getTabAt(i).setText(types[i]);
        }
    }
}
