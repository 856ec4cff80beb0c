/*
 * Routes hybrid permission checks, requests and resets through a PermissionRequester and reports
 * the outcome to a PermissionCallback as a map from permission to grant state. checkPermissions
 * and resetPermissions answer right away from requester.checkPermission, and reset may first show
 * a settings guide dialog for denied permissions. requestPermissions is asynchronous: it issues a
 * request code, records it as pending with its callback, and onRequestPermissionsResult later
 * matches that code, builds the result map and fires the callback once. The pending state lives in
 * this instance, so the same helper must receive both the request and its result.
 */
package us.zoom.hybrid.permission;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.core.helper.ZmLog;
import us.zoom.hybrid.PermissionRequester;
import us.zoom.unite.base.PermissionCallback;

/**
 * Implementation of permission requests using PermissionRequester.
 * Manages request codes and callbacks.
 */
public class HybridPermissionHelper implements PermissionRequestHandler {

    private static final String LOG_TAG = "UnifyHybridPermHelper";
    private static final int INVALID_REQUEST_CODE = -1;
    private static final int BASE_REQUEST_CODE = 8000;

    /**
     * Last code issued, or -1 before the first request; codes rise by one per request, so the
     * first call gets 8000 and the second 8001.
     */
    int requestCode = INVALID_REQUEST_CODE;
    /**
     * Both collections are keyed by the same request code and are emptied when a matching
     * result arrives or when the requester fails to start the request, so a started request whose
     * result never comes stays registered.
     */
    private Set<Integer> pendingRequestCodes = new HashSet<>();
    private Map<Integer, PermissionCallback> callbacks = new HashMap<>();

    @Override
    public boolean checkPermissions(Fragment fragment,
                                    String[] permissions,
                                    PermissionRequester requester,
                                    PermissionCallback callback) {
        ZmLog.info(LOG_TAG, "checkPermissions");
        Map<String, Integer> permissionStates = collectPermissionStates(fragment, permissions, requester);
        // The map is empty only when the permissions array is empty; then the callback is not
        // called and false tells the caller nothing was checked.
        if (permissionStates.isEmpty()) {
            return false;
        }
        callback.onResult(0, permissionStates);
        return true;
    }

    @Override
    public boolean requestPermissions(Fragment fragment,
                                      String[] permissions,
                                      PermissionRequester requester,
                                      PermissionCallback callback) {
        ZmLog.info(LOG_TAG, "checkAndRequestPermissions");
        if (requestCode == INVALID_REQUEST_CODE) {
            requestCode = BASE_REQUEST_CODE;
        } else {
            requestCode++;
        }
        pendingRequestCodes.add(requestCode);
        callbacks.put(requestCode, callback);
        // The code and callback are registered before the requester is asked, and are dropped
        // again when this returns false.
        boolean isRequested = requester.requestPermissions(fragment, permissions, requestCode);
        if (!isRequested) {
            pendingRequestCodes.remove(requestCode);
            callbacks.remove(requestCode);
        }
        return isRequested;
    }

    @Override
    public boolean resetPermissions(Fragment fragment,
                                    String[] permissions,
                                    PermissionRequester requester,
                                    PermissionCallback callback) {
        ZmLog.info(LOG_TAG, "resetPermissions");
        // An empty array is rejected before any callback is made.
        if (permissions.length < 1) {
            ZmLog.error(LOG_TAG, "permissions is empty");
            return false;
        }
        String[] deniedPermission = filterDeniedPermissions(fragment, permissions, requester);
        // The guide dialog appears only if at least one permission is PERMISSION_DENIED; its
        // runnable re-reads every state when the dialog calls it back, so the callback sees any
        // change made in settings.
        if (deniedPermission.length > 0) {
            boolean isDialogShown = requester.showPermissionsGuideSettingDialog(
                    fragment,
                    deniedPermission,
                    () -> callback.onResult(
                            0,
                            collectPermissionStates(fragment, permissions, requester)
                    )
            );
            if (!isDialogShown) {
                ZmLog.error(LOG_TAG, "Failed to call showPermissionsGuideSettingDialog");
                // When the dialog cannot be shown, the callback gets code 12 with the current
                // states, and the method still returns true.
                callback.onResult(12, collectPermissionStates(fragment, permissions, requester));
            }
        } else {
            callback.onResult(0, collectPermissionStates(fragment, permissions, requester));
        }
        return true;
    }

    /**
     * Keyed by permission name, so a duplicate in the array yields one entry.
     */
    private static Map<String, Integer> collectPermissionStates(Fragment fragment, String[] permissions, PermissionRequester requester) {
        Map<String, Integer> permissionStates = new HashMap<>();
        for (String permission : permissions) {
            permissionStates.put(permission, requester.checkPermission(fragment, permission));
        }
        return permissionStates;
    }

    /**
     * Only PERMISSION_DENIED counts; the result is an empty array when nothing is denied.
     */
    private static String[] filterDeniedPermissions(Fragment fragment, String[] permissions, PermissionRequester requester) {
        List<String> deniedPermission = new ArrayList<>();
        for (String permission : permissions) {
            int grantResult = requester.checkPermission(fragment, permission);
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                deniedPermission.add(permission);
            }
        }
        if (!deniedPermission.isEmpty()) {
            return deniedPermission.toArray(new String[0]);
        }
        return new String[0];
    }

    @Override
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        ZmLog.info(LOG_TAG, "onRequestPermissionsResult");
        // Codes this helper did not issue, or has already answered, are ignored, so results meant
        // for other requesters pass through untouched.
        if (!pendingRequestCodes.contains(requestCode)) {
            return;
        }
        pendingRequestCodes.remove(requestCode);
        Map<String, Integer> permissionResults = new HashMap<>();
        // Pairs names and results by index, dropping names with no result: three permissions with
        // two grant results give a two-entry map.
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length) {
                permissionResults.put(permissions[i], grantResults[i]);
            }
        }
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(0, permissionResults);
            // The two-argument remove deletes the entry only while the code still maps to this
            // same callback.
            callbacks.remove(requestCode, callback);
        }
    }
}
