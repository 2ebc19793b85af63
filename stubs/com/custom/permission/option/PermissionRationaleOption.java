// Stand-in for the custom permission library (not served by any registry): how a rationale is shown before a request.
package com.custom.permission.option;

public enum PermissionRationaleOption {
    NONE
}
