/*
 * Models the closed set of businesses that can keep one another from starting. Each type reports
 * through isActive whether it is running now. Each also lists, as BusinessInfo entries, the types
 * that would block it, each paired with the dialog to show. The base list holds only clinical
 * notes, so every type except ClinicalNoteBusiness, which returns an empty list, checks clinical
 * notes first; subtypes append their own blockers after it. toString yields the bare class name,
 * which the dialog tags and logs rely on.
 */
package com.belrozo.videobox

import android.widget.Toast
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import us.zoom.module.api.IMainService
import us.zoom.uicommon.fragment.BaseDialogFragment
import us.zoom.uicommon.widget.ToastUtils
import us.zoom.videomeetings.R

sealed class BusinessType {
    /**
     * 业务是否处于活跃状态。
     */
    abstract fun isActive(): Boolean

    /**
     * 当WantLaunch 业务启动需要做阻断的时候，应该返回这个业务的阻断业务列表
     */
    open fun getBusinessInfos(): List<BusinessInfo> =
        arrayListOf(
            BusinessInfo(
                ClinicalNoteBusiness,
                us.zoom.clinical.notes.dialog.ClinicalNotesBlockDialog()
            )
        )

    /**
     *  start in audio call
     */
    data object SipBusiness : BusinessType() {
        // The order is clinical notes, then clips.
        override fun getBusinessInfos(): List<BusinessInfo> =
            super.getBusinessInfos() + arrayListOf(
                BusinessInfo(
                    ClipBusiness,
                    com.belrozo.videobox.dialog.SipBlockedByClipsDialog()
                )
            )

        override fun isActive(): Boolean {
            return CmmSIPCallManager.getInstance().hasActiveCall()
        }

        // This toast path does not use the dialog list. It checks clinical notes through the
        // common app and then the clips process, and shows at most one toast. It returns true when
        // a toast was shown; it never checks for a running meeting.
        @JvmStatic
        fun showBlockingToast(): Boolean {
            val service = ZmPTApp.getInstance().getCommonApp()
            if (service.isClinicalNoteMeetingInProgress()) {
                ToastUtils.show(R.string.zm_clinical_notes_running_dialog_message_771655, Toast.LENGTH_LONG)
                return true
            }
            if (VideoBoxApplication.getNonNullSelfInstance().isZClipsProcessRunning()) {
                ToastUtils.show(R.string.zm_clips_block_start_other_feature_message_453189, Toast.LENGTH_LONG)
                return true
            }
            return false
        }
    }

    /**
     *  start { in meeting }
     */
    data object MeetingBusiness : BusinessType() {
        override fun getBusinessInfos(): List<BusinessInfo> =
            super.getBusinessInfos() + arrayListOf(
                BusinessInfo(
                    ClipBusiness,
                    com.belrozo.videobox.dialog.MeetingBlockedByClipsDialog()
                )
            )

        override fun isActive(): Boolean {
            // Active for as long as the conference process is running.
            return VideoBoxApplication.getNonNullSelfInstance().isConfProcessRunning()
        }
    }

    /**
     * 临床笔记的启动不受其他业务阻断
     */
    data object ClinicalNoteBusiness : BusinessType() {
        override fun getBusinessInfos(): List<BusinessInfo> = arrayListOf()

        override fun isActive(): Boolean {
            // A missing IMainService counts as inactive.
            return ModuleLocator.getService(IMainService::class.java)?.isClinicalNoteMeetingInProgress() ?: false
        }
    }

    /**
     * DirectShare 业务，目前不会处于活跃状态
     */
    data object DirectShareBusiness : BusinessType() {
        override fun getBusinessInfos(): List<BusinessInfo> =
            super.getBusinessInfos() + arrayListOf(
                BusinessInfo(
                    ClipBusiness,
                    com.belrozo.videobox.dialog.DirectShareBlockedByClipsDialog()
                )
            )

        /**
         * Because this is always false, it can never block anything, and no list names it as a
         * blocker.
         */
        override fun isActive(): Boolean {
            return false
        }
    }

    /**
     * clips 的启动受以下业务阻断:
     * - Clinical Notes
     * - Meeting
     * - Sip
     */
    data object ClipBusiness : BusinessType() {
        /**
         * The order is clinical notes, meeting, then SIP.
         */
        override fun getBusinessInfos(): List<BusinessInfo> =
            super.getBusinessInfos() + arrayListOf(
                BusinessInfo(
                    MeetingBusiness,
                    com.belrozo.videobox.dialog.ClipsBlockedByMeetingDialog()
                ),
                BusinessInfo(
                    SipBusiness,
                    com.belrozo.videobox.dialog.ClipsBlockedBySipDialog()
                )
            )

        override fun isActive(): Boolean {
            return VideoBoxApplication.getNonNullSelfInstance().isZClipsProcessRunning()
        }
    }

    /**
     * 业务切换信息模型, 包含具体的业务项，以及对应的弹窗信息。
     *
     * @property businessType 阻断启动的业务
     * @property blockDialog 被阻断时展示的弹窗
     */
    data class BusinessInfo(
        val businessType: BusinessType,
        val blockDialog: BaseDialogFragment
    )

    /**
     * Gives names such as "SipBusiness", which feed the dialog tag in BusinessBlockDialLauncher.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }
}
