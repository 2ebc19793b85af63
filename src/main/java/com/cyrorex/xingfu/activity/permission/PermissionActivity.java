package com.cyrorex.xingfu.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.custom.dynamic.uicomponents.DialogMessageBuilder;
import com.custom.dynamic.uicomponents.model.rule.LinkRule;
import com.custom.permission.StormPermission;
import com.custom.permission.factory.PermissionDialogFactory;
import com.custom.permission.option.PermissionRationaleOption;
import com.custom.permission.utils.PermissionUtil;
import com.library.ads.FAdsSplash;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.manager.AppManagerActivity;
import com.cyrorex.xingfu.activity.notification.NotificationActivity;
import com.cyrorex.xingfu.activity.picture.PictureScanningActivity;
import com.cyrorex.xingfu.activity.zh.WXScanActivity;
import com.cyrorex.xingfu.adapter.SecurityEntryAdapter;
import com.cyrorex.xingfu.base.BaseActivity;
import com.cyrorex.xingfu.bi.track.page.PageClickType;
import com.cyrorex.xingfu.bi.track.page.PageTrackUtils;
import com.cyrorex.xingfu.model.SecurityEntryItemUiModel;
import com.cyrorex.xingfu.model.SecurityEntryUiModel;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;
import com.cyrorex.xingfu.utils.common.utils.DeviceUtil;
import com.cyrorex.xingfu.utils.uicomponent.utils.UIUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows missing permissions as risks to repair and the features they unlock.
 */
