/*
 * The web view the whiteboard page runs in. loadUrl(reload) loads the page the whiteboard's view
 * model last asked for; the same page again only when reload is set.
 */
package com.belrozo.videobox.webwb.view;

import android.content.Context;
import android.util.Pair;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.webwb.WebWbManager;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

public class WebWbView extends WebView {

    public WebWbView(@NonNull Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void loadUrl(boolean reload) {
        WebWbViewModel viewModel = WebWbManager.getInstance().getViewModel();
        Pair<Integer, String> page = viewModel == null ? null : viewModel.getLoadUrl().getValue();
        if (page == null || page.second == null) {
            return;
        }
        if (reload || !page.second.equals(getUrl())) {
            loadUrl(page.second);
        }
    }
}
