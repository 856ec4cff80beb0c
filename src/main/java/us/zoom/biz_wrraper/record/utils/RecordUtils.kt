/*
 * Static helpers for cloud recording (CMR) that look up the record manager again on every call and
 * keep no state of their own. A missing manager or conference context makes every method return
 * false. Starting and stopping also write telemetry through RecordEventTracker, and a successful
 * start sets a shared-storage flag.
 */
package us.zoom.biz_wrraper.record.utils

import com.belrozo.videobox.adapter.RecordMgrAdapter
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManagerForJava
import com.belrozo.videobox.conference.module.confinst.ConfInstManager

class RecordUtils {
    companion object {

        /**
         * True when the meeting context reports CMR support; otherwise true only if the record
         * manager can start CMR or a recording is already in progress. Unlike the other members,
         * this one gets the manager through RecordMgrAdapter.
         */
        val isCmrAvailable: Boolean
            get() {
                val curConfStatus = ConfInstManager.getInstance().getDefaultConfContext() ?: return false
                if (curConfStatus.isMeetingSupportCMR) {
                    return true
                }

                val cmmConfStatusObj = RecordMgrAdapter.getRecordMgr()

                return if (cmmConfStatusObj != null) {
                    cmmConfStatusObj.canStartCMR() || cmmConfStatusObj.isRecordingInProgress
                } else false
            }

        fun startCmr() : Boolean {
            val confInst = ConfInstManager.getInstance().getDefaultConfInstance()

            val recordMgr = confInst.getRecordMgr()
            if (recordMgr != null) {
                // CMR starts only when the manager reports canStartCMR; otherwise the result is
                // false and no flag or telemetry is written.
                if (recordMgr.canStartCMR()) {
                    val hasRecorded: Boolean = recordMgr.startCMR()
                    if (hasRecorded) {
                        // Set only after startCMR returns true, so a failed start never marks the
                        // recording as started by this user.
                        ConfMultiInstStorageManagerForJava.getSharedStorage()
                            .setSmartRecordingStartedByMySelf(true)
                        RecordEventTracker.trackRecordingState(startRecord = true, isCmr = true)
                    }
                    return hasRecorded
                }
            }
            return false
        }

        fun stopCmr(forceStop: Boolean): Boolean {
            val confInst = ConfInstManager.getInstance().getDefaultConfInstance()
            val recordMgr = confInst.getRecordMgr()
            if (recordMgr != null) {
                // Read before stopRecord so the logged state describes the recording that is being
                // stopped.
                val isCmrRec = recordMgr.isCMRInProgress || recordMgr.isCMRPaused
                // While CMR is in progress the argument is always true; for a paused recording,
                // forceStop decides.
                if (recordMgr.stopRecord(forceStop || recordMgr.isCMRInProgress)) {
                    RecordEventTracker.trackRecordEvent(333)
                    RecordEventTracker.trackRecordingState(false, isCmrRec)
                }
                // Returns true whenever a manager exists, even if stopRecord returned false, so
                // the result shows only that a manager was found.
                return true
            }
            return false
        }

        fun pauseCmr() : Boolean {
            val confInst = ConfInstManager.getInstance().getDefaultConfInstance()
            val recordMgr = confInst.getRecordMgr()
            if (recordMgr != null) {
                // Pausing and resuming are both gated by canControlCMR; without that permission
                // they return false without calling the manager.
                if (recordMgr.canControlCMR()) {
                    return recordMgr.pauseCMR()
                }
            }
            return false
        }

        fun resumeCmr() : Boolean {
            val confInst = ConfInstManager.getInstance().getDefaultConfInstance()
            val recordMgr = confInst.getRecordMgr()
            return if (recordMgr != null) {
                if (recordMgr.canControlCMR()) {
                    recordMgr.resumeCMR()
                } else {
                    false
                }
            } else {
                false
            }
        }

        /**
         * Each read makes a fresh lookup, so the value follows the live manager state.
         */
        val isCmrInProgress: Boolean
            get() {
                val confInst = ConfInstManager.getInstance().getDefaultConfInstance()
                val recordMgr = confInst.getRecordMgr()
                return if (recordMgr != null) {
                    recordMgr.isCMRInProgress
                } else {
                    false
                }
            }

        val isCmrPaused: Boolean
            get() {
                val confInst = ConfInstManager.getInstance().getDefaultConfInstance()
                val recordMgr = confInst.getRecordMgr()
                return if (recordMgr != null) {
                    recordMgr.isCMRPaused
                } else {
                    false
                }
            }
    }
}
