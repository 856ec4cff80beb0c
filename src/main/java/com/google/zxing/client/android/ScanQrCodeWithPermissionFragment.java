/*
 * The scanner page inside the QR container: it asks for the camera permission and, once granted,
 * shows the camera scanner (ScanQRCodeFragment) as its child. A read QR code, from the camera or
 * from a picked picture (onDecodeUrlChanged), is used here: a contact link opens the contact
 * request page and closes the scanner with the link as its result; any other code is not one
 * this app can use, which a toast says, and scanning goes on.
 */
package com.google.zxing.client.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.SendContactRequestFragment;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * Builds its view and child in a fixed order. onCreateView makes an empty FrameLayout with its own
 * id, and onViewCreated either shows the scanner at once or asks for the camera. The permission
 * result shows the scanner only on a grant. The child scanner is added once, under a fixed tag,
 * and later found by that tag. The torch state is kept here, so a setTorch that comes before the
 * scanner exists still takes effect when showScanner adds it. onDecodeUrlChanged either finishes
 * the activity or toasts and lets the scanner read again.
 */
public class ScanQrCodeWithPermissionFragment extends Fragment {

    /**
     * Request code of the camera ask; onRequestPermissionsResult ignores results with any other
     * code.
     */
    private static final int REQUEST_CAMERA = 1001;
    /**
     * showScanner and getScanner both look the child up by this tag, and showScanner adds nothing
     * while one is found, so a second grant never stacks two scanners.
     */
    private static final String SCANNER_TAG = "ScanQRCodeFragment";

    @Nullable
    private FrameLayout container;
    private boolean torchOn;

    @NonNull
    public static ScanQrCodeWithPermissionFragment newInstance() {
        return new ScanQrCodeWithPermissionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // The child transaction adds the scanner into this container by id, so the container needs
        // an id; generateViewId gives one that clashes with no other view.
        container.setId(View.generateViewId());
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            showScanner();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as from an interrupted request, counts as a denial and shows the
        // toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showScanner();
        } else {
            ToastUtils.show(R.string.zm_qr_camera_permission_needed, Toast.LENGTH_LONG);
        }
    }

    private void showScanner() {
        // container is null before onCreateView has run, and a scanner already under the tag is
        // kept as it is.
        if (container == null || getChildFragmentManager().findFragmentByTag(SCANNER_TAG) != null) {
            return;
        }
        // commitNow, not commit, so the child is findable at once and the setTorch on the next
        // line reaches it.
        getChildFragmentManager().beginTransaction()
                .add(container.getId(), new ScanQRCodeFragment(), SCANNER_TAG).commitNow();
        // Applies a torch state chosen before the scanner existed.
        setTorch(torchOn);
    }

    @Nullable
    private ScanQRCodeFragment getScanner() {
        // The child fragment manager is only used while this fragment is added; otherwise no
        // scanner is returned.
        if (!isAdded()) {
            return null;
        }
        Fragment f = getChildFragmentManager().findFragmentByTag(SCANNER_TAG);
        return f instanceof ScanQRCodeFragment ? (ScanQRCodeFragment) f : null;
    }

    public void setTorch(boolean on) {
        // Stored first, so showScanner can apply it later when no scanner exists yet.
        torchOn = on;
        ScanQRCodeFragment scanner = getScanner();
        if (scanner != null) {
            scanner.setTorch(on);
        }
    }

    /** A QR code was read: its text. */
    public void onDecodeUrlChanged(@Nullable String url) {
        Activity activity = getActivity();
        if (activity == null || url == null) {
            return;
        }
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        // With no messenger the code is never taken as a contact link, so it goes down the toast
        // path.
        boolean contactLink = messenger != null && messenger.getDeepLinkManager().isContactLink(url);
        // A contact link in an activity that is not a ZMActivity also falls through to the toast.
        if (contactLink && activity instanceof ZMActivity) {
            SendContactRequestFragment.startWithContactLink((ZMActivity) activity, url);
            // Uses the same extra key as the standalone scanner's result, so the opener reads one
            // extra in both cases.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ScanQRCodeFragment.RESULT_TEXT, url));
            activity.finish();
            return;
        }
        ToastUtils.show(R.string.zm_qr_unsupported_code, Toast.LENGTH_LONG);
        // The scanner stopped decoding when it read this code; resumeDecoding lets the next frame
        // be read. With no scanner added there is nothing to resume.
        ScanQRCodeFragment scanner = getScanner();
        if (scanner != null) {
            scanner.resumeDecoding();
        }
    }
}
