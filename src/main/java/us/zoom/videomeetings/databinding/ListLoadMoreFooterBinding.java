/*
 * Binds a list footer layout with a LinearLayout root, exposing a spacer view, an inner panel, a
 * progress bar and a message text view. inflate produces the root detached, optionally adds it to
 * the parent, and passes it to bind. bind resolves the four children in order and stops at the
 * first absent one. Callers get every field non-null or an exception, never a partial binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ListLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View marginView;

  @NonNull
  public final LinearLayout panelLoadMoreView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZMCommonTextView txtMsg;

  private ListLoadMoreFooterBinding(@NonNull LinearLayout rootView, @NonNull View marginView,
      @NonNull LinearLayout panelLoadMoreView, @NonNull ProgressBar progressBar,
      @NonNull ZMCommonTextView txtMsg) {
    this.rootView = rootView;
    this.marginView = marginView;
    this.panelLoadMoreView = panelLoadMoreView;
    this.progressBar = progressBar;
    this.txtMsg = txtMsg;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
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
  public static ListLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_list_load_more_footer, parent, false);
    // Adding the view here, instead of inflating with attachToRoot true, keeps root pointing at
    // the inflated view, since the inflater would then return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadMoreFooterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.panelLoadMoreView;
      LinearLayout panelLoadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (panelLoadMoreView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      ZMCommonTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked until here, so a root of another type throws
      // ClassCastException only after all four lookups have passed.
      return new ListLoadMoreFooterBinding((LinearLayout) rootView, marginView, panelLoadMoreView,
          progressBar, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
