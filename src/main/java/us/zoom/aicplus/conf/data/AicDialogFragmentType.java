/*
 * The AI Companion dialogs of the meeting, one value per dialog screen.
 */
package us.zoom.aicplus.conf.data;

public enum AicDialogFragmentType {
    ZmAicReceiveRequestToStartSummaryMsgDialogFragment,
    ZmAicReceiveRequestToStartQueryDialogFragment,
    ZmAicReceiveEnableFreeSummaryDialogFragment,
    ZmAicReceiveEnableSummaryDialogFragment
}
