/*
 * The meeting side's hub of the PT (main app) events that PT passes on to the meeting: app events,
 * move-meeting and present-to-room events and the chat buddy updates. Each sink hands its event to
 * every registered listener, in registration order, on the caller's thread.
 */
package com.belrozo.videobox.ptapp.delegate;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PTUIDelegation {

    /** A meeting-side listener overrides the events it needs. */
    public interface IPTUIDelegationListener {
        default void onPTAppEvent(int event, long result) {
        }

        default void onPTAppCustomEvent(int event, long result) {
        }

        default void onMoveMeetingEvent(int type) {
        }

        default void onPresentToRoomEvent(int callStatus) {
        }

        default void onIMLocalStatusChanged(int status) {
        }

        default void onIMBuddySort() {
        }

        /** data: the serialized message, buddy presence or buddy picture. */
        default void onIMEvent(@NonNull String kind, @NonNull byte[] data) {
        }
    }

    public static final String IM_RECEIVED = "received";
    public static final String IM_BUDDY_PRESENCE = "presence";
    public static final String IM_BUDDY_PIC = "pic";

    private static final PTUIDelegation sInstance = new PTUIDelegation();

    private final List<IPTUIDelegationListener> mListeners = new CopyOnWriteArrayList<>();

    @NonNull
    public static PTUIDelegation getInstance() {
        return sInstance;
    }

    public void addListener(@NonNull IPTUIDelegationListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@NonNull IPTUIDelegationListener listener) {
        mListeners.remove(listener);
    }

    public void dispatchPTAppEvent(int event, long result) {
        for (IPTUIDelegationListener l : mListeners) {
            l.onPTAppEvent(event, result);
        }
    }

    public void dispatchPTAppCustomEvent(int event, long result) {
        for (IPTUIDelegationListener l : mListeners) {
            l.onPTAppCustomEvent(event, result);
        }
    }

    public void sinkMoveMeetingEvent(int type) {
        for (IPTUIDelegationListener l : mListeners) {
            l.onMoveMeetingEvent(type);
        }
    }

    public void sinkPTPresentToRoomEvent(int callStatus) {
        for (IPTUIDelegationListener l : mListeners) {
            l.onPresentToRoomEvent(callStatus);
        }
    }

    public void sinkIMLocalStatusChanged(int status) {
        for (IPTUIDelegationListener l : mListeners) {
            l.onIMLocalStatusChanged(status);
        }
    }

    public void sinkIMBuddySort() {
        for (IPTUIDelegationListener l : mListeners) {
            l.onIMBuddySort();
        }
    }

    public void sinkIMReceived(@NonNull byte[] data) {
        sinkIM(IM_RECEIVED, data);
    }

    public void sinkIMBuddyPresence(@NonNull byte[] data) {
        sinkIM(IM_BUDDY_PRESENCE, data);
    }

    public void sinkIMBuddyPic(@NonNull byte[] data) {
        sinkIM(IM_BUDDY_PIC, data);
    }

    private void sinkIM(String kind, byte[] data) {
        for (IPTUIDelegationListener l : mListeners) {
            l.onIMEvent(kind, data);
        }
    }
}
