package com.cyrorex.xingfu.fragment;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.cyrorex.xingfu.base.BaseFragment;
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

public class PermissionFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.riskZanIcon)
    AppCompatImageView riskZanIcon;
    @BindView(R.id.riskUnit)
    AppCompatTextView riskUnit;
    @BindView(R.id.risk_count_text)
    AppCompatTextView riskCountText;
    @BindView(R.id.riskRemind)
    AppCompatTextView riskRemind;

    private SecurityEntryAdapter securityEntryAdapter;
    private List<SecurityEntryUiModel> entryUiModels;
    private List<SecurityEntryItemUiModel> suggestedRepairItems;
    private boolean isLockServiceEnable = false;
    private boolean storageEnable, usageStatsEnable, notificationServiceEnable, overlayEnable, opsEnabled;


    @Override
    protected void attachFragment() {

        EventBus.getDefault().register(this);
        renderWidget();
    }


    @Override
    public void onResume() {
        super.onResume();
        isLockServiceEnable = PermissionUtil.canShowLockView(requireContext());
        storageEnable = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
        usageStatsEnable = PermissionUtil.isUsageStatsEnable(requireActivity());
        notificationServiceEnable = PermissionUtil.isNotificationServiceEnable(requireContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayEnable = PermissionUtil.isOverlayEnable(requireContext());
        } else {
            overlayEnable = true;
        }
        opsEnabled = PermissionUtil.isOpsEnabled(requireActivity());
        setupDataSource();
        renderRiskUI();
        if (securityEntryAdapter != null) {
            securityEntryAdapter.notifyDataSetChanged(entryUiModels);
        }

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_permission;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        if (entryUiModels != null && !entryUiModels.isEmpty()) {
            entryUiModels.clear();
            entryUiModels = null;
        }


        super.onDestroy();
    }

    // Handles clicks on security entry items posted through the event bus.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityItemClick(EventBusMessage<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> message) {
        if (message.getType() == EventType.SECURITY_SUGGEST_ITEM_CLICK) {
            final SecurityEntryItemUiModel.SecurityEntryItemType itemType = message.getMessage().first;
            if (itemType == null) {
                return;
            }

            switch (itemType) {
                case SUGGEST_FIREWALL:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                            .rationaleOption(PermissionRationaleOption.NONE)
                            .withPersuadePage(false)
                            .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(requireActivity(), R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessageWithLink(StringFog.decrypt(""), new LinkRule(0, 5, null)))).onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                            .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                            .request();
                    break;
                case SUGGEST_LOCKER:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                            .permission(StringFog.decrypt(""))
                            .rationaleOption(PermissionRationaleOption.NONE)
                            .withPersuadePage(false)
                            .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(requireActivity(), R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 7, null)))).onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                            .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                            .request();
                    break;
                case SUGGEST_NOTI:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                            .rationaleOption(PermissionRationaleOption.NONE)
                            .permission(StringFog.decrypt(""))
                            .withPersuadePage(false)
                            .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(requireActivity(), R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 9, null)))).onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                            .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                            .request();
                    break;
                case SUGGEST_STORAGE:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                            .rationaleOption(PermissionRationaleOption.NONE)
                            .permission(StringFog.decrypt(""))
                            .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(requireActivity(), R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 7, null)))).withPersuadePage(false)
                            .onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                            .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                            .request();
                    break;
                case SUGGEST_APP_LIST:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                            .rationaleOption(PermissionRationaleOption.NONE)
                            .permission(StringFog.decrypt(""))
                            .withPersuadePage(false)
                            .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(requireActivity(), R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 12, null)))).onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                            .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                            .request();
                    break;
                case SUGGEST_OVRELAY:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                            .rationaleOption(PermissionRationaleOption.NONE)
                            .permission(StringFog.decrypt(""))
                            .withPersuadePage(false)
                            .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(requireActivity(), R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 7, null)))).onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                            .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                            .request();
                    break;
                case SUGGEST_OPS:
                    FAdsSplash.TURN_OFF = true;
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    StormPermission.with(requireActivity())
                            .rationaleOption(PermissionRationaleOption.NONE)
                            .permission(StringFog.decrypt(""))
                            .withPersuadePage(false)
                            .withCustomPersuadeDialog(permissions -> PermissionDialogFactory.createPersuadeDialog(requireActivity(), R.string.permission_request_dialog_title, DialogMessageBuilder.create().addMessageWithLink(StringFog.decrypt(""), new LinkRule(2, 10, null)))).onGranted(permissions -> FAdsSplash.TURN_OFF = false)
                            .onDenied(permissions -> FAdsSplash.TURN_OFF = false)
                            .request();
                    break;
                case USE_LOCKER:
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    startActivity(LockerMainActivity.newIntent(requireActivity()));
                    break;
                case USE_PIC:
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    PictureScanningActivity.start(requireActivity());
                    break;
                case USE_RUBBISH:
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    CleanActivity.start(requireActivity());
                    break;
                case USE_NOTI_CLEAN2:
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    NotificationActivity.start(requireActivity());
                    break;
                case USE_APP_MANAGER2:
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    AppManagerActivity.start(requireActivity());
                    break;
                case USE_WX:
                    PageTrackUtils.trackElement(requireActivity(),
                            PageClickType.APP_CLICK.getEventName(),
                            StringFog.decrypt(""));
                    WXScanActivity.start(requireActivity());
                    break;
                default:
                    break;
            }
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
        final int count = getRiskCount();
        if (count == 0) {
            riskRemind.setText(getResources().getText(R.string.permission_great));
        } else {
            riskRemind.setText(getResources().getText(R.string.permission_lost));
            riskCountText.setText(String.valueOf(count));
        }
    }
    private int getRiskCount() {
        return suggestedRepairItems != null && !suggestedRepairItems.isEmpty() ? suggestedRepairItems.size() : 0;
    }
    private void setupDataSource() {
        entryUiModels = new LinkedList<>();
        final SecurityEntryUiModel repairModel = new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.REPAIR);
        suggestedRepairItems = new LinkedList<>();
        if (DeviceUtil.isXiaoMi() && !isLockServiceEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.drawable.ic_security_locker, StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_LOCKER));
        }
        if (!storageEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.drawable.ic_security_storage_suggest, StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE));
        }
        if (!usageStatsEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.drawable.ic_security_applist_suggest, StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST));
        }
        if (!overlayEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.drawable.ic_security_ovrelay_suggest, StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY));
        }
        if (!notificationServiceEnable) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.drawable.ic_security_noti_suggest, StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI));
        }
        if (DeviceUtil.isOpsManufacturer() && !opsEnabled) {
            suggestedRepairItems.add(new SecurityEntryItemUiModel(R.drawable.ic_security_ops_suggest, StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));
        }
        repairModel.setItemUiModelList(suggestedRepairItems);
        final SecurityEntryUiModel useModel = new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.USE);
        final List<SecurityEntryItemUiModel> useEntryItemUiModels = new LinkedList<>();
        if (storageEnable) {
            useEntryItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.finish_wechat, StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX));
            useEntryItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.finish_icon_pic, StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_PIC));
            useEntryItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.tool_item_locker_icon,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_LOCKER));
        }
        if (usageStatsEnable) {
            useEntryItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.tool_item_appmanager_icon, StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER2));
        }
        if (notificationServiceEnable) {
            useEntryItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.finish_notification, StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_NOTI_CLEAN2));
        }
        useModel.setItemUiModelList(useEntryItemUiModels);
        if (!repairModel.getItemUiModelList().isEmpty()) {
            entryUiModels.add(repairModel);
        }
        if (!useModel.getItemUiModelList().isEmpty()) {
            entryUiModels.add(useModel);
        }
        entryUiModels.add(new SecurityEntryUiModel(StringFog.decrypt(""), SecurityEntryUiModel.SecurityEntryType.ADS));
        PageTrackUtils.trackElement(requireActivity(),
                PageClickType.APP_WARNING.getEventName(),
                String.valueOf(suggestedRepairItems.size()));
    }

    private void setupRecycleView() {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        securityEntryAdapter = new SecurityEntryAdapter();
        recyclerView.setAdapter(securityEntryAdapter);
    }

}
