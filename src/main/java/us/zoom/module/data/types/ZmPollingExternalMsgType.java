/*
 * The messages the polling module sends other modules over ModuleBridge, by ordinal.
 */
package us.zoom.module.data.types;

public enum ZmPollingExternalMsgType {
    /** Payload: PollingStateInfo. */
    EXT_MSG_POLLING_STATUS_CHANGED,
    /** Payload: PollingStateInfo with isSubmit true. */
    EXT_MSG_POLLING_SUMBMIT,
    /** Payload: the engine's Integer error code. */
    EXT_MSG_POLLING_RETRIEVE_DOC_FAILED,
    /** Payload: the ZmPollingEventType of what the user did. */
    EXT_MSG_POLLING_USER_INTERACTION
}
