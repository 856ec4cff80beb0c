/*
 * Checks the storage permissions a screen needs and asks for the missing ones; the answer comes to
 * the asking screen's onRequestPermissionsResult under the request code given.
 */
package us.zoom.uicommon.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmPermissionUIUtils {

    public enum StorageType {
        READ,
        WRITE,
        READ_AND_WRITE
    }

    /** True when granted; otherwise the activity asks for them and false is returned. */
    public static boolean checkAndRequestStoragePermission(@NonNull ZMActivity activity, int requestCode,
            @NonNull StorageType type) {
        String[] missing = missingStoragePermissions(activity, type);
        if (missing.length == 0) {
            return true;
        }
        activity.requestPermissions(missing, requestCode);
        return false;
    }

    /** As checkAndRequestStoragePermission, for reading, asked by the fragment. */
    public static boolean checkStoragePermission(@NonNull Fragment fragment, int requestCode) {
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        String[] missing = missingStoragePermissions(context, StorageType.READ);
        if (missing.length == 0) {
            return true;
        }
        fragment.requestPermissions(missing, requestCode);
        return false;
    }

    /** True when all are granted; otherwise the fragment asks for the missing ones and false is returned. */
    public static boolean checkAndRequestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
            int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** Android 13 reads media with its own permissions; writing needs one only before Android 10. */
    @NonNull
    private static String[] missingStoragePermissions(@NonNull Context context, @NonNull StorageType type) {
        List<String> needed = new ArrayList<>();
        if (type != StorageType.WRITE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                needed.add(Manifest.permission.READ_MEDIA_IMAGES);
                needed.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (type != StorageType.READ && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * True when the storage permissions of the type are granted. Otherwise, with a request code
     * of 0 or more the fragment asks for the missing ones (the answer comes to its
     * onRequestPermissionsResult), and false is returned.
     */
    public static boolean checkPermission(@NonNull Fragment fragment, int requestCode, @NonNull StorageType type) {
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        if (type != StorageType.WRITE) {
            missing.addAll(java.util.Arrays.asList(missingStoragePermissions(context, StorageType.READ)));
        }
        if (type != StorageType.READ) {
            missing.addAll(java.util.Arrays.asList(missingStoragePermissions(context, StorageType.WRITE)));
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (requestCode >= 0) {
            fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
        return false;
    }
}
