/*
 * View binding of layout fragment_add_to_existing_contact: the layout's root and each view that has an id, found once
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
 * Gives a fragment typed fields for this layout's views; use inflate to create the view tree, or
 * bind for a tree that already exists.
 */
public final class FragmentAddToExistingContactBinding implements ViewBinding {

    /**
     * The layout's top-level view; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button btnBack;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.widget.TextView btnDone;

    @NonNull
    public final android.widget.TextView txtContactTitle;

    @NonNull
    public final android.widget.TextView txtContactName;

    @NonNull
    public final android.widget.Button btnAddContact;

    @NonNull
    public final android.widget.TextView txtPhoneType;

    @NonNull
    public final android.widget.TextView txtPhoneNumber;

    @NonNull
    public final android.widget.TextView clientCodeLabel;

    @NonNull
    public final android.widget.FrameLayout clientCodeContainer;

    @NonNull
    public final android.widget.EditText edtClientCode;

    /**
     * Private, so instances come only from bind. findViewById checks the root and then its subtree
     * and returns the first match, so if two views share one of these ids, the field gets the
     * first one found.
     */
    private FragmentAddToExistingContactBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.btnDone = rootView.findViewById(R.id.btnDone);
        this.txtContactTitle = rootView.findViewById(R.id.txtContactTitle);
        this.txtContactName = rootView.findViewById(R.id.txtContactName);
        this.btnAddContact = rootView.findViewById(R.id.btnAddContact);
        this.txtPhoneType = rootView.findViewById(R.id.txtPhoneType);
        this.txtPhoneNumber = rootView.findViewById(R.id.txtPhoneNumber);
        this.clientCodeLabel = rootView.findViewById(R.id.clientCodeLabel);
        this.clientCodeContainer = rootView.findViewById(R.id.clientCodeContainer);
        this.edtClientCode = rootView.findViewById(R.id.edtClientCode);
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddToExistingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; passing parent still lets the inflater build
        // LayoutParams for the root from its layout_ attributes.
        View root = inflater.inflate(R.layout.fragment_add_to_existing_contact, parent, false);
        // Attaching happens only when asked and a parent exists; with a null parent the flag is
        // ignored and the view comes back detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddToExistingContactBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException for any view that isn't a LinearLayout, such as a
        // child of this layout passed by mistake.
        return new FragmentAddToExistingContactBinding((android.widget.LinearLayout) rootView);
    }
}
