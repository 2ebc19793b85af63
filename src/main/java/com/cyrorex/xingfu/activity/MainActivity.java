package com.cyrorex.xingfu.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.custom.permission.StormPermission;
import com.custom.permission.action.PermissionAction;
import com.custom.permission.option.Permission;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.library.ads.FAdsInterstitial;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.activity.ads.VerticalNativeActivity;
import com.cyrorex.xingfu.activity.other.CustomLackPermissionActivity;
import com.cyrorex.xingfu.activity.permission.PermissionActivity;
import com.cyrorex.xingfu.activity.permission.SecurityCheckActivity;
import com.cyrorex.xingfu.adapter.MainPagerAdapter;
import com.cyrorex.xingfu.bi.track.page.PageClickType;
import com.cyrorex.xingfu.bi.track.page.PageTrackUtils;
import com.cyrorex.xingfu.fragment.HomeFragment;
import com.cyrorex.xingfu.fragment.PermissionFragment;
import com.cyrorex.xingfu.fragment.ToolChestFragment;
import com.cyrorex.xingfu.navigation.DrawerNavigation;
import com.cyrorex.xingfu.navigation.NavigationMenu;
import com.cyrorex.xingfu.navigation.NavigationMenuControl;
import com.cyrorex.xingfu.navigation.NavigationMenuController;
import com.cyrorex.xingfu.service.NotificationCleanListener;
import com.cyrorex.xingfu.utils.DateUtilsKt;
import com.cyrorex.xingfu.utils.EnumUtilsKt;
import com.cyrorex.xingfu.utils.LoadingRewardUtil;
import com.cyrorex.xingfu.utils.NotificationUtil;
import com.cyrorex.xingfu.utils.SharePreferenceUtil;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.common.utils.DeviceUtil;
import com.cyrorex.xingfu.utils.uicomponent.utils.UIUtils;
import com.cyrorex.xingfu.widgets.viewpager.NoAnimationViewPager;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements NavigationMenuControl {
    @BindView(R.id.main_view_pager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_image)
    ImageView titleImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.permissionLottie)
    LottieAnimationView permissionLottie;
    private DrawerNavigation drawerNavigation;
    private int[] tabIcon;
    private int[] tabIconSelect;
    private int[] tabTitle;
    private NavigationView navigationView;
    private NavigationMenuController navigationMenuController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_primary_182143));
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        attachActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage msg) {
        msg.getType();
    }

    private void loadAds() {
        VerticalNativeActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void attachActivity() {
        drawerNavigation = new DrawerNavigation(this, toolbar);
        drawerNavigation.create();
        navigationView = findViewById(R.id.nav_view);
        TextView view = navigationView.getHeaderView(0).findViewById(R.id.tv_version);
        view.setText(StringFog.decrypt(""));
        //去掉默认效果
        navigationView.setItemIconTintList(null);
        navigationMenuController = new NavigationMenuController(this, navigationView);
        LoadingRewardUtil.firstOpen(this);
        FAdsInterstitial.load(this, StringFog.decrypt(""));

        //通知管理服务
        if (!NotificationUtil.isNotificationListenerServiceEnabled(this)) {
            NotificationUtil.toggleNotificationListenerService(this, NotificationCleanListener.class);
        }
        NotificationUtil.initWhiteList(this);

        initViewPager();
        initListener();
        initPermission();

        firstInit();
    }

    private void firstInit() {
        if ((Long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L) == 0 || !DateUtilsKt.isToday((Long) SharePreferenceUtil.get(this, StringFog.decrypt(""), 0L))) {
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
            SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        drawerNavigation.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerNavigation.onConfigurationChanged(newConfig);
    }

    private void initViewPager() {
        tabTitle = new int[]{
                R.string.tab1, R.string.tab2, R.string.tab4
        };
        tabIconSelect = new int[]{
                R.drawable.tab_wifi_security_selected, R.drawable.tab_tools_selected, R.drawable.tab_security_selected
        };
        tabIcon = new int[]{
                R.drawable.tab_wifi_security_unselected, R.drawable.tab_tools_unselected, R.drawable.tab_security_unselected
        };
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new ToolChestFragment());
        fragmentList.add(new PermissionFragment());
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = getTabView(i, i == 0, false);
                tab.setCustomView(view);
            }
        }
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    private void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: {
                        toolbarTitle.setVisibility(View.GONE);
                        titleImage.setVisibility(View.VISIBLE);
                    }
                    break;
                    default: {
                        toolbarTitle.setVisibility(View.VISIBLE);
                        titleImage.setVisibility(View.GONE);
                    }
                }
                int position = tab.getPosition();
                ((ImageView) tab.getCustomView().findViewById(R.id.tabIcon)).setImageResource(tabIconSelect[position]);
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.tab_select));
                switch (position) {
                    case 0: {
                        toolbarTitle.setText(getString(R.string.app_name));
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    }
                    break;
                    case 1: {
                        toolbarTitle.setText(getString(R.string.deep_clean_title));
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                        tab.getCustomView().findViewById(R.id.tabCircle).setVisibility(View.GONE);
                        SharePreferenceUtil.put(MainActivity.this, StringFog.decrypt(""), System.currentTimeMillis());
                    }
                    break;
                    case 2: {
                        toolbarTitle.setText(getString(R.string.tab4));
                        PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                    }
                    break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ((ImageView) tab.getCustomView().findViewById(R.id.tabIcon)).setImageResource(tabIcon[position]);
                ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.font_unselected));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setTextViewStyles(TextView textView, int index) {
        if (index == 0) {
            float textPaintWidth = textView.getPaint().getTextSize();
            float textWidth = textView.getText().length() * textPaintWidth;
            int[] colorArr = {
                    Color.parseColor(StringFog.decrypt("")),
                    Color.parseColor(StringFog.decrypt(""))
            };
            LinearGradient gradient = new LinearGradient(0, 0, textWidth, 0, colorArr[0], colorArr[1], Shader.TileMode.CLAMP);
            textView.getPaint().setShader(gradient);
            // 如果后期TextView有变化，需要调用invalidate刷新一下
            textView.invalidate();
        } else {
            textView.getPaint().setShader(null);
            // 如果后期TextView有变化，需要调用invalidate刷新一下
            textView.invalidate();
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public View getTabView(int position, boolean isSelect, boolean hasNotify) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_tabbar_item, null);
        ImageView mIcon = view.findViewById(R.id.tabIcon);
        TextView mTitle = view.findViewById(R.id.tabText);
        ImageView mCircle = view.findViewById(R.id.tabCircle);
        int res = tabIcon[position];
        if (isSelect) {
            res = tabIconSelect[position];
        }
        mIcon.setImageResource(res);
        mTitle.setText(getString(tabTitle[position]));
        mTitle.setTextColor(ContextCompat.getColor(this, isSelect ? R.color.tab_select : R.color.tab_unselect));
        mCircle.setVisibility(hasNotify ? View.VISIBLE : View.GONE);
        return view;
    }

    //入口
    private void initPermission() {
        StormPermission.with(this)
                .rationaleOption(PermissionRationaleOption.NONE)
                .withCustomLackPermissionPage(CustomLackPermissionActivity.class)
                .permission(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                )
                .withPersuadePage(false)
                .withPersuadeDialog(false)
                .onGranted(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MainActivity.this.mustBeExecuteAction();
                    }
                })
                .onDenied(new PermissionAction() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MainActivity.this.mustBeExecuteAction();
                    }
                }).request();
    }

    // 两种请求结果：同意全部计入
    // 有拒绝的也计入
    // 目的在于保证无论用户如何处理当前权限，都会被调用
    private void mustBeExecuteAction() {
        firstSecurityCheck();
    }

    //第一次权限弹窗
    private void firstSecurityCheck() {
        int first = (int) SharePreferenceUtil.get(this, StringFog.decrypt(""), -1);
        if (first == -1) {
            SecurityCheckActivity.start(this);
            first = first + 1;
            SharePreferenceUtil.put(this, StringFog.decrypt(""), first);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewPager.getCurrentItem() != 0) {//点击手机返回键
            mViewPager.setCurrentItem(0);  //跳至指定页面
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.permissionLottie)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.permissionLottie: {
                PageTrackUtils.trackElement(MainActivity.this, PageClickType.APP_CLICK.getEventName(), StringFog.decrypt(""));
                PermissionActivity.start(this);
            }


            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        renderSecurity();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        FAdsInterstitial.onDestroy();
        super.onDestroy();
    }

    private void renderSecurity() {
        boolean safe = isNoWarningStatus();
        UIUtils.setViewVisibility(permissionLottie, safe ? View.GONE : View.VISIBLE);
    }

    private boolean isNoWarningStatus() {
        boolean lock = PermissionUtil.canShowLockView(this);
        boolean storage = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        boolean usage = PermissionUtil.isUsageStatsEnable(this);
        boolean bind = PermissionUtil.isNotificationServiceEnable(this);
        boolean window = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window = PermissionUtil.isOverlayEnable(this);
        }
        boolean network = PermissionUtil.isOpsEnabled(this);

        boolean safe = true;
        if (!DeviceUtil.isXiaoMi()) {
            if (!storage) {
                safe = false;
            }
            if (!window) {
                safe = false;
            }
            if (!usage) {
                safe = false;
            }
            if (!bind) {
                safe = false;
            }

            if (!network) {
                safe = false;
            }
            return safe;
        } else {
            if (!storage) {
                safe = false;
            }
            if (!window) {
                safe = false;
            }
            if (!usage) {
                safe = false;
            }
            if (!bind) {
                safe = false;
            }

            if (!network) {
                safe = false;
            }

            if (!lock) {
                safe = false;
            }
        }
        return safe;
    }

    @Override
    public MenuItem currentMenuItem() {
        return navigationMenuController.currentMenuItem();
    }

    @Override
    public NavigationMenu currentNavigationMenu() {
        return navigationMenuController.currentNavigationMenu();
    }

    @Override
    public void currentNavigationMenu(NavigationMenu navigationMenu) {
        navigationMenuController.currentNavigationMenu(navigationMenu);
    }

    @Override
    public NavigationView navigationView() {
        return navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        closeDrawer();
        EnumUtilsKt.findOne(NavigationMenu.values(), item.getItemId(), NavigationMenu.FEEDBACK).activateNavigationMenu(this, item);
        return true;
    }

    private boolean closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }
}
