package com.cyrorex.xingfu.activity.finish;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.base.BaseActivity;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

public class FinishAnimationActivity extends BaseActivity {
    @BindView(R.id.lav_animation)
    LottieAnimationView cleanAnimation;
    private static String FINISH_ANIMATION_TYPE = StringFog.decrypt("");
    private static String finishType = "";

    public static void start(Context context, String type) {
        finishType = type;
        Intent intent = new Intent(context, FinishAnimationActivity.class);
        intent.putExtra(FINISH_ANIMATION_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_animation;
    }

    @Override
    protected void attachActivity() {
        setToolbarTitle("");
        cleanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                intentToFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void intentToFinish() {
        FinishActivity.start(this, finishType);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventBusMessage<>(EventType.FINISH_ADS, new Pair<>(1, 1)));
        super.onBackPressed();
    }
}
