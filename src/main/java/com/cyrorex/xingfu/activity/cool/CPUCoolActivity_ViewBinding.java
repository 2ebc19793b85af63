package com.cyrorex.xingfu.activity.cool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;

public class CPUCoolActivity_ViewBinding implements Unbinder {
    private CPUCoolActivity target;

    @UiThread
    public CPUCoolActivity_ViewBinding(CPUCoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View source) {
        this.target = target;
        target.windmillAnimView = Utils.findRequiredViewAsType(source, R.id.windmill_animation_view, StringFog.decrypt(""), LottieAnimationView.class);
        target.textTemperature = Utils.findRequiredViewAsType(source, R.id.text_temperature, StringFog.decrypt(""), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CPUCoolActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.windmillAnimView = null;
        target.textTemperature = null;
    }
}
