/*
 * Inflates an error tip layout directly into a required parent and binds a button, an image and a
 * text view from it. The parent becomes the binding's root, so bind searches the parent's
 * descendants. Any children that parent already had stay alongside the inflated ones.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeetingWbErrorTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final TextView tvErrorTip;

  private MeetingWbErrorTipBinding(@NonNull View rootView, @NonNull Button btnRefresh,
      @NonNull AppCompatImageView ivTip, @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivTip = ivTip;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingWbErrorTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both where the inflated views go and the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Its return value is not needed
    // because bind is given parent directly.
    inflater.inflate(R.layout.zm_meetingwb_error_tip_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MeetingWbErrorTipBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivTip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new MeetingWbErrorTipBinding(rootView, btnRefresh, ivTip, tvErrorTip);
    }
    // Only a break reaches this point, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
