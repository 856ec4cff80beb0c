/*
 * View binding of layout my_qr_code: the layout's root and each view that has an id, found once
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
 * Holds this layout's views for direct use; the binding stores references only and sets no text,
 * image or visibility itself.
 */
public final class MyQrCodeBinding implements ViewBinding {

    /**
     * Root view; bind insists on a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout qrCodePanel;

    @NonNull
    public final com.belrozo.videobox.view.AvatarView avatarView;

    @NonNull
    public final android.widget.TextView txtScreenName;

    @NonNull
    public final android.widget.ImageView imgQrCode;

    @NonNull
    public final android.widget.ImageView qrCodeLogo;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.LinearLayout extraPanel;

    @NonNull
    public final android.widget.Button btnShare;

    @NonNull
    public final android.widget.Button btnResetLink;

    @NonNull
    public final android.widget.Button btnScan;

    /**
     * Each field is looked up once from the root; findViewById checks the root first, then its
     * descendants, and takes the first view with the id.
     */
    private MyQrCodeBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.qrCodePanel = rootView.findViewById(R.id.qrCodePanel);
        // The generic findViewById result is cast to AvatarView here, so a different class under
        // this id throws ClassCastException during construction.
        this.avatarView = rootView.findViewById(R.id.avatarView);
        this.txtScreenName = rootView.findViewById(R.id.txtScreenName);
        this.imgQrCode = rootView.findViewById(R.id.imgQrCode);
        this.qrCodeLogo = rootView.findViewById(R.id.qrCodeLogo);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.extraPanel = rootView.findViewById(R.id.extraPanel);
        this.btnShare = rootView.findViewById(R.id.btnShare);
        this.btnResetLink = rootView.findViewById(R.id.btnResetLink);
        this.btnScan = rootView.findViewById(R.id.btnScan);
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams suited to that
        // parent.
        View root = inflater.inflate(R.layout.my_qr_code, parent, false);
        // Adds the root only when requested and a parent is present; otherwise it stays detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyQrCodeBinding bind(@NonNull View rootView) {
        // A view that isn't a LinearLayout makes this cast throw ClassCastException.
        return new MyQrCodeBinding((android.widget.LinearLayout) rootView);
    }
}
