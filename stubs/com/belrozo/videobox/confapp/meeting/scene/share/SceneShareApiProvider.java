/*
 * Stands in for the scene-share API on the meeting SDK: which sources the app listens to, the
 * render infos it applies, and whether a render info's frame is ready (the engine reports it).
 */
package com.belrozo.videobox.confapp.meeting.scene.share;

import com.belrozo.videobox.conference.jni.confinst.ZmShareState;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.component.sdk.meetingsdk.MeetingSdk;

public class SceneShareApiProvider {

    private static final SceneShareApi sApi = new SceneShareApi();

    public static SceneShareApi getSceneShareApi(MeetingSdk sdk) {
        return sApi;
    }

    public static class SceneShareApi {
        private static ZmShareState state(int confInstType) {
            return ConfInstManager.getInstance().getConfInstance(confInstType).getShareState();
        }

        public boolean setShareListening(int confInstType, long shareSourceId, boolean listen) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            if (source == null) {
                return false;
            }
            source.listening = listen;
            return true;
        }

        public boolean applyRenderInfo(int confInstType, long renderInfo) {
            ZmShareState state = state(confInstType);
            synchronized (state) {
                state.appliedRenderInfos.add(renderInfo);
            }
            return true;
        }

        public boolean isShareFrameReady(int confInstType, long renderInfo) {
            ZmShareState state = state(confInstType);
            synchronized (state) {
                return state.appliedRenderInfos.contains(renderInfo) && state.readyRenderInfos.contains(renderInfo);
            }
        }
    }
}
