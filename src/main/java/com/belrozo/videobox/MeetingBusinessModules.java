/*
 * Brings the meeting's business modules up when this client joins a meeting and down when it
 * leaves: polling (the polling engine of the joined conference instance) and the legacy Q&A
 * (in the meeting's view mode). It listens to the conference callback hub from the app's start; a
 * second join without a leave keeps the modules that are up.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.IZmConfCallback;

import us.zoom.core.model.ZmMainboardType;

public class MeetingBusinessModules implements IZmConfCallback {

    private static final MeetingBusinessModules sInstance = new MeetingBusinessModules();

    private final PollingBusinessModule mPolling = new PollingBusinessModule(ZmMainboardType.zConfApp);
    private final QABusinessMainModuleForOld mQA = new QABusinessMainModuleForOld(ZmMainboardType.zConfApp);

    public static MeetingBusinessModules getInstance() {
        return sInstance;
    }

    @Override
    public boolean onConfStatusChanged(int instType, int status, long param) {
        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        if (status == CONF_STATUS_CONNECTED) {
            if (mPolling.isInitialized()) {
                return false;
            }
            app.setConfProcessRunning(true);
            mPolling.initialize();
            PollingManager.getInstance().initialize(instType);
            mQA.initialize();
            QAManagerForOld.getInstance().initialize(MeetingViewOnlyHelper.isViewOnlyMeeting2()
                    ? ZoomQAComponent.VIEW_MODE_VIEW_ONLY : 0);
            return true;
        }
        if (status == CONF_STATUS_LEFT && mPolling.isInitialized()) {
            mPolling.unInitialize();
            mQA.unInitialize();
            app.setConfProcessRunning(false);
            return true;
        }
        return false;
    }
}
