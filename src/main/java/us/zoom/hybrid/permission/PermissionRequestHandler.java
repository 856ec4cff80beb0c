/*
 * Runs a hybrid page's permission work through a PermissionRequester and reports to a
 * PermissionCallback; the host hands the system's request results on to
 * onRequestPermissionsResult.
 */
package us.zoom.hybrid.permission;

import androidx.fragment.app.Fragment;

import us.zoom.hybrid.PermissionRequester;
import us.zoom.unite.base.PermissionCallback;

public interface PermissionRequestHandler {

    boolean checkPermissions(Fragment fragment, String[] permissions, PermissionRequester requester,
                             PermissionCallback callback);

    boolean requestPermissions(Fragment fragment, String[] permissions, PermissionRequester requester,
                               PermissionCallback callback);

    boolean resetPermissions(Fragment fragment, String[] permissions, PermissionRequester requester,
                             PermissionCallback callback);

    void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults);
}
