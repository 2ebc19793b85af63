package com.cyrorex.xingfu.fragment;

import com.library.ads.FAdsInterstitial;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.StringFog;
import com.cyrorex.xingfu.base.IMCleanFragment;
import com.cyrorex.xingfu.bi.track.page.PageClickType;
import com.cyrorex.xingfu.bi.track.page.PageTrackUtils;
import com.cyrorex.xingfu.manager.WXManager;
import com.cyrorex.xingfu.utils.sp.helper.AppCacheHelper;

public class WXCleanFragment extends IMCleanFragment {

	public WXCleanFragment(String tabTitle, int fileType) {
		super(tabTitle, fileType);
	}

	@Override
	protected String getVoicePageTitle() {
		return getString(R.string.cleaner_wx_voice_page_title);
	}

	@Override
	protected void onDeleteSelected() {
		if (AppCacheHelper.needShowWechatAds(requireContext())) {
			showLoading();
			deleteSelectedFiles();
			AppCacheHelper.updateWXCleanInterstitialTime(requireContext());
		} else {
			showLoading();
			deleteSelectedFiles();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FAdsInterstitial.onDestroy();
	}

	@Override
	protected void onSaveTrack() {
		PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
				StringFog.decrypt(""));
	}

	@Override
	protected void onDeleteTrack() {
		PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
				StringFog.decrypt(""));
	}

	@Override
	protected void onSaveToSelected(String path) {
		if (AppCacheHelper.needShowWechatAds(requireContext())) {
			showLoading();
			copySelectedFiles(path);
			AppCacheHelper.updateWXCleanInterstitialTime(requireContext());
		} else {
			showLoading();
			copySelectedFiles(path);
		}
	}

	@Override
	protected void setupManager() {
		imManager = WXManager.getInstance();
	}
}
