/*
 * Clean page backed by the QQManager singleton. Delete and save both show the spinner, then run
 * the base class's delete or copy, which hides it when done; the two tracking hooks do nothing.
 */
package com.cyrorex.xingfu.fragment;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.base.IMCleanFragment;
import com.cyrorex.xingfu.manager.QQManager;

public class QQCleanFragment extends IMCleanFragment {

	public QQCleanFragment(String tabTitle, int fileType) {
		super(tabTitle, fileType);
	}

	@Override
	protected String getVoicePageTitle() {
		return getString(R.string.qq_voice_page_title);
	}

	@Override
	protected void onDeleteSelected() {
		showLoading();
		deleteSelectedFiles();
	}

	@Override
	protected void onSaveTrack() {
	}

	@Override
	protected void onDeleteTrack() {
	}

	@Override
	protected void onSaveToSelected(String path) {
		showLoading();
		copySelectedFiles(path);
	}

	@Override
	protected void setupManager() {
		imManager = QQManager.getInstance();
	}
}
