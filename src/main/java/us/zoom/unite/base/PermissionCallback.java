/*
 * Receives the outcome of a permission check, request or reset: a result code (0 for done) and
 * each permission's state (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED).
 */
package us.zoom.unite.base;

import java.util.Map;

public interface PermissionCallback {
    void onResult(int code, Map<String, Integer> permissionStates);
}
