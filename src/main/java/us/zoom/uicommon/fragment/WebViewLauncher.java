/*
 * Opens the app's web view page (ZmWebViewFragment in a SimpleActivity) with the arguments "url"
 * (the page to load) and "title" (the screen's title).
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class WebViewLauncher {

    public static void showFromFragment(@Nullable Fragment fragment, @NonNull Bundle args) {
        SimpleActivity.show(fragment, ZmWebViewFragment.class.getName(), args, 0, 0);
    }

    public static void showFromActivity(@NonNull ZMActivity activity, @NonNull Bundle args) {
        SimpleActivity.show(activity, ZmWebViewFragment.class.getName(), args, 0, 0, false, 0);
    }
}
