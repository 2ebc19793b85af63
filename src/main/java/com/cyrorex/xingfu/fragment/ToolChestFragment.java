package com.cyrorex.xingfu.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.activity.battery.BatteryOptimizationActivity;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.cool.CPUCoolActivity;
import com.cyrorex.xingfu.activity.manager.AppManagerActivity;
import com.cyrorex.xingfu.activity.notification.NotificationActivity;
import com.cyrorex.xingfu.activity.video.KSActivity;
import com.cyrorex.xingfu.activity.video.WaterMelonVideoActivity;
import com.cyrorex.xingfu.activity.zh.WXScanActivity;
import com.cyrorex.xingfu.adapter.ToolChestAdapter;
import com.cyrorex.xingfu.base.BaseFragment;
import com.cyrorex.xingfu.bi.track.page.PageClickType;
import com.cyrorex.xingfu.bi.track.page.PageTrackUtils;
import com.cyrorex.xingfu.model.ToolChestUIModel;
import com.cyrorex.xingfu.model.ToolUIModel;
import com.cyrorex.xingfu.utils.SharePreferenceUtil;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;
import com.cyrorex.xingfu.widgets.recycleview.decoration.LinearItemDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolChestFragment extends BaseFragment {

	private static final int ADS_INDEX = 1;

	@BindView(R.id.tool_entry_list)
	RecyclerView toolList;

	private List<ToolChestUIModel> toolChestUIModels;
	ToolChestAdapter toolChestAdapter;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && toolChestAdapter != null) {
			if (ADS_INDEX < toolChestUIModels.size()) {

				try {
					toolChestAdapter.notifyItemChanged(ADS_INDEX);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tool_chest;
	}

	@Override
	protected void attachFragment() {
		EventBus.getDefault().register(this);
		setupData();
		setupRecyclerView();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onToolItemClick(EventBusMessage<ToolUIModel.ClickType, Integer> message) {
		if (message.getType() == EventType.TOOL_ITEM_CLICK) {
			ToolUIModel.ClickType clickType = message.getMessage().first;
			if (clickType != null) {
				switch (clickType) {
					case DEEP_CLEAN: {
						SharePreferenceUtil.put(requireContext(),
								StringFog.decrypt(""), 0L);
						setupData();
						toolChestAdapter.setData(toolChestUIModels, 0);
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						CleanActivity.start(requireContext());
					}
					break;
					case SHARED_WIFI: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						AppManagerActivity.start(requireActivity());
					}
					break;
					case APP_MANAGER: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						AppManagerActivity.start(requireActivity());
					}
					break;
					case SUPER_POWER: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						BatteryOptimizationActivity.start(requireActivity());
					}
					break;
					case NOTIFY_MANAGER: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						NotificationActivity.start(requireContext());
					}
					break;
					case PHONE_COOL: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						CPUCoolActivity.start(requireContext());
					}
					break;
					case WE_CHAT: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						WXScanActivity.start(requireContext());
					}
					break;
					case LOCKER_LIB: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						startActivity(LockerMainActivity.newIntent(requireActivity()));
					}
					break;
					case KS: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						KSActivity.start(requireContext());
					}
					break;
					case WATER_MELON: {
						PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
								StringFog.decrypt(""));
						WaterMelonVideoActivity.start(requireContext());
					}
					break;
					default:
						throw new IllegalArgumentException(StringFog.decrypt("") + clickType);
				}
			}
		}
	}

	private void setupData() {
		List<ToolUIModel> entryList = new LinkedList<>();
		entryList.add(new ToolUIModel(
				getString(R.string.tool_deep_clean),
				StringFog.decrypt(""),
				R.drawable.tool_item_rubbish_icon,
				ToolUIModel.ClickType.DEEP_CLEAN));
		entryList.add(new ToolUIModel(
				getString(R.string.notification_clean),
				StringFog.decrypt(""),
				R.mipmap.tool_item_notify_icon,
				ToolUIModel.ClickType.NOTIFY_MANAGER));
		List<ToolUIModel> toolEntry = new LinkedList<>();
		toolEntry.add(new ToolUIModel(
				getString(R.string.tool_super_power),
				StringFog.decrypt(""),
				R.mipmap.ic_tool_super_power,
				ToolUIModel.ClickType.SUPER_POWER));
		toolEntry.add(new ToolUIModel(
				getString(R.string.locker_app_name),
				StringFog.decrypt(""),
				R.drawable.tool_item_locker_icon,
				ToolUIModel.ClickType.LOCKER_LIB));

		toolEntry.add(new ToolUIModel(
				getString(R.string.wechat_title),
				StringFog.decrypt(""),
				R.drawable.tool_item_wechat_icon,
				ToolUIModel.ClickType.WE_CHAT));
		toolEntry.add(new ToolUIModel(
				getString(R.string.tool_app_manager),
				StringFog.decrypt(""),
				R.drawable.tool_item_appmanager_icon,
				ToolUIModel.ClickType.APP_MANAGER));
		toolChestUIModels = new ArrayList<>();
		toolChestUIModels.add(new ToolChestUIModel(StringFog.decrypt(""), 1001, entryList));
		toolChestUIModels.add(new ToolChestUIModel(StringFog.decrypt(""), 1004, toolEntry));
		toolChestUIModels.add(new ToolChestUIModel(StringFog.decrypt(""), 1002));
	}

	private void setupRecyclerView() {
		toolList.setItemAnimator(null);
		toolList.setLayoutManager(new LinearLayoutManager(requireContext()));
		toolList.addItemDecoration(new LinearItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
		toolChestAdapter = new ToolChestAdapter(toolChestUIModels);
		toolList.setAdapter(toolChestAdapter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBusMessage message) {
		// deep clean finished
		if (message.getType() == EventType.TOOL_NOTIFICATION_BUBBLE) {
			SharePreferenceUtil.put(requireContext(), StringFog.decrypt(""), System.currentTimeMillis());
			setupData();
			toolChestAdapter.setData(toolChestUIModels, 2);
		}
	}
}
