/*
 * Presents DiagnosticsProductFragment as a tablet dialog and sends its result back to a registered
 * target. show passes the feature, a result target id and a request code through the arguments.
 * onCreate registers this fragment under fragmentResultTargetId, and setTabletFragmentResult
 * forwards each non-null result through FragmentResultHelper.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.DiagnosticsProductFragment

import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

open class DiagnosticsProductDialogFragment : DiagnosticsProductFragment() {
    companion object {
        const val TAG = "DiagnosticsProductDialogFragment"
        private const val STATE_FEATURE = "State_Feature"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, requestCode: Int, feature: Int, resultTargetId: String?) {
            // FragmentShowChecker is asked about TAG first, so repeated calls do not stack
            // duplicate dialogs. showNow then adds the fragment synchronously.
            if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
                val fragment = DiagnosticsProductDialogFragment()

                val args = Bundle()
                args.putInt(STATE_FEATURE, feature)
                // These literal keys carry the result target and request code that the parent
                // class and FragmentResultHelper use to route the result.
                args.putString("fragment_result_target_id", resultTargetId)
                args.putInt("fragment_result_request_code", requestCode)

                fragment.arguments = args
                fragment.showNow(fragmentManager, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, before any result can be set, so the target already
        // exists when setTabletFragmentResult runs.
        FragmentResultHelper.registerResultTarget(this, fragmentResultTargetId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(
            0, 0, 0,
            VideoBoxApplication.getNonNullInstance().resources
                .getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )

        val dialog = dialog
        // The view only becomes dialog content when an AlertDialog is actually showing. Every
        // later layout change calls adjustDialogSize, so the dialog follows content size changes.
        if (dialog is AlertDialog && showsDialog) {
            dialog.setView(view)
            view.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int -> adjustDialogSize(dialog) }
        }
    }

    override fun setTabletFragmentResult(result: Bundle?) {
        super.setTabletFragmentResult(result)
        // A null result is not forwarded, although super still receives it.
        if (result == null) {
            return
        }
        FragmentResultHelper.setFragmentResult(this, result)
    }
}
