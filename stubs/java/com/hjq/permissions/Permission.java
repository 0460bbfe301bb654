// Stand-in for XXPermissions (com.hjq.permissions): written for this project.
package com.hjq.permissions;

import android.Manifest;

/** Permission names used by the app. */
public final class Permission {
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    private Permission() {
    }
}
