package com.cyrorex.xingfu.activity.finish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;

public class FinishAnimationActivity_ViewBinding implements Unbinder {
    private FinishAnimationActivity target;

    @UiThread
    public FinishAnimationActivity_ViewBinding(FinishAnimationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishAnimationActivity_ViewBinding(FinishAnimationActivity target, View source) {
        this.target = target;
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.lav_animation, StringFog.decrypt(""), LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishAnimationActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.cleanAnimation = null;
    }
}
