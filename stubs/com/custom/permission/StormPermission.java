// Stand-in for the custom permission library's StormPermission (not served by any registry): a builder that runs
// a real runtime-permission request through a headless fragment, then calls onGranted or onDenied; on a denial it
// shows the persuade dialog and the lack-permission page that the caller configured.
package com.custom.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.custom.permission.action.PermissionAction;
import com.custom.permission.action.PersuadeDialogProvider;
import com.custom.permission.option.PermissionRationaleOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StormPermission {

    public static final String EXTRA_PERMISSIONS = "storm_permission_permissions";
    static final String TAG = "storm_permission_request";

    private final FragmentActivity activity;
    private List<String> permissions = new ArrayList<>();
    private PermissionRationaleOption rationaleOption = PermissionRationaleOption.NONE;
    private Class<? extends Activity> lackPermissionPage;
    private boolean persuadePage = true;
    private boolean persuadeDialog = true;
    private PersuadeDialogProvider persuadeDialogProvider;
    private PermissionAction granted;
    private PermissionAction denied;
    private final List<String> unaskable = new ArrayList<>();

    private StormPermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public static StormPermission with(FragmentActivity activity) {
        return new StormPermission(activity);
    }

    public StormPermission rationaleOption(PermissionRationaleOption option) {
        rationaleOption = option;
        return this;
    }

    public StormPermission withCustomLackPermissionPage(Class<? extends Activity> page) {
        lackPermissionPage = page;
        return this;
    }

    public StormPermission permission(String... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        return this;
    }

    public StormPermission withPersuadePage(boolean show) {
        persuadePage = show;
        return this;
    }

    public StormPermission withPersuadeDialog(boolean show) {
        persuadeDialog = show;
        return this;
    }

    public StormPermission withCustomPersuadeDialog(PersuadeDialogProvider provider) {
        persuadeDialogProvider = provider;
        return this;
    }

    public StormPermission onGranted(PermissionAction action) {
        granted = action;
        return this;
    }

    public StormPermission onDenied(PermissionAction action) {
        denied = action;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // an empty name can't be asked of the system: it counts as denied
        List<String> askable = new ArrayList<>();
        for (String permission : missing) {
            if (permission == null || permission.isEmpty()) {
                unaskable.add(permission);
            } else {
                askable.add(permission);
            }
        }
        if (askable.isEmpty()) {
            List<String> grantedPermissions = new ArrayList<>(permissions);
            grantedPermissions.removeAll(missing);
            deliver(grantedPermissions, new ArrayList<>());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(askable.toArray(new String[0]), 1);
    }

    void deliver(List<String> grantedPermissions, List<String> deniedPermissions) {
        deniedPermissions.addAll(unaskable);
        if (deniedPermissions.isEmpty()) {
            if (granted != null) {
                granted.onAction(grantedPermissions);
            }
            return;
        }
        if (persuadeDialog && persuadeDialogProvider != null) {
            persuadeDialogProvider.create(deniedPermissions).show(activity.getSupportFragmentManager(), TAG + "_dialog");
        }
        if (lackPermissionPage != null) {
            activity.startActivity(new Intent(activity, lackPermissionPage)
                    .putExtra(EXTRA_PERMISSIONS, deniedPermissions.toArray(new String[0])));
        } else if (persuadePage) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
        if (denied != null) {
            denied.onAction(deniedPermissions);
        }
    }

    public static class RequestFragment extends Fragment {
        StormPermission request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> grantedPermissions = new ArrayList<>();
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? grantedPermissions : deniedPermissions).add(permissions[i]);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.deliver(grantedPermissions, deniedPermissions);
            }
        }
    }
}
