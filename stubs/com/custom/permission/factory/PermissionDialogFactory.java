// Stand-in for the custom permission library's dialog factory (not served by any registry): the persuade dialog
// shown after a denial; its positive button opens the app's system settings page.
package com.custom.permission.factory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.custom.dynamic.uicomponents.DialogMessageBuilder;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.cyrorex.xingfu.R;

public final class PermissionDialogFactory {

    private PermissionDialogFactory() {
    }

    public static DynamicDialogFragment createPersuadeDialog(Context context, int title, DialogMessageBuilder message) {
        DynamicDialogFragment dialog = DynamicDialogFragment.newInstance(context.getString(title), message.build(),
                context.getString(R.string.permission_settings), context.getString(R.string.cancel));
        dialog.setOnButtonClickListener((d, which) -> {
            if (which == DynamicDialogFragment.BUTTON_POSITIVE) {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null)));
            }
        });
        return dialog;
    }
}
