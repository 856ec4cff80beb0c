/*
 * View binding of layout fragment_scan_qr_code_container: the layout's root and each view that has an id, found once
 * when the layout is inflated or bound.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

/**
 * Fields for this layout's views, each final and filled once, so a view later replaced under the
 * same id is not reflected here.
 */
public final class FragmentScanQrCodeContainerBinding implements ViewBinding {

    /**
     * FrameLayout root; bind accepts only a view of this class.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.FrameLayout scanFragmentContainer;

    @NonNull
    public final android.widget.RelativeLayout panelTitleBar;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.widget.TextView invalidImageTip;

    @NonNull
    public final android.widget.ImageView btnFlashlight;

    @NonNull
    public final android.widget.Button btnChoosePhoto;

    @NonNull
    public final android.widget.LinearLayout btnMyQrCode;

    @NonNull
    public final android.widget.TextView txtMyQrCode;

    /**
     * Each lookup searches the whole tree from the root, so a view's depth in the layout doesn't
     * matter; assignments run in field order.
     */
    private FragmentScanQrCodeContainerBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.scanFragmentContainer = rootView.findViewById(R.id.scanFragmentContainer);
        this.panelTitleBar = rootView.findViewById(R.id.panelTitleBar);
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.invalidImageTip = rootView.findViewById(R.id.invalidImageTip);
        this.btnFlashlight = rootView.findViewById(R.id.btnFlashlight);
        this.btnChoosePhoto = rootView.findViewById(R.id.btnChoosePhoto);
        this.btnMyQrCode = rootView.findViewById(R.id.btnMyQrCode);
        this.txtMyQrCode = rootView.findViewById(R.id.txtMyQrCode);
    }

    @NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanQrCodeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the root take LayoutParams from the parent's
        // type without being added yet.
        View root = inflater.inflate(R.layout.fragment_scan_qr_code_container, parent, false);
        // Both conditions are needed: a true flag with no parent skips the add instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // bind wraps the root whether or not it was just attached.
        return bind(root);
    }

    @NonNull
    public static FragmentScanQrCodeContainerBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when given a view that isn't a FrameLayout.
        return new FragmentScanQrCodeContainerBinding((android.widget.FrameLayout) rootView);
    }
}
