/*
 * Binds a layout whose only view is a SwitchMaterial, so there are no children to look up. inflate
 * builds the switch detached, adds it to the parent only when attachToParent is true, and passes
 * it to bind. bind checks for null and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import us.zoom.videomeetings.R;

public final class MessageTemplateToggleButtonBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  private MessageTemplateToggleButtonBinding(@NonNull SwitchMaterial rootView) {
    this.rootView = rootView;
  }

  /**
   * Typed access to the same switch that getRoot returns.
   */
  @NonNull
  public SwitchMaterial getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTemplateToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTemplateToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_message_template_togglebutton, parent, false);
    // Added after inflation so that bind receives the switch, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTemplateToggleButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than SwitchMaterial fails on this cast with ClassCastException.
    return new MessageTemplateToggleButtonBinding((SwitchMaterial) rootView);
  }
}
