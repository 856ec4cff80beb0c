/*
 * The app's web view page: loads the page of the argument "url" in a web view and shows the
 * argument "title" as the screen's title.
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Builds a bare WebView in onCreateView, then in onViewCreated reads the arguments once: it sets
 * the hosting activity's title and loads the url, skipping either one when its argument is missing
 * or empty.
 */
public class ZmWebViewFragment extends Fragment {

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // A default WebViewClient makes the view open links itself instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, the view stays blank and the activity keeps its current title.
        if (args == null) {
            return;
        }
        String title = args.getString("title");
        if (!TextUtils.isEmpty(title)) {
            requireActivity().setTitle(title);
        }
        // The view passed here is the WebView that onCreateView returned, which the load below
        // casts back to.
        String url = args.getString("url");
        if (!TextUtils.isEmpty(url)) {
            ((WebView) view).loadUrl(url);
        }
    }
}
