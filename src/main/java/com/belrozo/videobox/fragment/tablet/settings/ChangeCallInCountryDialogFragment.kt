/*
 * Shows the call-in country picker inherited from ChangeCallInCountryFragment as a tablet dialog
 * and hands its choice back as a fragment result. show creates the fragment with the result target
 * id and request code as arguments. onCreateDialog builds the tablet dialog, and onViewCreated
 * places the inherited view into it and keeps its size updated. setTabletFragmentResult forwards
 * any non-null result through FragmentResultHelper.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.ChangeCallInCountryFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

/**
 * 修改拨入国家/地区的对话框（Tablets）
 */
open class ChangeCallInCountryDialogFragment : ChangeCallInCountryFragment() {
    
    companion object {
        const val TAG = "ChangeCallInCountryDialogFragment"
        
        /**
         * 显示为对话框
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, requestCode: Int, resultTargetId: String?) {
            // Does nothing when FragmentShowChecker.shouldShow rejects this TAG for the given
            // manager.
            if (!FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
                return
            }
            
            val args = Bundle().apply {
                putString("fragment_result_target_id", resultTargetId)
                putInt("fragment_result_request_code", requestCode)
            }
            val fragment = ChangeCallInCountryDialogFragment().apply {
                arguments = args
            }
            // showNow commits synchronously, so the fragment is attached when show returns.
            fragment.showNow(fragmentManager, TAG)
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DialogUtils.createDialogForTablet(requireContext(), 0.7f)
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置底部 padding
        view.setPadding(
            0,
            0,
            0,
            VideoBoxApplication.getNonNullInstance().resources
                .getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )
        
        // Only an AlertDialog that is actually shown as a dialog gets the view set into it;
        // adjustDialogSize then runs again on every layout change of that view.
        if (dialog is AlertDialog) {
            val dialogInstance = dialog as AlertDialog
            if (showsDialog) {
                dialogInstance.setView(view)
                
                // 调整对话框尺寸
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        adjustDialogSize(dialogInstance)
                    }
                })
            }
        }
    }
    
    /**
     * The parent's handling runs for every call first; after that a null bundle stops here and
     * only a non-null one is published as a fragment result.
     */
    override fun setTabletFragmentResult(bundle: Bundle?) {
        super.setTabletFragmentResult(bundle)
        bundle ?: return
        
        // 传递结果
        FragmentResultHelper.setFragmentResult(this, bundle)
    }
}