public class PermissionActivity extends BaseActivity {


    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.risk_count_text)
    AppCompatTextView riskCountText;
    @BindView(R.id.riskUnit)
    AppCompatTextView riskUnit;
    @BindView(R.id.riskRemind)
    AppCompatTextView riskRemind;
    @BindView(R.id.riskZanIcon)
    AppCompatImageView riskZanIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private boolean opsEnabled;

    private boolean notificationServiceEnable;

    private boolean usageStatsEnable;

    private boolean overlayEnable;

    private boolean storageEnable;

    private boolean isLockServiceEnable = false;

    private List<SecurityEntryUiModel> entryUiModels;
    private List<SecurityEntryItemUiModel> suggestedRepairItems;

    private SecurityEntryAdapter securityEntryAdapter;



    /**
     * start PermissionActivity.
     *
     * @param context context used to start the activity
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PermissionActivity.class));
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.security_title));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.permission_bg));
        EventBus.getDefault().register(this);
        renderWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLockServiceEnable = PermissionUtil.canShowLockView(this);
        storageEnable = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        usageStatsEnable = PermissionUtil.isUsageStatsEnable(this);
        notificationServiceEnable = PermissionUtil.isNotificationServiceEnable(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayEnable = PermissionUtil.isOverlayEnable(this);
        }else {
            overlayEnable = true;
        }

        opsEnabled = PermissionUtil.isOpsEnabled(this);
        setupDataSource();
        renderRiskUI();
        if (null != securityEntryAdapter) {
            securityEntryAdapter.notifyDataSetChanged(entryUiModels);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (entryUiModels != null && !entryUiModels.isEmpty()) {
            entryUiModels.clear();
            entryUiModels = null;
        }
        super.onDestroy();
    }


    /**
     * Handles clicks on security entry items posted through the event bus.
     *
     * @param message message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityItemClick(EventBusMessage<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> message) {
        if (message.getType() != EventType.SECURITY_SUGGEST_ITEM_CLICK) {
            return;
        }

        SecurityEntryItemUiModel.SecurityEntryItemType type = message.getMessage().first;
        if (type == null) {
            return;
        }

        switch (type) {
            case SUGGEST_STORAGE:
                FAdsSplash.TURN_OFF = true;
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));

                StormPermission.with(this)
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withCustomPersuadeDialog(permission ->
                                PermissionDialogFactory.createPersuadeDialog(
                                        PermissionActivity.this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                StringFog.decrypt(""),
                                                new LinkRule(2, 7, null))))
                        .withPersuadePage(false)
                        .onGranted(permission -> FAdsSplash.TURN_OFF = false)
                        .onDenied(permission -> FAdsSplash.TURN_OFF = false)
                        .request();
                break;
            case SUGGEST_NOTI:
                FAdsSplash.TURN_OFF = true;
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                StormPermission.with(this)
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permission ->
                                PermissionDialogFactory.createPersuadeDialog(
                                        PermissionActivity.this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                StringFog.decrypt(""),
                                                new LinkRule(2, 9, null))))
                        .onGranted(permission -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .onDenied(permission -> {
                            FAdsSplash.TURN_OFF = false;
                        })
                        .request();
                break;
            case SUGGEST_FIREWALL:
                FAdsSplash.TURN_OFF = true;
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                StormPermission.with(this)
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permission -> PermissionDialogFactory.createPersuadeDialog(PermissionActivity.this,
                                R.string.permission_request_dialog_title,
                                DialogMessageBuilder.create()
                                        .addMessageWithLink(StringFog.decrypt(""),
                                                new LinkRule(0, 5, null)))
                                )
                        .onGranted(permission -> FAdsSplash.TURN_OFF = false)
                        .onDenied(permission -> FAdsSplash.TURN_OFF = false)
                        .request();
                break;
            case SUGGEST_APP_LIST:
                FAdsSplash.TURN_OFF = true;
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                StormPermission.with(this)
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permission ->
                                PermissionDialogFactory.createPersuadeDialog(
                                        PermissionActivity.this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                StringFog.decrypt(""),
                                                new LinkRule(2, 12, null))))
                        .onGranted(permission -> FAdsSplash.TURN_OFF = false)
                        .onDenied(permission -> FAdsSplash.TURN_OFF = false)
                        .request();
                break;
            case SUGGEST_OVRELAY:
                FAdsSplash.TURN_OFF = true;
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));

                StormPermission.with(this)
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permission ->
                                PermissionDialogFactory.createPersuadeDialog(
                                        PermissionActivity.this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                StringFog.decrypt(""),
                                                new LinkRule(2, 7, null))))
                        .onGranted(permission -> FAdsSplash.TURN_OFF = false)
                        .onDenied(permission -> FAdsSplash.TURN_OFF = false)
                        .request();
                break;
            case SUGGEST_LOCKER:
                FAdsSplash.TURN_OFF = true;
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                StormPermission.with(this)
                        .permission(StringFog.decrypt(""))
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permission -> PermissionDialogFactory.createPersuadeDialog(PermissionActivity.this,
                                R.string.permission_request_dialog_title,
                                DialogMessageBuilder.create()
                                        .addMessageWithLink(StringFog.decrypt(""),
                                                new LinkRule(2, 7, null)))
                        )
                        .onGranted(permission -> FAdsSplash.TURN_OFF = false)
                        .onDenied(permission -> FAdsSplash.TURN_OFF = false)
                        .request();

                break;
            case SUGGEST_OPS:
                FAdsSplash.TURN_OFF = true;
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));

                StormPermission.with(this)
                        .rationaleOption(PermissionRationaleOption.NONE)
                        .permission(StringFog.decrypt(""))
                        .withPersuadePage(false)
                        .withCustomPersuadeDialog(permission ->
                                PermissionDialogFactory.createPersuadeDialog(
                                        PermissionActivity.this,
                                        R.string.permission_request_dialog_title,
                                        DialogMessageBuilder.create().addMessageWithLink(
                                                StringFog.decrypt(""),
                                                new LinkRule(2, 10, null))))
                        .onGranted(permission -> FAdsSplash.TURN_OFF = false)
                        .onDenied(permission -> FAdsSplash.TURN_OFF = false)
                        .request();
                break;

            case USE_APP_MANAGER:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                AppManagerActivity.start(this);
                break;
            case USE_RUBBISH:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                CleanActivity.start(this);
                break;
            case USE_NOTI_CLEAN:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                NotificationActivity.start(this);
                break;
            case USE_WX:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                WXScanActivity.start(this);
                break;
            case USE_PIC:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                PictureScanningActivity.start(this);
                break;
            case USE_LOCKER:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringFog.decrypt(""));
                startActivity(LockerMainActivity.newIntent(this));
                break;

            default:
                break;
        }
    }


    private void renderWidget() {
        setupRecycleView();
    }

    private void renderRiskUI() {
        UIUtils.setViewVisibility(riskCountText, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        UIUtils.setViewVisibility(riskUnit, getRiskCount() == 0 ? View.GONE : View.VISIBLE);
        UIUtils.setViewVisibility(riskZanIcon, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        renderRiskCountText();
    }

    private void renderRiskCountText() {
        final int riskCount = getRiskCount();

        if (riskCount == 0) {
            riskRemind.setText(getResources().getText(R.string.permission_great));
        } else {
            riskRemind.setText(getResources().getText(R.string.permission_lost));
            riskCountText.setText(String.valueOf(riskCount));
        }
    }

    private int getRiskCount() {
        if (suggestedRepairItems == null || suggestedRepairItems.isEmpty()) {
            return 0;
        }

        return suggestedRepairItems.size();
    }

    private void setupDataSource() {
        entryUiModels = new LinkedList<>();
        SecurityEntryUiModel repairEntryUiModel = new SecurityEntryUiModel(
                StringFog.decrypt(""),
                SecurityEntryUiModel.SecurityEntryType.REPAIR
        );
        suggestedRepairItems = new LinkedList<>();

        if (DeviceUtil.isXiaoMi() && !isLockServiceEnable) {
            SecurityEntryItemUiModel lockItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_security_locker,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_LOCKER
            );
            suggestedRepairItems.add(lockItem);
        }

        if (!storageEnable) {
            SecurityEntryItemUiModel storageItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_security_storage_suggest,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE
            );
            suggestedRepairItems.add(storageItem);
        }

        if (!usageStatsEnable) {
            SecurityEntryItemUiModel appListItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_security_applist_suggest,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST
            );
            suggestedRepairItems.add(appListItem);
        }

        if (!overlayEnable) {
            SecurityEntryItemUiModel overlayItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_security_ovrelay_suggest,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY
            );
            suggestedRepairItems.add(overlayItem);
        }

        if (!notificationServiceEnable) {
            SecurityEntryItemUiModel notificationItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_security_noti_suggest,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI
            );
            suggestedRepairItems.add(notificationItem);
        }

        if (DeviceUtil.isOpsManufacturer() && !opsEnabled) {
            SecurityEntryItemUiModel opsItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_security_ops_suggest,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS
            );
            suggestedRepairItems.add(opsItem);
        }

        repairEntryUiModel.setItemUiModelList(suggestedRepairItems);

        SecurityEntryUiModel useEntryUiModel = new SecurityEntryUiModel(
                StringFog.decrypt(""),
                SecurityEntryUiModel.SecurityEntryType.USE
        );
        List<SecurityEntryItemUiModel> usedItems = new LinkedList<>();
        if (storageEnable) {
            SecurityEntryItemUiModel wxItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_tool_wechat,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX
            );
            usedItems.add(wxItem);

            SecurityEntryItemUiModel picItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_tool_pic_clean,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_PIC
            );
            usedItems.add(picItem);

            SecurityEntryItemUiModel lockerItem = new SecurityEntryItemUiModel(
                    R.mipmap.permission_lock_icon,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_LOCKER
            );
            usedItems.add(lockerItem);
        }

        if (usageStatsEnable) {
            SecurityEntryItemUiModel appManagerItem = new SecurityEntryItemUiModel(
                    R.drawable.finish_icon_app_manager,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER
            );
            usedItems.add(appManagerItem);
        }

        if (notificationServiceEnable) {
            SecurityEntryItemUiModel notificationCleanerItem = new SecurityEntryItemUiModel(
                    R.drawable.ic_notification_manager,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_NOTI_CLEAN
            );
            usedItems.add(notificationCleanerItem);
        }

        useEntryUiModel.setItemUiModelList(usedItems);

        if (!repairEntryUiModel.getItemUiModelList().isEmpty()) {
            entryUiModels.add(repairEntryUiModel);
        }
        if (!useEntryUiModel.getItemUiModelList().isEmpty()) {
            entryUiModels.add(useEntryUiModel);
        }
        SecurityEntryUiModel adsUiModel = new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.ADS);
        entryUiModels.add(adsUiModel);
        PageTrackUtils.trackElement(this, PageClickType.APP_WARNING.getEventName(), String.valueOf(suggestedRepairItems.size()));
    }


    private void setupRecycleView() {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        securityEntryAdapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(securityEntryAdapter);
    }

}
