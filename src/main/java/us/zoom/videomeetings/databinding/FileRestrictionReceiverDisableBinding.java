/*
 * Binds the views of a message item layout: an avatar, an error text, fileLayout and panelContent,
 * a file icon, a header ViewStub, panelMessage, a meta info view and a starred icon. inflate puts
 * the layout's views directly into a required parent and passes that parent to bind as the root.
 * bind resolves nine children by id in a fixed order, assigning each to its declared type. It
 * throws naming the first id it cannot find, so a binding is either complete or not created.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.AdaptWidthLinearLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class FileRestrictionReceiverDisableBinding implements ViewBinding {
  /**
   * The parent given to inflate; this class creates no separate root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final RelativeLayout panelContent;

  @NonNull
  public final AdaptWidthLinearLayout panelMessage;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final ImageView zmMmStarred;

  private FileRestrictionReceiverDisableBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull TextView errorTxt,
      @NonNull RelativeLayout fileLayout, @NonNull ImageView imgFileIcon,
      @NonNull ViewStub messageHeader, @NonNull RelativeLayout panelContent,
      @NonNull AdaptWidthLinearLayout panelMessage, @NonNull CommMsgMetaInfoView subMsgMetaView,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.errorTxt = errorTxt;
    this.fileLayout = fileLayout;
    this.imgFileIcon = imgFileIcon;
    this.messageHeader = messageHeader;
    this.panelContent = panelContent;
    this.panelMessage = panelMessage;
    this.subMsgMetaView = subMsgMetaView;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FileRestrictionReceiverDisableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since parent is used both as the inflation target and as bind's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to parent. The view it returns is ignored because the children
    // are looked up through parent.
    inflater.inflate(R.layout.zm_mm_file_restriction_in_receiver_disable, parent);
    return bind(parent);
  }

  @NonNull
  public static FileRestrictionReceiverDisableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; the first null result skips
      // all remaining ones.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.errorTxt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

      // Only the placeholder stub is bound; whatever it inflates later is not a field here.
      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panelContent;
      RelativeLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panelMessage;
      AdaptWidthLinearLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
        break missingId;
      }

      id = R.id.subMsgMetaView;
      CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
      if (subMsgMetaView == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Argument order matters: fileLayout and panelContent are both RelativeLayout, and
      // imgFileIcon and zmMmStarred are both ImageView. Swapping either pair would compile and
      // wire the wrong views.
      return new FileRestrictionReceiverDisableBinding(rootView, avatarView, errorTxt, fileLayout,
          imgFileIcon, messageHeader, panelContent, panelMessage, subMsgMetaView, zmMmStarred);
    }
    // If errorTxt alone is absent, id is R.id.errorTxt here: it was set just before that lookup
    // and the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
