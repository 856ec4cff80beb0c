/*
 * The cloud recording's state; getCmrStatus reports its ordinal.
 */
package us.zoom.biz_wrraper.record.model;

public enum RecordStatus {
    CMM_RECORD_STATUS_STOP,
    CMM_RECORD_STATUS_START,
    CMM_RECORD_STATUS_PAUSE
}
