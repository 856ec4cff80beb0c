/*
 * Binds the phone-tab list row (layout phone_tab_item): the row's LinearLayout root and its twenty
 * child views, looked up by id once so the phone-tab view holder can keep them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.PresenceStateView;

/**
 * bind checks every child for null before constructing, so any built instance holds all its views;
 * a missing one fails at bind time, not at first use.
 */
public final class PhoneTabItemBinding implements ViewBinding {
  /**
   * The row's root, required by bind to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final CheckBox checkSelectItem;

  @NonNull
  public final ImageView imgOutCall;

  /**
   * A custom PresenceStateView; the lookup casts to it, so a different class under imgPresence
   * throws ClassCastException in bind.
   */
  @NonNull
  public final PresenceStateView imgPresence;

  @NonNull
  public final LinearLayout indicatorsPanel;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivPlayRecording;

  @NonNull
  public final ImageView ivVideomail;

  @NonNull
  public final ImageView ivViewSummary;

  @NonNull
  public final ImageView showDialog;

  @NonNull
  public final TextView tvVoicemailTopics;

  @NonNull
  public final TextView txtBuddyName;

  @NonNull
  public final TextView txtCallNo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmergencyInfo;

  @NonNull
  public final TextView txtSlaInfo;

  @NonNull
  public final TextView txtSpamInfo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTrashLeftDay;

  @NonNull
  public final TextView txtZRA;

  /**
   * Private; bind passes the views it has already checked. The order must match the call in bind;
   * many parameters share ImageView or TextView, so swapping two of them would compile and wire
   * the wrong views.
   */
  private PhoneTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView,
      @NonNull CheckBox checkSelectItem,
      @NonNull ImageView imgOutCall,
      @NonNull PresenceStateView imgPresence,
      @NonNull LinearLayout indicatorsPanel,
      @NonNull ImageView ivBubble,
      @NonNull ImageView ivPlayRecording,
      @NonNull ImageView ivVideomail,
      @NonNull ImageView ivViewSummary,
      @NonNull ImageView showDialog,
      @NonNull TextView tvVoicemailTopics,
      @NonNull TextView txtBuddyName,
      @NonNull TextView txtCallNo,
      @NonNull TextView txtDate,
      @NonNull TextView txtEmergencyInfo,
      @NonNull TextView txtSlaInfo,
      @NonNull TextView txtSpamInfo,
      @NonNull TextView txtTime,
      @NonNull TextView txtTrashLeftDay,
      @NonNull TextView txtZRA) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.checkSelectItem = checkSelectItem;
    this.imgOutCall = imgOutCall;
    this.imgPresence = imgPresence;
    this.indicatorsPanel = indicatorsPanel;
    this.ivBubble = ivBubble;
    this.ivPlayRecording = ivPlayRecording;
    this.ivVideomail = ivVideomail;
    this.ivViewSummary = ivViewSummary;
    this.showDialog = showDialog;
    this.tvVoicemailTopics = tvVoicemailTopics;
    this.txtBuddyName = txtBuddyName;
    this.txtCallNo = txtCallNo;
    this.txtDate = txtDate;
    this.txtEmergencyInfo = txtEmergencyInfo;
    this.txtSlaInfo = txtSlaInfo;
    this.txtSpamInfo = txtSpamInfo;
    this.txtTime = txtTime;
    this.txtTrashLeftDay = txtTrashLeftDay;
    this.txtZRA = txtZRA;
  }

  /**
   * Returns the same root bind was given, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to build LayoutParams
    // from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the row take LayoutParams from it yet stay out of
    // the parent's child list.
    View root = inflater.inflate(R.layout.phone_tab_item, parent, false);
    // attachToParent true requires a non-null parent, since only the flag is tested before
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when every id is found below rootView and rootView is a LinearLayout; otherwise
   * it throws before any binding exists.
   */
  @NonNull
  public static PhoneTabItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // A labeled block, not a loop: each break jumps past the return to the throw, so the code
    // after the block runs only when a view is missing.
    missingId: {
      // id is set before each lookup so that on failure it still holds the failing id; a row
      // lacking txtDate reports txtDate, and the later ids are never looked up.
      id = R.id.avatarView;
      // ViewBindings.findChildViewById searches the children's subtrees, not rootView itself, and
      // returns null when rootView has no children or none match.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      // Every null check takes the same exit, so the order of these checks decides which id the
      // message names when several are missing, avatarView before txtZRA.
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.checkSelectItem;
      CheckBox checkSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectItem == null) {
        break missingId;
      }

      id = R.id.imgOutCall;
      ImageView imgOutCall = ViewBindings.findChildViewById(rootView, id);
      if (imgOutCall == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.indicatorsPanel;
      // The result is cast to the local's declared type on assignment, so a view of the wrong
      // class under this id throws ClassCastException, not the missing-view error.
      LinearLayout indicatorsPanel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsPanel == null) {
        break missingId;
      }

      id = R.id.ivBubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ivPlayRecording;
      ImageView ivPlayRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRecording == null) {
        break missingId;
      }

      id = R.id.ivVideomail;
      ImageView ivVideomail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideomail == null) {
        break missingId;
      }

      id = R.id.ivViewSummary;
      ImageView ivViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivViewSummary == null) {
        break missingId;
      }

      id = R.id.showDialog;
      ImageView showDialog = ViewBindings.findChildViewById(rootView, id);
      if (showDialog == null) {
        break missingId;
      }

      id = R.id.tvVoicemailTopics;
      TextView tvVoicemailTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicemailTopics == null) {
        break missingId;
      }

      id = R.id.txtBuddyName;
      TextView txtBuddyName = ViewBindings.findChildViewById(rootView, id);
      if (txtBuddyName == null) {
        break missingId;
      }

      id = R.id.txtCallNo;
      TextView txtCallNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCallNo == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEmergencyInfo;
      TextView txtEmergencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyInfo == null) {
        break missingId;
      }

      id = R.id.txtSlaInfo;
      TextView txtSlaInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSlaInfo == null) {
        break missingId;
      }

      id = R.id.txtSpamInfo;
      TextView txtSpamInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSpamInfo == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTrashLeftDay;
      TextView txtTrashLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (txtTrashLeftDay == null) {
        break missingId;
      }

      id = R.id.txtZRA;
      TextView txtZRA = ViewBindings.findChildViewById(rootView, id);
      if (txtZRA == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root's cast can still throw
      // ClassCastException here, and the arguments follow the constructor's parameter order.
      return new PhoneTabItemBinding((LinearLayout) rootView, avatarView, checkSelectItem, imgOutCall, imgPresence, indicatorsPanel, ivBubble, ivPlayRecording, ivVideomail, ivViewSummary, showDialog, tvVoicemailTopics, txtBuddyName, txtCallNo, txtDate, txtEmergencyInfo, txtSlaInfo, txtSpamInfo, txtTime, txtTrashLeftDay, txtZRA);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message says
    // which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
