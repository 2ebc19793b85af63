/*
 * Binds the views of PermissionActivity's layout to its fields and clears them again in unbind.
 * Views are looked up under a source view, which defaults to the window's decor view. Each lookup
 * goes through ButterKnife's findRequiredView helpers, which throw when no view has the id or when
 * a typed lookup finds another class. unbind may run only once: it drops the activity reference
 * first, so a second call throws IllegalStateException.
 */
package com.cyrorex.xingfu.activity.permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target) {
        // The whole window serves as the search root, so the activity's content must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
        this.target = target;
        // topBg is bound as a plain View with no type check, unlike the typed fields below.
        target.topBg = Utils.findRequiredView(source, R.id.top_bg, StringFog.decrypt(""));
        target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, StringFog.decrypt(""), AppCompatTextView.class);
        target.riskUnit = Utils.findRequiredViewAsType(source, R.id.riskUnit, StringFog.decrypt(""), AppCompatTextView.class);
        target.riskRemind = Utils.findRequiredViewAsType(source, R.id.riskRemind, StringFog.decrypt(""), AppCompatTextView.class);
        target.riskZanIcon = Utils.findRequiredViewAsType(source, R.id.riskZanIcon, StringFog.decrypt(""), AppCompatImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringFog.decrypt(""), RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
        this.target = null;

        // Clearing the fields stops the activity from keeping references to views that belong to a
        // torn-down layout.
        target.topBg = null;
        target.riskCountText = null;
        target.riskUnit = null;
        target.riskRemind = null;
        target.riskZanIcon = null;
        target.recyclerView = null;
    }
}
