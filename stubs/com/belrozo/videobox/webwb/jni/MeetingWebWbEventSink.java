/*
 * Stands in for the native event sink of the whiteboard web views: one handle per web view slot.
 */
package com.belrozo.videobox.webwb.jni;

public class MeetingWebWbEventSink {

    private static final MeetingWebWbEventSink sInstance = new MeetingWebWbEventSink();

    public static MeetingWebWbEventSink getInstance() {
        return sInstance;
    }

    /** The handle of web view slot index (1 or 2). */
    public long getNativeHandle(int index) {
        return ((long) System.identityHashCode(this) << 8) | index;
    }
}
