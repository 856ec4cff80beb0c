/*
 * Binds a top bar layout whose root is a ConstraintLayout, exposing three image buttons and two
 * text views through final fields. The inflate overloads always inflate detached and add the root
 * to the parent themselves when asked, then hand that root to bind. bind looks up each child by id
 * in a fixed order and fails with the id of the first one it does not find. topbarLayout and the
 * root are the same object, so either field reaches the same layout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class MultitaskingTopbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnShowAllGroups;

  @NonNull
  public final ConstraintLayout topbarLayout;

  @NonNull
  public final ImageButton btnTopbarLeftClose;

  @NonNull
  public final ImageButton btnTopbarRightMore;

  @NonNull
  public final ZMCommonTextView tvTopbarSubtitle;

  @NonNull
  public final ZMDynTextSizeTextView tvTopbarTopTitle;

  private MultitaskingTopbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnShowAllGroups, @NonNull ConstraintLayout topbarLayout,
      @NonNull ImageButton btnTopbarLeftClose, @NonNull ImageButton btnTopbarRightMore,
      @NonNull ZMCommonTextView tvTopbarSubtitle, @NonNull ZMDynTextSizeTextView tvTopbarTopTitle) {
    this.rootView = rootView;
    this.btnShowAllGroups = btnShowAllGroups;
    this.topbarLayout = topbarLayout;
    this.btnTopbarLeftClose = btnTopbarLeftClose;
    this.btnTopbarRightMore = btnTopbarRightMore;
    this.tvTopbarSubtitle = tvTopbarSubtitle;
    this.tvTopbarTopTitle = tvTopbarTopTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultitaskingTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the view comes back detached, for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultitaskingTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.zm_layout_multitasking_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultitaskingTopbarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_show_all_groups;
      ImageButton btnShowAllGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllGroups == null) {
        break missingId;
      }

      // topbarLayout is the root itself, not a child, so it gets no lookup and no null check. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout topbarLayout = (ConstraintLayout) rootView;

      id = R.id.ibtn_topbar_left_close;
      ImageButton btnTopbarLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopbarLeftClose == null) {
        break missingId;
      }

      id = R.id.ibtn_topbar_right_more;
      ImageButton btnTopbarRightMore = ViewBindings.findChildViewById(rootView, id);
      if (btnTopbarRightMore == null) {
        break missingId;
      }

      id = R.id.tv_topbar_subtitle;
      ZMCommonTextView tvTopbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_topbar_top_title;
      ZMDynTextSizeTextView tvTopbarTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarTopTitle == null) {
        break missingId;
      }

      return new MultitaskingTopbarBinding((ConstraintLayout) rootView, btnShowAllGroups,
          topbarLayout, btnTopbarLeftClose, btnTopbarRightMore, tvTopbarSubtitle, tvTopbarTopTitle);
    }
    // Reached only through a break. id still holds the id of the first view that findChildViewById
    // did not find, for example tv_topbar_subtitle when all three buttons were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
