/*
 * Exposes meeting status flags, codes, values and proctoring info as members with defaults. An
 * implementation that overrides nothing reports every flag as false, every code and value as 0,
 * and no proctoring context.
 */
package us.zoom.share.base.provider

import com.belrozo.videobox.confapp.ConfAppProtos

interface MeetingStatusProvider {

    val isStatusReady: Boolean get() = false

    fun getStatusFlags(confInstanceType: Int): Long {
        return 0
    }

    val isStatusActive: Boolean get() = false

    fun setStatusFlag(flag: Int) {}

    val isStatusChanged: Boolean get() = false

    val isStatusLocked: Boolean
        get() = false

    fun getStatusValue(confInstanceType: Int, shareSourceId: Long): Long {
        return 0
    }

    val isStatusPending: Boolean get() = false

    val isStatusOpen: Boolean get() = false

    val statusCode: Int get() = 0

    val isStatusNotified: Boolean get() = false

    val isStatusCleared: Boolean get() = false

    val isStatusSupported: Boolean get() = false

    val isStatusVisible: Boolean get() = false

    /**
     * Nullable, with a default of null. It is independent of isProctoringEnabled, which has its
     * own default of false.
     */
    val proctoringContext: ConfAppProtos.CmmProctoringModeContext?
        get() = null

    val isProctoringEnabled: Boolean
        get() = false

    val isStatusRequired: Boolean get() = false

    val isStatusEnabled: Boolean get() = false

    val isPTLogin: Boolean
        get() = false
}
