// Stand-in for the custom permission library (not served by any registry): the callback of a permission request.
package com.custom.permission.action;

import java.util.List;

public interface PermissionAction {
    void onAction(List<String> permissions);
}
