/*
 * Stands in for the meeting SDK's core share API: per conference instance, the share sources and
 * status (read from the instance's share state), the share permissions, and the sender that takes
 * frames and bitmaps (kept in the share state as sent).
 */
package us.zoom.component.sdk.meetingsdk;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.jni.confinst.ZmShareState;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.nio.ByteBuffer;

public class MeetingSdkCore {

    private final ShareApi mShareApi = new ShareApi();

    static ZmShareState state(int confInstType) {
        return ConfInstManager.getInstance().getConfInstance(confInstType).getShareState();
    }

    public ShareApi getShareApi() {
        return mShareApi;
    }

    public static class ShareApi {
        private final ShareSourceApi mSourceApi = new ShareSourceApi();
        private final ShareStateApi mStateApi = new ShareStateApi();
        private final ShareSender mSender = new ShareSender();

        public ShareSourceApi getShareSourceApi() {
            return mSourceApi;
        }

        public ShareStateApi getShareStateApi() {
            return mStateApi;
        }

        public ShareSender getShareSender() {
            return mSender;
        }
    }

    public static class ShareSourceApi {
        @Nullable
        public byte[] getSortedAutoSubscribableShareSourceBriefInfo(int confInstType) {
            return state(confInstType).sortedSourceList;
        }

        public int getShareStatus(int confInstType) {
            return state(confInstType).shareStatus;
        }
    }

    public static class ShareStateApi {
        public boolean isShareAuthorized(int confInstType) {
            return state(confInstType).shareAuthorized;
        }

        public boolean isShareAllowed(int confInstType) {
            return state(confInstType).shareAllowed;
        }
    }

    /** Sends share content; refused while the instance's share is disabled. */
    public static class ShareSender {
        public boolean sendRawData(int confInstType, int width, int height, int stride, int x, int y,
                int rectWidth, int rectHeight, ByteBuffer pixels) {
            ZmShareState state = state(confInstType);
            synchronized (state) {
                if (state.shareDisabled || pixels == null || pixels.capacity() < stride * height) {
                    return false;
                }
                state.sentFrames.add(rectWidth + "x" + rectHeight);
                return true;
            }
        }

        public boolean sendBitmap(int confInstType, Bitmap bitmap) {
            ZmShareState state = state(confInstType);
            synchronized (state) {
                if (state.shareDisabled || bitmap == null || bitmap.isRecycled()) {
                    return false;
                }
                state.sentBitmaps.add(bitmap);
                return true;
            }
        }
    }
}
