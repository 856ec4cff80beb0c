/*
 * View binding of layout reset_link_sheet: the layout's root and each view that has an id, found once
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

public final class ResetLinkSheetBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button btnResetLink;

    @NonNull
    public final android.widget.Button btnCancel;

    /**
     * Each button is looked up by id once here, searching the root and all its descendants, so
     * later reads of the fields cost nothing.
     */
    private ResetLinkSheetBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.btnResetLink = rootView.findViewById(R.id.btnResetLink);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetLinkSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a given parent supply layout params for the root;
        // the view is added to the parent only below, when asked and when a parent exists.
        View root = inflater.inflate(R.layout.reset_link_sheet, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetLinkSheetBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given view is not a LinearLayout.
        return new ResetLinkSheetBinding((android.widget.LinearLayout) rootView);
    }
}
