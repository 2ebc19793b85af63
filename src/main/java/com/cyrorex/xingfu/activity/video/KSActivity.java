/*
 * Runs CleanActivity's junk-file flow on a single folder, Android/data/<AppListUtil.KS>/cache on
 * external storage, with its own title and finish type. When that folder is missing, collect finds
 * nothing and the list comes out empty.
 */
package com.cyrorex.xingfu.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.clean.CleanActivity;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.utils.AppListUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Cleans the video app's cache on external storage.
 */
public class KSActivity extends CleanActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, KSActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.ks_title;
    }

    @Override
    protected List<File> junkFolders() {
        // The list is immutable; the inherited scan only iterates over it.
        return Collections.singletonList(new File(Environment.getExternalStorageDirectory(), "Android/data/" + AppListUtil.KS + "/cache"));
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_TYPE_KS;
    }
}
