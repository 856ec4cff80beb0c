/*
 * What a hybrid page's permission work needs from its host screen: read a permission's state, ask
 * the system for permissions under a request code, and guide the user to the app's settings.
 */
package us.zoom.hybrid;

import androidx.fragment.app.Fragment;

public interface PermissionRequester {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    int checkPermission(Fragment fragment, String permission);

    /** True when the request went to the system; its result comes under requestCode. */
    boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode);

    /** True when the guide is shown; onDone runs once the user leaves it. */
    boolean showPermissionsGuideSettingDialog(Fragment fragment, String[] deniedPermissions, Runnable onDone);
}
