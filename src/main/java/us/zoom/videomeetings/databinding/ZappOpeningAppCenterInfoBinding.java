/*
 * Inflates a fixed layout straight into a caller-supplied parent and binds two of its child views,
 * an image view and a text view, into final fields. inflate must run before bind can find
 * anything, because bind searches the parent for the children that inflation just added. The
 * parent itself then serves as the binding's root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSquareImageView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZappOpeningAppCenterInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZMSquareImageView appIcon;

  @NonNull
  public final ZMTextView appText;

  private ZappOpeningAppCenterInfoBinding(@NonNull View rootView, @NonNull ZMSquareImageView appIcon,
      @NonNull ZMTextView appText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appText = appText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZappOpeningAppCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the inflated children go into parent and parent is then searched,
    // so there is no detached root to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zm_zapp_openning_app_center_info_dark_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ZappOpeningAppCenterInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.zm_zapp_openning_app_icon;
      ZMSquareImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.zm_zapp_openning_app_text;
      ZMTextView appText = ViewBindings.findChildViewById(rootView, id);
      if (appText == null) {
        break missingId;
      }

      return new ZappOpeningAppCenterInfoBinding(rootView, appIcon, appText);
    }
    // id still holds the last id tried, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
