/*
 * The PermissionRequester of a hosting fragment: states from the fragment's context, requests
 * through the fragment (whose onRequestPermissionsResult the host hands on to the
 * PermissionRequestHandler), and a dialog that offers the app's system settings page.
 */
package us.zoom.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import us.zoom.videomeetings.R;

/**
 * Carries out PermissionRequester for a Fragment. A state check reads the fragment's context. The
 * fragment itself issues the system request, so results come back to its
 * onRequestPermissionsResult. A guide dialog can send the user to the app's settings page. The
 * request and the dialog both return false and do nothing when the fragment is detached.
 */
public class FragmentPermissionRequester implements PermissionRequester {

    @Override
    public int checkPermission(Fragment fragment, String permission) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        // Nothing is sent for a detached fragment or an empty array; false tells the caller that
        // no result will arrive under requestCode.
        if (!fragment.isAdded() || permissions.length == 0) {
            return false;
        }
        fragment.requestPermissions(permissions, requestCode);
        return true;
    }

    @Override
    public boolean showPermissionsGuideSettingDialog(Fragment fragment, String[] deniedPermissions, Runnable onDone) {
        // A dialog needs a live activity; whenever false is returned here, onDone never runs.
        if (!fragment.isAdded() || fragment.requireActivity().isFinishing()) {
            return false;
        }
        // Denied names are joined with ", ", so {CAMERA, RECORD_AUDIO} reads "CAMERA,
        // RECORD_AUDIO". The settings button opens this package's app details page. onDone is
        // hooked to dismiss, so it runs once however the dialog closes: either button, back, or a
        // tap outside.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.zm_hybrid_permission_guide_title)
                .setMessage(fragment.getString(R.string.zm_hybrid_permission_guide_message,
                        String.join(", ", deniedPermissions)))
                .setPositiveButton(R.string.zm_hybrid_permission_guide_settings, (dialog, which) ->
                        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.requireContext().getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> onDone.run())
                .show();
        return true;
    }
}
