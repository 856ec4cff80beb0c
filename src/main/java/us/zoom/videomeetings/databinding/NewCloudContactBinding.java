/*
 * View binding of layout new_cloud_contact: the layout's root and each view that has an id, found once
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
 * Fields for this layout's views, filled by id once when the binding is built; the binding keeps
 * no state beyond these references.
 */
public final class NewCloudContactBinding implements ViewBinding {

    /**
     * LinearLayout root, the only type bind accepts.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button btnBack;

    @NonNull
    public final android.widget.TextView btnDone;

    @NonNull
    public final android.widget.EditText edtFirstName;

    @NonNull
    public final android.widget.EditText edtLastName;

    @NonNull
    public final android.widget.EditText edtEmail;

    @NonNull
    public final android.widget.TextView txtPhoneType;

    @NonNull
    public final android.widget.EditText edtPhoneNumber;

    @NonNull
    public final android.widget.TextView txtFolder;

    /**
     * Declared as plain View, so whatever view class sits under clientCodeDivider is accepted
     * without a cast failure.
     */
    @NonNull
    public final android.view.View clientCodeDivider;

    @NonNull
    public final android.widget.LinearLayout panelClientCode;

    @NonNull
    public final android.widget.EditText edtClientCode;

    /**
     * Private; bind is the sole caller. Lookups search from the root down and take the first view
     * with each id.
     */
    private NewCloudContactBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.btnDone = rootView.findViewById(R.id.btnDone);
        this.edtFirstName = rootView.findViewById(R.id.edtFirstName);
        this.edtLastName = rootView.findViewById(R.id.edtLastName);
        this.edtEmail = rootView.findViewById(R.id.edtEmail);
        this.txtPhoneType = rootView.findViewById(R.id.txtPhoneType);
        this.edtPhoneNumber = rootView.findViewById(R.id.edtPhoneNumber);
        this.txtFolder = rootView.findViewById(R.id.txtFolder);
        // Only this assignment has no cast to a narrower type; each other one casts to its field's
        // class and throws ClassCastException on a mismatch.
        this.clientCodeDivider = rootView.findViewById(R.id.clientCodeDivider);
        this.panelClientCode = rootView.findViewById(R.id.panelClientCode);
        this.edtClientCode = rootView.findViewById(R.id.edtClientCode);
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewCloudContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies LayoutParams here; attachment is decided on the next line.
        View root = inflater.inflate(R.layout.new_cloud_contact, parent, false);
        // Needs both the flag and a non-null parent; otherwise the root is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCloudContactBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view passed in isn't a LinearLayout.
        return new NewCloudContactBinding((android.widget.LinearLayout) rootView);
    }
}
