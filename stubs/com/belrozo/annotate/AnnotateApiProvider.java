/*
 * Stands in for the annotation library's share API on the meeting SDK: share flags, availability
 * and annotation state the engine reports, and what the app sets (share disabled or hidden, the
 * kind of share being sent, a share ended), in the instance's share state.
 */
package com.belrozo.annotate;

import com.belrozo.videobox.conference.jni.confinst.ZmShareState;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.component.sdk.meetingsdk.MeetingSdk;

public class AnnotateApiProvider {

    private static final AnnotateApi sApi = new AnnotateApi();

    public static AnnotateApi getAnnotateApi(MeetingSdk sdk) {
        return sApi;
    }

    public static class AnnotateApi {
        private static ZmShareState state(int confInstType) {
            return ConfInstManager.getInstance().getConfInstance(confInstType).getShareState();
        }

        public long getShareFlags(int confInstType) {
            return state(confInstType).shareFlags;
        }

        public boolean isAnnotationStarted(int confInstType) {
            return state(confInstType).annotationStarted;
        }

        public boolean isShareAvailable(int confInstType) {
            return state(confInstType).shareAvailable;
        }

        public boolean isShareEnabled(int confInstType) {
            return state(confInstType).shareEnabled && !state(confInstType).shareDisabled;
        }

        public boolean setShareDisabled(int confInstType, boolean disable) {
            state(confInstType).shareDisabled = disable;
            return true;
        }

        public void hideShare(int confInstType, boolean animate) {
            state(confInstType).shareHidden = true;
        }

        public void showShare(int confInstType) {
            state(confInstType).shareHidden = false;
        }

        public void onShareStateChanged(int confInstType, boolean isCameraShare, boolean isWbShare) {
            state(confInstType).cameraShare = isCameraShare;
            state(confInstType).whiteboardShare = isWbShare;
        }

        public void onShareEnded(int confInstType) {
            onShareStateChanged(confInstType, false, false);
            state(confInstType).annotationStarted = false;
        }
    }
}
