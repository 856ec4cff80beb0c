/*
 * What a user did on the polling screen, reported to other modules (for usage tracking).
 */
package us.zoom.module.data.types;

public enum ZmPollingEventType {
    /** The polling screen was opened. */
    VIEW_POLLING,
    /** The user submitted a poll. */
    SUBMIT_POLLING
}
