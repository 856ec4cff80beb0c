/*
 * View binding of layout personal_contact_fragment: the layout's root and each view that has an id, found once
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
 * Typed access to this layout's views, wrapped around a ScrollView root; callers read and write
 * the fields directly.
 */
public final class PersonalContactFragmentBinding implements ViewBinding {

    /**
     * A ScrollView holds at most one direct child, so the views below all sit inside that one
     * child's subtree.
     */
    @NonNull
    private final android.widget.ScrollView rootView;

    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.TextView btnDone;

    @NonNull
    public final android.widget.EditText edtName;

    @NonNull
    public final android.widget.EditText edtEmail;

    @NonNull
    public final android.widget.EditText edtOfficePhone;

    @NonNull
    public final android.widget.EditText edtHomePhone;

    @NonNull
    public final android.widget.EditText edtMobile;

    @NonNull
    public final android.widget.EditText edtFax;

    @NonNull
    public final android.widget.EditText edtPhoneNum;

    @NonNull
    public final android.widget.EditText edtCompany;

    @NonNull
    public final android.widget.LinearLayout clientCodeLayout;

    @NonNull
    public final android.widget.EditText edtClientCode;

    @NonNull
    public final android.widget.TextView clientCodeTip;

    /**
     * Private constructor reached through bind; each lookup walks the tree from the root and keeps
     * the first view carrying the id.
     */
    private PersonalContactFragmentBinding(@NonNull android.widget.ScrollView rootView) {
        this.rootView = rootView;
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
        this.btnDone = rootView.findViewById(R.id.btnDone);
        this.edtName = rootView.findViewById(R.id.edtName);
        this.edtEmail = rootView.findViewById(R.id.edtEmail);
        // The phone fields are all EditTexts, so swapping two ids here compiles fine and only
        // shows up as the wrong box being read.
        this.edtOfficePhone = rootView.findViewById(R.id.edtOfficePhone);
        this.edtHomePhone = rootView.findViewById(R.id.edtHomePhone);
        this.edtMobile = rootView.findViewById(R.id.edtMobile);
        this.edtFax = rootView.findViewById(R.id.edtFax);
        this.edtPhoneNum = rootView.findViewById(R.id.edtPhoneNum);
        this.edtCompany = rootView.findViewById(R.id.edtCompany);
        this.clientCodeLayout = rootView.findViewById(R.id.clientCodeLayout);
        this.edtClientCode = rootView.findViewById(R.id.edtClientCode);
        this.clientCodeTip = rootView.findViewById(R.id.clientCodeTip);
    }

    @NonNull
    @Override
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the ScrollView LayoutParams for that parent;
        // attachToRoot stays false.
        View root = inflater.inflate(R.layout.personal_contact_fragment, parent, false);
        // Attachment needs both the flag and a parent; a null parent leaves the root detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The same bind path serves inflated and pre-existing views.
        return bind(root);
    }

    @NonNull
    public static PersonalContactFragmentBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the view isn't a ScrollView.
        return new PersonalContactFragmentBinding((android.widget.ScrollView) rootView);
    }
}
