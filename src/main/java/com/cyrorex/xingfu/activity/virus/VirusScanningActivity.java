/*
 * Builds one finding per installed package other than this app. A package is PRIVACY_RISK when it
 * holds a granted permission from SENSITIVE, and SECURITY otherwise. A NETWORK_RISK finding is
 * added when the connected Wi-Fi is open. The findings list is shared with VirusResultAdapter, so
 * scan must fill it before attachActivity sets up the adapter and the summary. Fix all asks the
 * adapter to remove its rows, starts the finish animation page for the virus event and closes this
 * page.
 */
package com.cyrorex.xingfu.activity.virus;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.activity.finish.FinishAnimationActivity;
import com.cyrorex.xingfu.adapter.VirusResultAdapter;
import com.cyrorex.xingfu.base.BaseActivity;
import com.cyrorex.xingfu.model.VirusUiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Virus scan: apps that were granted sensitive permissions are privacy risks, an open Wi-Fi is a network risk,
 * every other app is a checked item. "Fix all" clears the findings and ends on the finish page.
 */
public class VirusScanningActivity extends BaseActivity {

    /**
     * Only granted entries among these six permissions make an app a privacy risk; declaring one
     * without a grant does not.
     */
    private static final List<String> SENSITIVE = Arrays.asList(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION);

    /**
     * Filled once in attachActivity and handed to the adapter by reference, so the adapter and
     * this page see the same list.
     */
    private final List<VirusUiModel> findings = new ArrayList<>();
    private VirusResultAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VirusScanningActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Whether the connected Wi-Fi network is not encrypted. */
    public static boolean isOpenWifi(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // No connection, or a connection with an unknown BSSID, counts as not open.
        if (info == null || info.getBSSID() == null) {
            return false;
        }
        // The current network is found by matching its BSSID against the latest scan results. If
        // no result matches, the method answers false.
        for (ScanResult result : wifi.getScanResults()) {
            if (info.getBSSID().equals(result.BSSID)) {
                String capabilities = result.capabilities == null ? "" : result.capabilities;
                // Any of the WEP, PSK, EAP or SAE markers means the network is encrypted. For
                // example, "[WPA2-PSK-CCMP][ESS]" gives false and "[ESS]" gives true.
                return !(capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP") || capabilities.contains("SAE"));
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_scan;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(R.string.virus_title));
        // scan runs before the adapter and summary are built, so both include every finding. For
        // example, 42 apps plus one open network show a count of 43.
        scan();
        RecyclerView list = findViewById(R.id.virus_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VirusResultAdapter(findings);
        list.setAdapter(adapter);
        ((TextView) findViewById(R.id.virus_summary)).setText(getString(R.string.scan_found, findings.size()));
        findViewById(R.id.virus_fix_all).setOnClickListener(v -> fixAll());
    }

    private void scan() {
        PackageManager pm = getPackageManager();
        for (PackageInfo app : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
            if (app.packageName.equals(getPackageName())) {
                continue;
            }
            boolean risky = false;
            // The loop condition checks requestedPermissions for null, so a package that declares
            // no permissions is marked SECURITY.
            for (int i = 0; app.requestedPermissions != null && i < app.requestedPermissions.length; i++) {
                // requestedPermissionsFlags runs parallel to requestedPermissions by index. A null
                // flags array counts every permission as not granted.
                boolean granted = app.requestedPermissionsFlags != null
                        && (app.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                // The |= keeps risky true once any granted sensitive permission has been seen.
                risky |= granted && SENSITIVE.contains(app.requestedPermissions[i]);
            }
            findings.add(new VirusUiModel(risky ? VirusUiModel.PRIVACY_RISK : VirusUiModel.SECURITY, app.packageName));
        }
        if (isOpenWifi(this)) {
            // This finding is tied to no package.
            findings.add(new VirusUiModel(VirusUiModel.NETWORK_RISK, ""));
        }
    }

    private void fixAll() {
        adapter.updateDataRangeRemoved();
        // Indices are walked from last to first, so if each call removes a row, the indices still
        // to come point at the same items.
        for (int i = findings.size() - 1; i >= 0; i--) {
            adapter.updateDataRemoved(i);
        }
        adapter.notifyDataSetChanged();
        FinishAnimationActivity.start(this, FinishActivity.EVENT_TYPE_VIRUS);
        // Closing this page means Back from the finish page does not return to the scan results.
        finish();
    }
}
