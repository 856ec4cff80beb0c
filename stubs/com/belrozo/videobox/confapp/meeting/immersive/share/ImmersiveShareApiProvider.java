/*
 * Stands in for the immersive-share API on the meeting SDK: the share sources an instance knows
 * (handle, type, state, whether they are this client's, whether they can attach, their screens and
 * layout), and the app's requests to share to someone or hand the share over (kept as requests).
 */
package com.belrozo.videobox.confapp.meeting.immersive.share;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.jni.confinst.ZmShareState;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.component.sdk.meetingsdk.MeetingSdk;

/**
 * Answers share queries for a conference instance from that instance's ZmShareState: each
 * per-source getter looks the source up by id and gives 0, null or false when it is absent, and a
 * source is valid only when marked mine. Share-to and assign requests are only appended as text to
 * the state's request list, under its lock, and fail for an unknown source.
 */
public class ImmersiveShareApiProvider {

    private static final ImmersiveShareApi sApi = new ImmersiveShareApi();

    public static ImmersiveShareApi getImmersiveShareApi(MeetingSdk sdk) {
        return sApi;
    }

    public static class ImmersiveShareApi {
        private static ZmShareState state(int confInstType) {
            return ConfInstManager.getInstance().getConfInstance(confInstType).getShareState();
        }

        public long getShareSourceHandle(int confInstType, long shareSourceId) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            return source == null ? 0 : source.handle;
        }

        public int getShareType(int confInstType, long shareSourceId) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            return source == null ? 0 : source.shareType;
        }

        public boolean isShareSourceValid(int confInstType, long shareSourceId) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            return source != null && source.mine;
        }

        public boolean canAttachShare(int confInstType, long shareSourceId) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            return source != null && source.canAttach;
        }

        @Nullable
        public byte[] getShareScreensParam(int confInstType, long shareSourceId) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            return source == null ? null : source.screensParam;
        }

        @Nullable
        public byte[] getPresentLayout(int confInstType, long shareSourceId) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            return source == null ? null : source.presentLayout;
        }

        public int getShareSourceState(int confInstType, long shareSourceId) {
            ZmShareState.Source source = state(confInstType).source(shareSourceId);
            return source == null ? 0 : source.state;
        }

        public int getShareSourceCount(int confInstType) {
            ZmShareState state = state(confInstType);
            synchronized (state) {
                return state.sources.size();
            }
        }

        public boolean requestShareTo(int confInstType, long shareSourceId, long targetUserId) {
            ZmShareState state = state(confInstType);
            synchronized (state) {
                if (state.source(shareSourceId) == null) {
                    return false;
                }
                state.requests.add("shareTo:" + shareSourceId + ":" + targetUserId);
                return true;
            }
        }

        public boolean assignShare(int confInstType, long shareSourceId, long assignUserId, boolean grab) {
            ZmShareState state = state(confInstType);
            synchronized (state) {
                if (state.source(shareSourceId) == null) {
                    return false;
                }
                state.requests.add("assign:" + shareSourceId + ":" + assignUserId + ":" + grab);
                return true;
            }
        }
    }
}
