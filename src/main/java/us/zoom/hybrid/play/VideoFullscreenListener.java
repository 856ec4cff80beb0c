/*
 * Shows a web page's full-screen (video) view over an activity and takes it down again, as a
 * WebChromeClient's onShowCustomView and onHideCustomView ask.
 */
package us.zoom.hybrid.play;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;

public interface VideoFullscreenListener {

    void enterFullscreen(Activity activity, View customView, WebChromeClient.CustomViewCallback callback);

    void exitFullscreen(Activity activity);

    /** The view shown full screen, or null when none is. */
    View getCustomView();
}
