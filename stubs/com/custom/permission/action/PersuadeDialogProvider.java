// Stand-in for the custom permission library (not served by any registry): makes the dialog shown when a request is denied.
package com.custom.permission.action;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import java.util.List;

public interface PersuadeDialogProvider {
    DynamicDialogFragment create(List<String> deniedPermissions);
}
