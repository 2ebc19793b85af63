/*
 * Gathers every file under this app's internal cache folder and under each
 * Android/data/<app>/cache folder on external storage, shows each file by name and short size, and
 * deletes the files handed to work. Subclasses narrow the search by overriding junkFolders. scan
 * walks those folders with the recursive collect, which PictureScanningActivity also uses. After
 * deleting, work posts a TOOL_NOTIFICATION_BUBBLE event carrying the number of files it was
 * handed.
 */
package com.cyrorex.xingfu.activity.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;

import androidx.core.util.Pair;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.base.ScanActivity;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;
import com.cyrorex.xingfu.utils.bus.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Junk clean: the cache files of this app and of the apps whose cache lies open on external storage.
 */
public class CleanActivity extends ScanActivity<File> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CleanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.clean_title;
    }

    /** The folders whose files are junk. */
    protected List<File> junkFolders() {
        List<File> folders = new ArrayList<>();
        folders.add(getCacheDir());
        // listFiles returns null when the folder is missing or unreadable, for example without
        // storage access; in that case only the app's own cache is searched.
        File[] appData = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (appData != null) {
            for (File app : appData) {
                // The cache subfolder is added whether it exists or not; collect returns at once
                // for a missing folder because its listFiles is null.
                folders.add(new File(app, "cache"));
            }
        }
        return folders;
    }

    @Override
    protected List<File> scan() {
        List<File> files = new ArrayList<>();
        for (File folder : junkFolders()) {
            collect(folder, files);
        }
        return files;
    }

    /** Adds the files in the folder and below it. */
    public static void collect(File folder, List<File> out) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Recursion depth follows folder depth. Directories themselves are never added,
                // only the files inside them.
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    @Override
    protected String label(File item) {
        return item.getName() + "  " + Formatter.formatShortFileSize(this, item.length());
    }

    @Override
    protected void work(List<File> checked) {
        for (File file : checked) {
            // The result of delete is ignored, so the count posted below is the number of files
            // handed in, not the number actually removed.
            file.delete();
        }
        EventBus.getDefault().post(new EventBusMessage<>(EventType.TOOL_NOTIFICATION_BUBBLE, new Pair<>(checked.size(), "")));
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_DEEP_CLEAN;
    }
}
