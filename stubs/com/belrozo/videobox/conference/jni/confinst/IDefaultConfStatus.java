/*
 * Stands in for the native conference status: what the meeting allows right now, as the engine
 * reports it.
 */
package com.belrozo.videobox.conference.jni.confinst;

public interface IDefaultConfStatus {

    /** The most shares a webinar shows at once. */
    int getWebinarMaxShareCount();

    boolean isAllowedShareWhiteboard();

    boolean isShareDisabledByInfoBarrier();

    /** This client is the meeting's host. */
    boolean isHost();

    /** Where this client is in the new breakout-room flow: one of the NEW_BO_* values. */
    int getNewBOStatus();

    int NEW_BO_NONE = 0;
    int NEW_BO_JOINING = 1;
    int NEW_BO_IN_SESSION = 2;
    int NEW_BO_LEAVING = 3;
}
