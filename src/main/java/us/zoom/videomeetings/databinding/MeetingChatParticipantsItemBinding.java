/*
 * Binds a chat participant list item with a LinearLayout root: an avatar view, two ViewStubs and
 * two text views. inflate creates the root detached, adds it to the parent only when
 * attachToParent is true, and then calls bind. bind looks up the five children by id and throws,
 * naming the first one that is absent. Every field is set at once through the private constructor,
 * so no binding exists with some views missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class MeetingChatParticipantsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ViewStub subPresenceStateView;

  @NonNull
  public final ViewStub subScreenName;

  @NonNull
  public final TextView txtCustomMessage;

  @NonNull
  public final TextView txtExternalUser;

  private MeetingChatParticipantsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ViewStub subPresenceStateView,
      @NonNull ViewStub subScreenName, @NonNull TextView txtCustomMessage,
      @NonNull TextView txtExternalUser) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.subPresenceStateView = subPresenceStateView;
    this.subScreenName = subScreenName;
    this.txtCustomMessage = txtCustomMessage;
    this.txtExternalUser = txtExternalUser;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingChatParticipantsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingChatParticipantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root stays the item view itself; with true, the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.zm_meeting_chat_participants_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingChatParticipantsItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.subPresenceStateView;
      // The ViewStub field holds the placeholder; any view it later inflates is not captured by
      // this binding.
      ViewStub subPresenceStateView = ViewBindings.findChildViewById(rootView, id);
      if (subPresenceStateView == null) {
        break missingId;
      }

      id = R.id.subScreenName;
      ViewStub subScreenName = ViewBindings.findChildViewById(rootView, id);
      if (subScreenName == null) {
        break missingId;
      }

      id = R.id.txtCustomMessage;
      TextView txtCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomMessage == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      // All five lookups passed. The root cast throws ClassCastException if the layout's top view
      // is not a LinearLayout.
      return new MeetingChatParticipantsItemBinding((LinearLayout) rootView, avatarView,
          subPresenceStateView, subScreenName, txtCustomMessage, txtExternalUser);
    }
    // For example, if only txtCustomMessage is absent, id equals R.id.txtCustomMessage here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
