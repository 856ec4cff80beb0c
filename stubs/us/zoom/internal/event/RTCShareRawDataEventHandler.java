/*
 * Stands in for the JNI event handler of raw-data sharing: the engine finds it by its native
 * handle and reports through it when an external source may start or must stop sending; each start
 * hands the listener a new sender.
 */
package us.zoom.internal.event;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import us.zoom.internal.rawdata.ShareAudioSenderImpl;
import us.zoom.internal.rawdata.ShareSenderImpl;
import us.zoom.sdk.ZoomSDKShareAudioSender;
import us.zoom.sdk.ZoomSDKShareSender;

public class RTCShareRawDataEventHandler {

    public interface ShareRawDataListener {
        void onStartSend(ZoomSDKShareSender sender);

        void onStopSend();

        void onStartSendAudio(ZoomSDKShareAudioSender sender);

        void onStopSendAudio();
    }

    private static final AtomicLong sNextHandle = new AtomicLong(1);
    private static final Map<Long, RTCShareRawDataEventHandler> sHandlers = new ConcurrentHashMap<>();

    private final long mNativeHandle = sNextHandle.getAndIncrement();
    private final ShareRawDataListener mListener;

    public RTCShareRawDataEventHandler(ShareRawDataListener listener) {
        mListener = listener;
        sHandlers.put(mNativeHandle, this);
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    @Nullable
    public static RTCShareRawDataEventHandler fromNativeHandle(long handle) {
        return sHandlers.get(handle);
    }

    public void onStartSend() {
        mListener.onStartSend(new ShareSenderImpl(sNextHandle.getAndIncrement()));
    }

    public void onStopSend() {
        mListener.onStopSend();
    }

    public void onStartSendAudio() {
        mListener.onStartSendAudio(new ShareAudioSenderImpl(sNextHandle.getAndIncrement()));
    }

    public void onStopSendAudio() {
        mListener.onStopSendAudio();
    }
}
