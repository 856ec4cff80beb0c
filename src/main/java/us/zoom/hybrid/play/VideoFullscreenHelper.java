/*
 * Shows a WebChromeClient custom view full screen over the activity's decor view and puts the
 * activity back afterwards. enterFullscreen attaches the view, saves the requested orientation,
 * hides system UI only if it was visible, and keeps the callback. exitFullscreen reads that saved
 * state to undo each step, detaches the view and then tells the WebView through the callback.
 * Calls are expected to alternate enter and exit; an enter while a view is already shown is
 * refused.
 */
package us.zoom.hybrid.play;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Default implementation of {@link VideoFullscreenListener}.
 * Handles basic fullscreen mode switching for video playback.
 */
public final class VideoFullscreenHelper implements VideoFullscreenListener {

    private View customView;
    /**
     * Meaningful only between an enter and its matching exit.
     */
    private int originalOrientation;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Records whether this helper hid the system UI, so exit undoes only what enter changed.
     */
    private boolean fullscreenActive = false;

    /**
     * True if any of the three flags is already set, meaning something else has already hidden the
     * system UI.
     */
    private boolean hasSystemUiFlags(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        return (flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
                || (flags & View.SYSTEM_UI_FLAG_IMMERSIVE) != 0
                || (flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    @Override
    public void enterFullscreen(Activity activity, View customView, WebChromeClient.CustomViewCallback callback) {
        // Check if already in custom view mode
        if (null != this.customView) {
            // Refuses a second view by telling the WebView right away that the new one is hidden,
            // keeping the one already shown.
            callback.onCustomViewHidden();
            return;
        }

        // Attach the custom view to the decorView
        View decorView = activity.getWindow().getDecorView();
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        this.customView = customView;
        // If the decor view is not a FrameLayout, the view is stored but never attached;
        // orientation and system UI still change.
        if (decorView instanceof FrameLayout) {
            ((FrameLayout) decorView).addView(this.customView, layoutParams);
        }

        // Backup original orientation
        originalOrientation = activity.getRequestedOrientation();

        // Set new orientation
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        // Only change the system UI if it is not already hidden
        fullscreenActive = !hasSystemUiFlags(activity);

        // Immersive mode is applied after the flag check, so the check sees the state from before
        // this call.
        if (fullscreenActive) {
            setImmersiveMode(activity, true);
        }

        // Save the custom view callback
        customViewCallback = callback;
    }

    @Override
    public void exitFullscreen(Activity activity) {
        // To hide a custom view
        if (customView == null) {
            // Does nothing when no view is shown, so a repeated exit is harmless.
            return;
        }

        // Restore orientation
        activity.setRequestedOrientation(originalOrientation);

        // Restore SystemUI modification
        if (fullscreenActive) {
            setImmersiveMode(activity, false);
        }

        // Remove custom view from decorView
        View decorView = activity.getWindow().getDecorView();
        if (decorView instanceof FrameLayout) {
            ((FrameLayout) decorView).removeView(customView);
        }

        // Clear custom view
        customView = null;

        // Call custom view callback
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    private void setImmersiveMode(Activity activity, boolean enabled) {
        if (enabled) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            // Restoring clears the window fullscreen flag and sets visibility to
            // SYSTEM_UI_FLAG_VISIBLE, which drops the fullscreen, navigation and immersive flags set
            // on entry.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public View getCustomView() {
        return customView;
    }
}
