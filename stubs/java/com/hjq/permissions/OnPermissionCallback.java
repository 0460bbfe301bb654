// Stand-in for XXPermissions (com.hjq.permissions): written for this project.
package com.hjq.permissions;

import java.util.List;

/** Result of XXPermissions.request. */
public interface OnPermissionCallback {
    /** permissions were granted; all tells whether every requested permission was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions were denied; never tells whether the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
