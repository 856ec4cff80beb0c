/*
 * Wraps a layout whose root is itself an MMPersonalNoteAlertView. There are no child lookups, so
 * bind only checks for null and casts the root. inflate creates the view detached and adds it to
 * the parent only on request.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.MMPersonalNoteAlertView;

public final class ChatsListPersonalNoteBinding implements ViewBinding {
  @NonNull
  private final MMPersonalNoteAlertView rootView;

  private ChatsListPersonalNoteBinding(@NonNull MMPersonalNoteAlertView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public MMPersonalNoteAlertView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsListPersonalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from one for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsListPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_chats_list_personal_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsListPersonalNoteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's type; any other root class throws
    // ClassCastException.
    return new ChatsListPersonalNoteBinding((MMPersonalNoteAlertView) rootView);
  }
}
