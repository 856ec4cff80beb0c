/*
 * The kinds of conference messages that reach the meeting's listeners through ConfStateManager, as
 * native messages do.
 */
package com.belrozo.videobox.conference.model.message;

public enum ZmConfNativeMsgType {
    /** Data: LoginResultData. */
    BROADCAST_LOGIN_RESULT_EVENT,
    /** Data: RoomCallStatusData. */
    BROADCAST_ROOM_SYSTEM_CALL_STATUS,
    /** Data: the Long node id of the caller whose call was canceled. */
    BROADCAST_NEW_INCOMING_CALL_CANCELED,
    /** Data: PTCommonEvent. */
    BROADCAST_PT_COMMON_EVENT,
    /** Data: SipCallEventData. */
    BROADCAST_SIP_CALL_EVENT
}
