/*
 * Implements the recording control interface by sending cloud-recording (CMR) start, stop, pause,
 * resume and status calls to RecordUtils, while the local-recording methods return fixed values.
 * canStartRecord combines the user's breakout-moderator flag, the record manager and
 * local-recording policy to decide whether any recording may start.
 */
package us.zoom.biz_wrraper.record

import com.belrozo.videobox.adapter.RecordMgrAdapter
import com.belrozo.videobox.confapp.meeting.chat.MeetingChatHelper
import com.belrozo.videobox.conference.helper.ConfMeetingHelper
import us.zoom.biz_interface_protocol.record.IRecordControl
import us.zoom.biz_interface_protocol.record.IRecordSink
import us.zoom.biz_wrraper.record.model.RecordStatus
import us.zoom.biz_wrraper.record.utils.RecordUtils

class RecordControl : IRecordControl {

    override fun canStartRecord(userId: Long): Boolean {
        // The value held in isMyself is the user's isBOModerator flag; if no user matches userId
        // the method returns false at once.
        val isMyself = MeetingChatHelper.getUserById(userId)?.isBOModerator ?: return false
        val cmmConfStatusObj = RecordMgrAdapter.getRecordMgr()
        // A user who is not a breakout moderator can start when the record manager allows CMR;
        // every other case falls to local recording. For example, a breakout moderator gets true
        // only if local recording is allowed and CMR is unavailable.
        return if (!isMyself && cmmConfStatusObj != null
            && cmmConfStatusObj.canStartCMR()
        ) {
            true
        } else ConfMeetingHelper.isLocalRecordAllowed() && !RecordUtils.isCmrAvailable
    }

    override fun getRecordStatus(): Int = 0

    override fun resumeRecord(): Boolean = false

    override fun pauseCmr(): Boolean = RecordUtils.pauseCmr()

    override fun resumeCmr(): Boolean = RecordUtils.resumeCmr()

    override fun isRecording(): Boolean = false

    override fun pauseRecord(): Boolean = false

    override fun startCmr(): Boolean = RecordUtils.startCmr()

    override fun stopCmr(bStopCMR: Boolean): Boolean = RecordUtils.stopCmr(bStopCMR)

    /**
     * Returns an ordinal of RecordStatus, so callers depend on that enum's order; in-progress is
     * checked before paused, so START wins if both flags are true.
     */
    override fun getCmrStatus(): Int {
        if (RecordUtils.isCmrInProgress) {
            return RecordStatus.CMM_RECORD_STATUS_START.ordinal
        }
        return if (RecordUtils.isCmrPaused) RecordStatus.CMM_RECORD_STATUS_PAUSE.ordinal else RecordStatus.CMM_RECORD_STATUS_STOP.ordinal
    }

    override fun startRecord(startTimestamp: Long): Boolean = false

    override fun stopRecord(stopTimestamp: Long): Boolean = false

    override fun addSink(sink: IRecordSink) {
        TODO("Not yet implemented")
    }

}
