/*
 * Checks five device conditions and lists one string resource id for each that counts as a risk:
 * storage permission group missing, usage access off, notification listener access off, overlay
 * permission off, and a connected open Wi-Fi. Each item is labelled by resolving its id to text.
 * work does nothing with the items passed to it, and the finish type is the security-check one.
 */
package com.cyrorex.xingfu.activity.permission;

import android.content.Context;
import android.content.Intent;

import com.custom.permission.option.Permission;
import com.custom.permission.utils.PermissionUtil;
import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.activity.virus.VirusScanningActivity;
import com.cyrorex.xingfu.base.ScanActivity;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Security check: lists the protections that are off on this device and whether the Wi-Fi is open.
 */
public class SecurityCheckActivity extends ScanActivity<Integer> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityCheckActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.security_check_title;
    }

    @Override
    protected int getActionRes() {
        return R.string.action_done;
    }

    @Override
    protected List<Integer> scan() {
        List<Integer> risks = new ArrayList<>();
        if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            // The list follows the order of the checks. For example, missing storage access plus
            // an open Wi-Fi gives [risk_storage, risk_open_wifi].
            risks.add(R.string.risk_storage);
        }
        if (!PermissionUtil.isUsageStatsEnable(this)) {
            risks.add(R.string.risk_usage);
        }
        if (!PermissionUtil.isNotificationServiceEnable(this)) {
            risks.add(R.string.risk_notification);
        }
        if (!PermissionUtil.isOverlayEnable(this)) {
            risks.add(R.string.risk_overlay);
        }
        // Reuses the virus scan's Wi-Fi test, which answers false whenever the current network
        // cannot be matched to a scan result.
        if (VirusScanningActivity.isOpenWifi(this)) {
            risks.add(R.string.risk_open_wifi);
        }
        return risks;
    }

    @Override
    protected String label(Integer item) {
        return getString(item);
    }

    @Override
    protected void work(List<Integer> checked) {
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_TYPE_SECURITY_CHECK;
    }
}
