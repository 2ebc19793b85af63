/*
 * Lists one file type's files from a chat-app manager as a multiple-choice list and lets the user
 * delete the checked files or copy them into a folder they type in. The subclass supplies the
 * manager in setupManager, which attachFragment calls before anything reads imManager. It also
 * supplies the button hooks, which call the protected showLoading, deleteSelectedFiles and
 * copySelectedFiles. Both jobs end in finishJob, which hides the spinner, shows a count toast and
 * posts the done and failed counts on EventBus.
 */
package com.cyrorex.xingfu.base;

import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.manager.IMManager;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A chat app's files of one type: lists them from the manager, lets the user select them, deletes the selected
 * ones or saves copies of them to a chosen folder.
 */
public abstract class IMCleanFragment extends BaseFragment {

    protected IMManager imManager;
    /**
     * Shown as the page title for every file type except IMManager.VOICE, whose title comes from
     * getVoicePageTitle.
     */
    private final String tabTitle;
    private final int fileType;
    /**
     * Held in list-row order: position i of the list view is files.get(i).
     */
    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private AVLoadingIndicatorView loading;

    public IMCleanFragment(String tabTitle, int fileType) {
        this.tabTitle = tabTitle;
        this.fileType = fileType;
    }

    protected abstract String getVoicePageTitle();

    protected abstract void onDeleteSelected();

    protected abstract void onSaveTrack();

    protected abstract void onDeleteTrack();

    protected abstract void onSaveToSelected(String path);

    protected abstract void setupManager();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_clean;
    }

    @Override
    protected void attachFragment() {
        // Must come first, because loadFiles below reads imManager.
        setupManager();
        listView = requireView().findViewById(R.id.im_list);
        loading = requireView().findViewById(R.id.im_loading);
        ((TextView) requireView().findViewById(R.id.im_title)).setText(fileType == IMManager.VOICE ? getVoicePageTitle() : tabTitle);
        // Each button checks for a selection first, and its tracking hook runs before its action
        // hook.
        requireView().findViewById(R.id.im_delete).setOnClickListener(v -> {
            if (hasSelection()) {
                onDeleteTrack();
                onDeleteSelected();
            }
        });
        requireView().findViewById(R.id.im_save).setOnClickListener(v -> {
            if (hasSelection()) {
                onSaveTrack();
                askSavePath();
            }
        });
        loadFiles();
    }

    private void loadFiles() {
        // Cleared first so that a reload replaces the list rather than appending to it.
        files.clear();
        files.addAll(imManager.getFiles(fileType));
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, names));
    }

    private boolean hasSelection() {
        if (getSelectedFiles().isEmpty()) {
            // An empty selection stops the job and only tells the user to pick files first.
            Toast.makeText(requireContext(), R.string.im_select_first, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void askSavePath() {
        EditText input = new EditText(requireContext());
        // Prefills the public Downloads folder plus a subfolder named for the app; the user may
        // edit it to any path.
        input.setText(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.app_name)).getPath());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.im_save)
                .setView(input)
                .setPositiveButton(R.string.im_save, (dialog, which) -> onSaveToSelected(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    protected List<File> getSelectedFiles() {
        List<File> selected = new ArrayList<>();
        // Keyed by row position; get returns false for any position not in the array, so rows that
        // were never checked are skipped.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                selected.add(files.get(i));
            }
        }
        return selected;
    }

    protected void showLoading() {
        loading.show();
    }

    private void hideLoading() {
        loading.hide();
    }

    /**
     * Deletes each checked file, counting successes and failures, then rebuilds the list; for
     * example, 5 checked files with 1 that cannot be deleted give deleted 4 and failed 1.
     */
    protected void deleteSelectedFiles() {
        int deleted = 0;
        int failed = 0;
        for (File file : getSelectedFiles()) {
            if (file.delete()) {
                deleted++;
            } else {
                failed++;
            }
        }
        // Clears the checks before reloading, because positions shift once files are gone and the
        // old checks would mark different rows.
        listView.clearChoices();
        loadFiles();
        finishJob(EventType.CLEANER_DELETE_SELECTED_DONE, getString(R.string.im_deleted, deleted, failed), deleted, failed);
    }

    protected void copySelectedFiles(String path) {
        List<File> selected = getSelectedFiles();
        File folder = new File(path);
        int copied = 0;
        // Uses an existing folder or creates it along with its parents; if neither works, no file
        // is copied and every selected file counts as failed.
        if (folder.isDirectory() || folder.mkdirs()) {
            for (File file : selected) {
                try {
                    copy(file, new File(folder, file.getName()));
                    copied++;
                } catch (IOException ignored) {
                    // counted as failed below
                }
            }
        }
        // Failures are derived rather than counted: for example, 4 selected and 3 copied give
        // failed 1.
        int failed = selected.size() - copied;
        finishJob(EventType.CLEANER_COPY_SELECTED_DONE, getString(R.string.im_copied, copied, failed), copied, failed);
    }

    private void finishJob(int eventType, String message, int done, int failed) {
        hideLoading();
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventBusMessage<>(eventType, new Pair<>(done, failed)));
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies in 8 KB chunks; both streams close even if reading or writing throws, and the
            // exception reaches the caller.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
