/*
 * Decides whether a business may start while others are active. If it may not, it shows the dialog
 * tied to the first active blocker. showBlockDialogIfNeeded only turns the blocker returned by
 * checkAndShowBlockDialog into a Boolean. The blocker search walks the BusinessInfo list of the
 * wanted type in order, skips entries of the same type, and takes the first whose isActive is
 * true. Dialog button presses are passed to the optional listener, along with the type that
 * blocked the launch.
 */
package com.belrozo.videobox

import androidx.fragment.app.FragmentManager
import us.zoom.core.helper.LogHelper
import us.zoom.uicommon.fragment.BaseDialogFragment
import us.zoom.uicommon.interfaces.OnDialogButtonClickListener

object BusinessBlockDialLauncher {

    private const val TAG = "LaunchBusinessBlockDial"


    /**
     * 尝试弹出业务阻断的对话框，这个方式返回值为是否能弹出阻断界面
     * @param wantLaunch wantLaunch 需要检查是 否能够 启动的业务
     * @param blockDialListener blockDialListener 被阻断后，弹窗的事件回调
     */
    @JvmStatic
    @JvmOverloads
    fun showBlockDialogIfNeeded(
        wantLaunch: BusinessType,
        fragmentManager: FragmentManager,
        blockDialListener: BlockDialListener? = null
    ): Boolean {
        // True means a blocker was found, even if shouldShow kept the dialog from appearing.
        return checkAndShowBlockDialog(wantLaunch, fragmentManager, blockDialListener) != null
    }

    /**
     * 尝试弹出业务阻断的对话框，这个方式返回值为被阻断的业务类型
     * @param wantLaunch wantLaunch 需要检查是 否能够 启动的业务
     * @param blockDialListener blockDialListener 被阻断后，弹窗的事件回调
     */
    @JvmStatic
    @JvmOverloads
    fun checkAndShowBlockDialog(
        wantLaunch: BusinessType,
        fragmentManager: FragmentManager,
        blockDialListener: BlockDialListener? = null
    ): BusinessType? {
        val firstBlockBusinessInfo = findFirstBlockingInfo(wantLaunch)
        if (firstBlockBusinessInfo != null) {

            LogHelper.e(
                TAG,
                "checkAndShowBlockDialog wantLaunch=$wantLaunch firstBlockBusinessInfo=$firstBlockBusinessInfo"
            )
            // This wrapper lets the caller's listener learn which business did the blocking, not
            // just which button was pressed.
            showBlockDialog(
                wantLaunch, firstBlockBusinessInfo, fragmentManager,
                object : OnDialogButtonClickListener {
                    override fun onPositiveClick() {
                        blockDialListener?.onPositiveChoice(firstBlockBusinessInfo.businessType)
                    }

                    override fun onNegativeClick() {
                        blockDialListener?.onNegativeChoice(firstBlockBusinessInfo.businessType)
                    }
                }
            )
        }
        // Null means nothing active blocks wantLaunch, so the caller may go ahead.
        return firstBlockBusinessInfo?.businessType
    }

    private fun showBlockDialog(
        wantLaunch: BusinessType,
        blockBusinessInfo: BusinessType.BusinessInfo,
        fragmentManager: FragmentManager,
        listener: OnDialogButtonClickListener?
    ) {
        val why = blockBusinessInfo.businessType
        // The tag combines both types' toString values. For example, a clips launch blocked by a
        // meeting gives "ClipBusiness_MeetingBusiness".
        val tag = "${wantLaunch}_$why"
        // When shouldShow refuses this tag, nothing is shown, but the caller still gets the
        // blocker type.
        if (BaseDialogFragment.shouldShow(fragmentManager, tag, null)) {
            // 需要用户二次决策是否进行业务切换
            blockBusinessInfo.blockDialog.apply {
                // showNow adds the fragment synchronously under the same tag that shouldShow just
                // checked.
                setOnButtonClickListener(listener)
            }.showNow(fragmentManager, tag)
        }
    }

    /**
     * List order sets priority. ClipBusiness lists ClinicalNote, Meeting, then Sip, so with both a
     * meeting and a call active, the meeting dialog wins.
     */
    private fun findFirstBlockingInfo(wantLaunch: BusinessType): BusinessType.BusinessInfo? {
        val potentialBlocks = wantLaunch.getBusinessInfos()
        return potentialBlocks
            // 排除受自己阻断的场景，例如 A -> A受阻拦
            .filter { it.businessType != wantLaunch }
            .firstOrNull { it.businessType.isActive() }
    }

    /**
     * Both callbacks receive the blocking type, not the type that wanted to launch.
     */
    interface BlockDialListener {
        fun onPositiveChoice(blockType: BusinessType)
        fun onNegativeChoice(blockType: BusinessType)
    }
}
