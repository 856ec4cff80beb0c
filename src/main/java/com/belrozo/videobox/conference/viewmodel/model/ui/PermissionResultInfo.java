/*
 * One permission's answer from a permission request: its request code, the permission and
 * whether it was granted (PackageManager.PERMISSION_*).
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Immutable once made: all three fields are final and set only by the constructor, which stores
 * its arguments without checks.
 */
public class PermissionResultInfo {

    private final int mRequestCode;
    @Nullable
    private final String mPermission;
    private final int mGrantResult;

    public PermissionResultInfo(int requestCode, @Nullable String permission, int grantResult) {
        mRequestCode = requestCode;
        mPermission = permission;
        mGrantResult = grantResult;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    @Nullable
    public String getPermission() {
        return mPermission;
    }

    public int getGrantResult() {
        return mGrantResult;
    }

    @NonNull
    @Override
    public String toString() {
        // For request code 7 and a granted camera permission this prints "PermissionResultInfo{7,
        // android.permission.CAMERA, 0}", since PERMISSION_GRANTED is 0; a null permission prints
        // "null".
        return "PermissionResultInfo{" + mRequestCode + ", " + mPermission + ", " + mGrantResult + "}";
    }
}
