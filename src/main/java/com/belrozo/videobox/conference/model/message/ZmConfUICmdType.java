/*
 * The UI commands the meeting engine sends to the meeting screens.
 */
package com.belrozo.videobox.conference.model.message;

public enum ZmConfUICmdType {
    /** Someone asks this device to leave companion mode (data: the requester's node id). */
    ON_LEAVE_COMPANION_MODE_REQ_REVEIVED,
    /** The answer to this device's leave request (data: the response). */
    ON_LEAVE_COMPANION_MODE_RSP_REVEIVED,
    /** The host pushed the share bookmark list (data: none). */
    SHARE_BOOKMARK_PUSH,
    /** The paired room system's state changed (data: none). */
    ON_ZR_STATE_CHANGE
}
