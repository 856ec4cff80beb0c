/*
 * View binding of layout fragment_send_contact_request: the layout's root and each view that has an id, found once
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
 * Fields here are plain references, so showing or hiding any of the panels is left entirely to the
 * caller.
 */
public final class FragmentSendContactRequestBinding implements ViewBinding {

    /**
     * The LinearLayout that getRoot returns and bind casts to.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.RelativeLayout panelTitleBar;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.widget.TextView panelLoading;

    @NonNull
    public final android.widget.LinearLayout panelContactInfo;

    @NonNull
    public final com.belrozo.videobox.view.AvatarView avatarView;

    @NonNull
    public final android.widget.TextView txtName;

    @NonNull
    public final android.widget.TextView txtJobTitle;

    @NonNull
    public final android.widget.TextView txtErrorMessage;

    @NonNull
    public final android.widget.LinearLayout panelAddContact;

    @NonNull
    public final android.widget.Button btnAddContact;

    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.LinearLayout panelRequestSent;

    @NonNull
    public final android.widget.Button btnDone;

    @NonNull
    public final android.widget.LinearLayout panelConnected;

    @NonNull
    public final android.widget.TextView txtConnectedHint;

    @NonNull
    public final android.widget.Button btnDoneConnected;

    @NonNull
    public final android.widget.LinearLayout panelDecodeError;

    @NonNull
    public final android.widget.TextView txtDecodeError;

    @NonNull
    public final android.widget.Button btnDecodeErrorRetry;

    @NonNull
    public final android.widget.Button btnDecodeErrorCancel;

    @NonNull
    public final android.widget.Button btnDecodeErrorBack;

    /**
     * The constructor is private and reached only through bind; it searches the tree once per
     * field, in the order listed.
     */
    private FragmentSendContactRequestBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById matches the root itself before its descendants, then returns the first
        // match in the subtree, so a duplicated id resolves to the first view found.
        this.panelTitleBar = rootView.findViewById(R.id.panelTitleBar);
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.panelLoading = rootView.findViewById(R.id.panelLoading);
        this.panelContactInfo = rootView.findViewById(R.id.panelContactInfo);
        // findViewById is generic, so the cast to AvatarView happens at this assignment; a
        // different view class under avatarView throws ClassCastException while the binding is
        // built.
        this.avatarView = rootView.findViewById(R.id.avatarView);
        this.txtName = rootView.findViewById(R.id.txtName);
        this.txtJobTitle = rootView.findViewById(R.id.txtJobTitle);
        this.txtErrorMessage = rootView.findViewById(R.id.txtErrorMessage);
        this.panelAddContact = rootView.findViewById(R.id.panelAddContact);
        // Several ids below are snake case while their fields are camel case, for example
        // btn_add_contact fills btnAddContact; renaming either side means editing the matching
        // line by hand.
        this.btnAddContact = rootView.findViewById(R.id.btn_add_contact);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.panelRequestSent = rootView.findViewById(R.id.panelRequestSent);
        this.btnDone = rootView.findViewById(R.id.btn_done);
        this.panelConnected = rootView.findViewById(R.id.panelConnected);
        this.txtConnectedHint = rootView.findViewById(R.id.txtConnectedHint);
        // Two done buttons exist: btn_done fills btnDone and btn_done_connected fills
        // btnDoneConnected; mixing them up still compiles, since both are Buttons.
        this.btnDoneConnected = rootView.findViewById(R.id.btn_done_connected);
        this.panelDecodeError = rootView.findViewById(R.id.panelDecodeError);
        this.txtDecodeError = rootView.findViewById(R.id.txtDecodeError);
        this.btnDecodeErrorRetry = rootView.findViewById(R.id.btn_decode_error_retry);
        this.btnDecodeErrorCancel = rootView.findViewById(R.id.btn_decode_error_cancel);
        this.btnDecodeErrorBack = rootView.findViewById(R.id.btn_decode_error_back);
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendContactRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies LayoutParams for the root; attachment waits for the check
        // below, so the root is added at most once.
        View root = inflater.inflate(R.layout.fragment_send_contact_request, parent, false);
        // A null parent skips the add even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendContactRequestBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException unless rootView is a LinearLayout.
        return new FragmentSendContactRequestBinding((android.widget.LinearLayout) rootView);
    }
}
