/*
 * Adds, in the activity-taking constructor, an observer of the whiteboard view model's load URL
 * that is tied to the fragment's own lifecycle. When the SDK is ready and the posted pair
 * carries load type 2, the fragment's whiteboard view is told to load, and failures are logged
 * rather than thrown.
 */
package us.zoom.internal.view;

import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.webwb.WebWbManager;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

import us.zoom.core.helper.ZmLog;
import us.zoom.internal.helper.SdkStateHelper;
import us.zoom.libtools.utils.DebugUtils;

public class WebWbViewerFragment extends com.belrozo.videobox.webwb.ui.canvas.WebWbCanvasFragment {
    private static final String TAG = "SDKWBViewerFragment";

    /**
     * The no-argument constructor registers no observer, so instances made this way never react to
     * load URL changes.
     */
    public WebWbViewerFragment() {
    }

    public WebWbViewerFragment(FragmentActivity activity) {
        WebWbViewModel modelViewModel = WebWbManager.getInstance().getViewModel();
        if (modelViewModel != null) {
            modelViewModel.getLoadUrl().observe(this, new Observer<Pair<Integer,String>>() {
                @Override
                public void onChanged(Pair<Integer, String> urlTypePair) {
                    // Updates that arrive before the SDK is ready are dropped, not queued.
                    if(!SdkStateHelper.isReady()){
                        return;
                    }
                    if (urlTypePair == null) {
                        DebugUtils.reportNull("getLoadUrl");
                        return;
                    }
                    // The URL is only logged. The load call itself does not take it.
                    int type = urlTypePair.first;
                    String url = urlTypePair.second;
                    ZmLog.info(TAG, "this hashcode=%s, getLoadUrl onChanged:type=%s,url=%s ", hashCode(), type, url);

                    // load type 2 triggers loading the whiteboard page
                    if (type == 2) {
                        // The catch keeps an exception from the view from escaping the observer
                        // callback.
                        try {
                            WebWbViewerFragment.this.webWbView.loadUrl(true);
                        } catch (Exception e) {
                            ZmLog.error(TAG, "loadUrl error for exception ", e);
                        }
                     }
                }
            });
        }
    }
}
