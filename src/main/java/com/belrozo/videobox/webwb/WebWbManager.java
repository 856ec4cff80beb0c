/*
 * Owns the web whiteboard of the meeting: its native manager, the classic-whiteboard switcher and
 * the view model, all made by init() and dropped by reset(). It can be initialised once per
 * meeting that uses the web whiteboard; before init (and after reset) the getters give null.
 */
package com.belrozo.videobox.webwb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.utils.ZmFeatureUtils;
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;
import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

public class WebWbManager {

    private static final WebWbManager sInstance = new WebWbManager();

    @Nullable
    private MeetingWebWbJniMgr mJniMgr;
    @Nullable
    private OldWbSwitcher mOldWbSwitcher;
    @Nullable
    private WebWbViewModel mViewModel;

    @NonNull
    public static WebWbManager getInstance() {
        return sInstance;
    }

    public synchronized boolean canInit() {
        return mJniMgr == null && ZmFeatureUtils.isWebWbEnabled();
    }

    public synchronized void init() {
        if (mJniMgr != null) {
            return;
        }
        mJniMgr = new MeetingWebWbJniMgr();
        mOldWbSwitcher = new OldWbSwitcher();
        mViewModel = new WebWbViewModel();
    }

    public synchronized void reset() {
        mJniMgr = null;
        mOldWbSwitcher = null;
        mViewModel = null;
    }

    @Nullable
    public synchronized MeetingWebWbJniMgr getJniMgr() {
        return mJniMgr;
    }

    @Nullable
    public synchronized OldWbSwitcher getOldWbSwitcher() {
        return mOldWbSwitcher;
    }

    @Nullable
    public synchronized WebWbViewModel getViewModel() {
        return mViewModel;
    }
}
