/*
 * Resolves conference objects for live transcription. getCurrentLttMgr picks the conference
 * instance type from the meeting state and returns that instance's LTT manager, and the two
 * properties pass through the default conference context and status.
 */
package us.zoom.biz_wrraper.utils

import com.belrozo.videobox.confapp.CmmConfLTTMgr
import com.belrozo.videobox.conference.helper.ConfBoHelper
import com.belrozo.videobox.conference.helper.ConfSubInstHelper
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus
import com.belrozo.videobox.conference.module.confinst.ConfInstManager

class ConfLttHelper {


    fun getCurrentLttMgr(): CmmConfLTTMgr? {
        // A breakout meeting is checked first, so it takes type 5 even if a sub-instance is also
        // active; a sub-instance gives 8, and all other cases give 1.
        val instType = if (ConfBoHelper.isInBOMeeting()) {
            5
        } else if (ConfSubInstHelper.isInSubInst()) {
            8
        } else {
            1
        }
        return ConfInstManager.getInstance().getConfInstance(instType).confLTTMgr
    }

    val confContext: IDefaultConfContext?
        get() = ConfInstManager.getInstance().getDefaultConfContext()

    val confStatus: IDefaultConfStatus?
        get() = ConfInstManager.getInstance().getDefaultConfStatus()

    /**
     * Same result as getCurrentLttMgr.
     */
    fun getConfLttMgr(): CmmConfLTTMgr? = getCurrentLttMgr()
}
