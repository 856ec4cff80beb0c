/*
 * Stands in for the native conference engine's callback contract: the events the engine reports
 * about a conference instance's users. A listener overrides those it handles and answers true;
 * the defaults handle nothing.
 */
package com.belrozo.videobox.conference.jni;

public interface IZmConfCallback {

    /** onConfStatusChanged: this client joined the meeting (param: the meeting number). */
    int CONF_STATUS_CONNECTED = 1;
    /** onConfStatusChanged: this client left the meeting, or it ended (param 1 when ended for all). */
    int CONF_STATUS_LEFT = 2;

    /** The instance's meeting status changed to one of the CONF_STATUS_* values. */
    default boolean onConfStatusChanged(int instType, int status, long param) {
        return false;
    }

    /** A user joined (eventType 0) or left (1), or another user event. */
    default boolean onUserEvent(int instType, int eventType, long userId, long extraId, int extraFlag) {
        return false;
    }

    /** A user's status of statusType changed (e.g. video or audio). */
    default boolean onUserStatusChanged(int instType, int statusType, long userId, int extra, boolean changed) {
        return false;
    }
}
