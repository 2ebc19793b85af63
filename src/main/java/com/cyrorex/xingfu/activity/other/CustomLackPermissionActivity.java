/*
 * Takes the permission names from the intent's StormPermission.EXTRA_PERMISSIONS extra, or from
 * the permissions this app declares when the extra is absent, and lists those not yet granted.
 * work requests the passed ones with request code 1. The result callback rescans, so permissions
 * that were granted drop off the list. finishType returns null.
 */
package com.cyrorex.xingfu.activity.other;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.custom.permission.StormPermission;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.base.ScanActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the permissions that are still missing (those of the request that opened it, else the app's) and asks
 * for the checked ones again.
 */
public class CustomLackPermissionActivity extends ScanActivity<String> {

    @Override
    protected int getTitleRes() {
        return R.string.lack_permission_title;
    }

    @Override
    protected int getActionRes() {
        return R.string.action_grant;
    }

    @Override
    protected List<String> scan() {
        String[] asked = getIntent().getStringArrayExtra(StormPermission.EXTRA_PERMISSIONS);
        if (asked == null) {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
                // requestedPermissions is null for a package that declares none, and a missing
                // package also gives an empty array. In both cases scan returns an empty list.
                asked = info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
            } catch (PackageManager.NameNotFoundException e) {
                asked = new String[0];
            }
        }
        // The LinkedHashSet removes duplicate names but keeps the request order. For example,
        // [CAMERA, CAMERA, READ_SMS] lists as [CAMERA, READ_SMS] when both are missing.
        Set<String> missing = new LinkedHashSet<>();
        for (String permission : Arrays.asList(asked)) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return new ArrayList<>(missing);
    }

    @Override
    protected String label(String item) {
        return item;
    }

    @Override
    protected void work(List<String> checked) {
        // The request is made only when at least one permission was passed in.
        if (!checked.isEmpty()) {
            ActivityCompat.requestPermissions(this, checked.toArray(new String[0]), 1);
        }
    }

    @Override
    protected String finishType() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The rescan runs for every request code and every outcome. It reads the grants again from
        // the system instead of using grantResults.
        rescan();
    }
}
