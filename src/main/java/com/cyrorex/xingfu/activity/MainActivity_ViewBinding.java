package com.cyrorex.xingfu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.widgets.viewpager.NoAnimationViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View permissionLottieView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, StringFog.decrypt(""), NoAnimationViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringFog.decrypt(""), TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, StringFog.decrypt(""), TextView.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.toolbar_title_image, StringFog.decrypt(""), ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringFog.decrypt(""), Toolbar.class);
    view = Utils.findRequiredView(source, R.id.permissionLottie, StringFog.decrypt(""));
    target.permissionLottie = Utils.castView(view, R.id.permissionLottie, StringFog.decrypt(""), LottieAnimationView.class);
    permissionLottieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt(""));
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.toolbarTitle = null;
    target.titleImage = null;
    target.toolbar = null;
    target.permissionLottie = null;

    permissionLottieView.setOnClickListener(null);
    permissionLottieView = null;
  }
}
