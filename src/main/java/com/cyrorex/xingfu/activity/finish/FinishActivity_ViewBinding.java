package com.cyrorex.xingfu.activity.finish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.widgets.recycleview.LRecyclerView;

public class FinishActivity_ViewBinding implements Unbinder {
    private FinishActivity target;

    @UiThread
    public FinishActivity_ViewBinding(FinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishActivity_ViewBinding(FinishActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.finish_lrv_linears, StringFog.decrypt(""), LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        target.mRecyclerView = null;
    }
}
