/*
 * Walks the whole external storage tree with CleanActivity.collect and keeps the files whose
 * lowercased names end in a listed picture extension. Each picture is shown by name and size, none
 * are checked at first, and the files passed to work are deleted.
 */
package com.cyrorex.xingfu.activity.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.base.ScanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picture clean: the pictures on external storage; the ones the user checks are deleted.
 */
public class PictureScanningActivity extends ScanActivity<File> {

    /**
     * Names are lowercased before matching, so PHOTO.JPG and photo.jpg both count. A name such as
     * image.jpg.bak does not match.
     */
    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".webp"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, PictureScanningActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.picture_title;
    }

    @Override
    protected List<File> scan() {
        List<File> files = new ArrayList<>();
        // Every file on the storage is gathered first and filtered afterwards. The temporary list
        // therefore grows with the total file count, not with the picture count.
        CleanActivity.collect(Environment.getExternalStorageDirectory(), files);
        List<File> pictures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : EXTENSIONS) {
                if (name.endsWith(extension)) {
                    pictures.add(file);
                    // The break stops at the first matching extension, so each file is added once.
                    break;
                }
            }
        }
        return pictures;
    }

    @Override
    protected boolean checkedByDefault() {
        return false;
    }

    @Override
    protected String label(File item) {
        return item.getName() + "  " + Formatter.formatShortFileSize(this, item.length());
    }

    @Override
    protected void work(List<File> checked) {
        for (File file : checked) {
            // Delete results are ignored; a file that cannot be removed simply stays on disk.
            file.delete();
        }
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_DEEP_CLEAN;
    }
}
