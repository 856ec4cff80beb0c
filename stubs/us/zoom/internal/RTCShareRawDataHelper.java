/*
 * Stands in for the native raw-data share helper: it keeps the external source registered (by its
 * event handler's handle, and whether it sends audio) and, when the engine starts or stops the
 * share, tells it through that handler. A registration fails with the code the engine sets
 * (0: it succeeds).
 */
package us.zoom.internal;

import androidx.annotation.Nullable;

import us.zoom.internal.event.RTCShareRawDataEventHandler;

public class RTCShareRawDataHelper {

    @Nullable
    private RTCShareRawDataEventHandler mHandler;
    private boolean mWithAudio;
    private int mResultCode;

    /** The code the next registrations answer (0: success). */
    public synchronized void setResultCode(int code) {
        mResultCode = code;
    }

    public synchronized int setExternalShareSource(long handlerHandle, boolean withAudio) {
        RTCShareRawDataEventHandler handler = RTCShareRawDataEventHandler.fromNativeHandle(handlerHandle);
        if (handler == null) {
            return RawDataErrorMapper.map(-1).ordinal();
        }
        if (mResultCode == 0) {
            mHandler = handler;
            mWithAudio = withAudio;
        }
        return mResultCode;
    }

    /** The meeting starts the registered source's share. */
    public void startShare() {
        RTCShareRawDataEventHandler handler;
        boolean withAudio;
        synchronized (this) {
            handler = mHandler;
            withAudio = mWithAudio;
        }
        if (handler != null) {
            handler.onStartSend();
            if (withAudio) {
                handler.onStartSendAudio();
            }
        }
    }

    /** The meeting stops the share. */
    public void stopShare() {
        RTCShareRawDataEventHandler handler;
        boolean withAudio;
        synchronized (this) {
            handler = mHandler;
            withAudio = mWithAudio;
            mHandler = null;
        }
        if (handler != null) {
            handler.onStopSend();
            if (withAudio) {
                handler.onStopSendAudio();
            }
        }
    }
}
