package com.cyrorex.xingfu.activity.finish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.library.ads.FAdsInterstitial;
import com.library.ads.FAdsInterstitialListener;
import com.library.utils.FAdsPreference;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.adapter.FinishAdapter;
import com.cyrorex.xingfu.base.BaseActivity;
import com.cyrorex.xingfu.utils.SharePreferenceUtil;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;
import com.cyrorex.xingfu.utils.sp.helper.AppCacheHelper;
import com.cyrorex.xingfu.widgets.recycleview.LRecyclerView;
import com.cyrorex.xingfu.widgets.recycleview.decoration.LinearItemDecoration;

import java.text.DecimalFormat;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class FinishActivity extends BaseActivity {

    @BindView(R.id.finish_lrv_linears)
    LRecyclerView mRecyclerView;
    TextView bigTitle;
    TextView smallTitle;

    private int randomPercentageIncrease;
    public static final String FINISH_TYPE = StringFog.decrypt("");

    public static final String EVENT_TYPE_NETWORK_SPEED = StringFog.decrypt("");
    public static final String EVENT_TYPE_VIRUS = StringFog.decrypt("");
    public static final String EVENT_TYPE_DAILY_SPEED = StringFog.decrypt("");
    public static final String EVENT_TYPE_NOTIFICATION = StringFog.decrypt("");
    public static final String EVENT_DEEP_CLEAN = StringFog.decrypt("");
    public static final String EVENT_TYPE_TIK_TOK = StringFog.decrypt("");
    public static final String EVENT_TYPE_WATER_MELON = StringFog.decrypt("");
    public static final String EVENT_TYPE_KS = StringFog.decrypt("");
    public static final String EVENT_TYPE_BATTERY = StringFog.decrypt("");
    public static final String EVENT_TYPE_CPU = StringFog.decrypt("");
    public static final String EVENT_TYPE_SECURITY_CHECK = StringFog.decrypt("");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle("");
        String finishType = getIntent().getStringExtra(FINISH_TYPE);

        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_finish_header, null);
        bigTitle = headerView.findViewById(R.id.big_title);
        smallTitle = headerView.findViewById(R.id.small_title);

        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_finish_footer, null);
        RelativeLayout adsLayout = footerView.findViewById(R.id.adsLayout);
        setTitle(finishType);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(this, StaggeredGridLayoutManager.VERTICAL));

        mRecyclerView.setAdapter(new FinishAdapter(this, finishType));
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.addFooterView(footerView);
    }

    private void showInterstitialDefault(String finishType) {
        FAdsInterstitial.show(this, StringFog.decrypt(""),
                new FAdsInterstitialListener() {
                    @Override
                    public void onInterstitialAdClosed() {
                        showInterstitialImage();
                    }

                    @Override
                    public void onInterstitialAdShowFailed(String message) {
                        showInterstitialImage();
                    }
                }, null);
    }
    private void showInterstitialImage() {
        FAdsInterstitial.show(this, StringFog.decrypt(""),
                new FAdsInterstitialListener() {
                    @Override
                    public void onInterstitialAdClosed() {
                    }

                    @Override
                    public void onInterstitialAdShowFailed(String message) {
                    }
                });
    }


    @Override
    public void onToolbarClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventBusMessage<>(EventType.FINISH_ADS, new Pair<>(1, 1)));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FAdsInterstitial.onDestroy();
    }

    public static void start(Context context, String finishType) {
        Intent intent = new Intent(context, FinishActivity.class);
        intent.putExtra(FINISH_TYPE, finishType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithFinish(Activity activity, String finishType) {
        Intent intent = new Intent(activity, FinishActivity.class);
        intent.putExtra(FINISH_TYPE, finishType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void setTitle(String finishType) {
        if (TextUtils.isEmpty(finishType)) {
            return;
        }
        // the type constants are not compile-time constants, so they are compared one by one
        if (EVENT_TYPE_NETWORK_SPEED.equals(finishType)) {
            randomPercentageIncrease = generatePercentageIncrease(15, 30);
            bigTitle.setText(getString(R.string.speed_up_result_title, randomPercentageIncrease) + StringFog.decrypt(""));
            smallTitle.setText(getString(R.string.finish_virus_small_title));
        } else if (EVENT_TYPE_VIRUS.equals(finishType)) {
            bigTitle.setText(getString(R.string.finish_virus_big_title));
            smallTitle.setText(getString(R.string.finish_virus_small_title));
        } else if (EVENT_TYPE_DAILY_SPEED.equals(finishType)) {
            if (AppCacheHelper.isReducedMemory(this)) {
                long memory = AppCacheHelper.getLastReducedMemory(this);
                String reduceSize = Formatter.formatShortFileSize(this, memory);
                bigTitle.setText(getString(R.string.finish_speed_big_title, reduceSize));
            } else {
                bigTitle.setText(getString(R.string.finish_speed_big_title_text));
            }
            smallTitle.setText(getString(R.string.finish_speed_small_title));
        } else if (EVENT_TYPE_NOTIFICATION.equals(finishType)) {
            String savedValue = (String) SharePreferenceUtil.get(this, StringFog.decrypt(""), StringFog.decrypt(""));
            bigTitle.setText(getString(R.string.notification_finish_title));
            smallTitle.setText(String.format(getString(R.string.notification_finish_sub_title), savedValue));
        } else if (EVENT_TYPE_CPU.equals(finishType)) {
            bigTitle.setText(getString(R.string.finish_cpu_big_title));
            smallTitle.setText(getString(R.string.finish_cpu_small_title));
        } else if (EVENT_TYPE_BATTERY.equals(finishType)) {
            int randomBattery = new Random().nextInt(20) + 10;
            bigTitle.setText(StringFog.decrypt("") + randomBattery + StringFog.decrypt(""));
            smallTitle.setText(getString(R.string.finish_cpu_small_title));
        } else if (EVENT_TYPE_TIK_TOK.equals(finishType) || EVENT_TYPE_KS.equals(finishType)) {
            bigTitle.setText(StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_WATER_MELON.equals(finishType)) {
            if (FAdsPreference.getBoolean(StringFog.decrypt(""))){
                bigTitle.setText(StringFog.decrypt(""));
            }else{
                bigTitle.setText(StringFog.decrypt(""));
            }
        } else if (EVENT_DEEP_CLEAN.equals(finishType)) {
            bigTitle.setText(StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));
        } else if (EVENT_TYPE_SECURITY_CHECK.equals(finishType)) {
            bigTitle.setText(StringFog.decrypt(""));
            smallTitle.setText(StringFog.decrypt(""));
        }
    }
    private int generatePercentageIncrease(int minPercentage, int maxPercentage) {
        Random random = new Random();
        return random.nextInt(maxPercentage) % (maxPercentage - minPercentage + 1) + minPercentage;
    }
    private String formatFileSize(double size) {
        double kb = size / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double tb = gb / 1024;
        DecimalFormat df = new DecimalFormat(StringFog.decrypt(""));

        if (tb > 1) {
            return df.format(tb).concat(" ");
        } else if (gb > 1) {
            return df.format(gb);
        } else if (mb > 1) {
            return df.format(mb).concat(StringFog.decrypt(""));
        } else if (kb > 1) {
            return df.format(kb).concat(StringFog.decrypt(""));
        } else {
            return df.format(size);
        }

    }

}
