/*
 * Binds a message item layout: an avatar, imgStatus and zmMmStarred image views, a header
 * ViewStub, four panels, a CommMsgMetaInfoView, and the txtMeetingTitle, txtMeetingDate,
 * txtMeetingTime, txtMoreCount and viewMeetingChat text views. inflate adds the layout's views
 * straight into a required parent and binds against that parent, so the parent doubles as the
 * root. bind resolves fourteen children one by one in a fixed order and gives up at the first
 * missing id. Fields are filled only through the private constructor, all at once, so a binding
 * never exists with some views unset.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class MessageMeetingChatCardItemBinding implements ViewBinding {
  /**
   * The parent passed to inflate, not a view created by this class; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Holds the placeholder stub, not the header it may later inflate.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final RelativeLayout panelAvatar;

  @NonNull
  public final LinearLayout panelAvatars;

  @NonNull
  public final LinearLayout panelMeetingChat;

  @NonNull
  public final LinearLayout panelMembers;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final ZMCommonTextView txtMeetingDate;

  @NonNull
  public final ZMCommonTextView txtMeetingTime;

  @NonNull
  public final ZMCommonTextView txtMeetingTitle;

  @NonNull
  public final ZMCommonTextView txtMoreCount;

  @NonNull
  public final TextView viewMeetingChat;

  @NonNull
  public final ImageView zmMmStarred;

  private MessageMeetingChatCardItemBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView imgStatus,
      @NonNull ViewStub messageHeader, @NonNull RelativeLayout panelAvatar,
      @NonNull LinearLayout panelAvatars, @NonNull LinearLayout panelMeetingChat,
      @NonNull LinearLayout panelMembers, @NonNull CommMsgMetaInfoView subMsgMetaView,
      @NonNull ZMCommonTextView txtMeetingDate, @NonNull ZMCommonTextView txtMeetingTime,
      @NonNull ZMCommonTextView txtMeetingTitle, @NonNull ZMCommonTextView txtMoreCount,
      @NonNull TextView viewMeetingChat, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.panelAvatar = panelAvatar;
    this.panelAvatars = panelAvatars;
    this.panelMeetingChat = panelMeetingChat;
    this.panelMembers = panelMembers;
    this.subMsgMetaView = subMsgMetaView;
    this.txtMeetingDate = txtMeetingDate;
    this.txtMeetingTime = txtMeetingTime;
    this.txtMeetingTitle = txtMeetingTitle;
    this.txtMoreCount = txtMoreCount;
    this.viewMeetingChat = viewMeetingChat;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMeetingChatCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because parent receives the inflated views and is then passed to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then finds them below parent.
    inflater.inflate(R.layout.zm_message_meeting_chat_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageMeetingChatCardItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each lookup is assigned to its declared type. A view with the right id but another class
      // therefore throws ClassCastException at the assignment, not the missing-id exception below.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panelAvatar;
      RelativeLayout panelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (panelAvatar == null) {
        break missingId;
      }

      id = R.id.panelAvatars;
      LinearLayout panelAvatars = ViewBindings.findChildViewById(rootView, id);
      if (panelAvatars == null) {
        break missingId;
      }

      id = R.id.panelMeetingChat;
      LinearLayout panelMeetingChat = ViewBindings.findChildViewById(rootView, id);
      if (panelMeetingChat == null) {
        break missingId;
      }

      // Even when this and every earlier view exist, a later missing id such as zm_mm_starred
      // still aborts the whole bind after thirteen successful lookups.
      id = R.id.panelMembers;
      LinearLayout panelMembers = ViewBindings.findChildViewById(rootView, id);
      if (panelMembers == null) {
        break missingId;
      }

      id = R.id.subMsgMetaView;
      CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
      if (subMsgMetaView == null) {
        break missingId;
      }

      id = R.id.txtMeetingDate;
      ZMCommonTextView txtMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingDate == null) {
        break missingId;
      }

      id = R.id.txtMeetingTime;
      ZMCommonTextView txtMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTime == null) {
        break missingId;
      }

      id = R.id.txtMeetingTitle;
      ZMCommonTextView txtMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTitle == null) {
        break missingId;
      }

      id = R.id.txtMoreCount;
      ZMCommonTextView txtMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreCount == null) {
        break missingId;
      }

      id = R.id.viewMeetingChat;
      TextView viewMeetingChat = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingChat == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // ZMCommonTextView and LinearLayout types, so a swap would compile and bind the wrong views.
      return new MessageMeetingChatCardItemBinding(rootView, avatarView, imgStatus, messageHeader,
          panelAvatar, panelAvatars, panelMeetingChat, panelMembers, subMsgMetaView, txtMeetingDate,
          txtMeetingTime, txtMeetingTitle, txtMoreCount, viewMeetingChat, zmMmStarred);
    }
    // id holds the last id assigned before the break. For example, it is R.id.viewMeetingChat if
    // every earlier lookup succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
