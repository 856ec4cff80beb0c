/*
 * Wraps DisplayNameFragment as a tablet dialog whose result goes back through
 * FragmentResultHelper. show stores the result target id and request code in the arguments and
 * adds the dialog once per TAG. Unlike the sibling dialogs, no registerResultTarget call is made
 * here, so setTabletFragmentResult forwards each non-null result without registering a target
 * first.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.fragment.DisplayNameFragment

import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

open class DisplayNameDialogFragment : DisplayNameFragment() {
    companion object {
        const val TAG = "DisplayNameDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, requestCode: Int, resultTargetId: String?) {
            // Skips showing when FragmentShowChecker reports that TAG should not be shown, for
            // instance when one is already present.
            if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
                val fragment = DisplayNameDialogFragment()

                val args = Bundle()
                args.putString("fragment_result_target_id", resultTargetId)
                args.putInt("fragment_result_request_code", requestCode)

                fragment.arguments = args
                fragment.showNow(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding is applied only when a context is available. With no context the view keeps its
        // existing padding.
        context?.let {
            view.setPadding(
                0, 0, 0,
                it.resources
                    .getDimensionPixelSize(R.dimen.zm_padding_small_size)
            )
        }

        val dialog = dialog
        // The view becomes the AlertDialog's content, and each layout change re-runs
        // adjustDialogSize so the dialog tracks its content.
        if (dialog is AlertDialog && showsDialog) {
            dialog.setView(view)
            view.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int -> adjustDialogSize(dialog) }
        }
    }

    override fun setTabletFragmentResult(result: Bundle?) {
        super.setTabletFragmentResult(result)
        // Super still sees a null result, but only non-null results are forwarded.
        if (result == null) {
            return
        }
        FragmentResultHelper.setFragmentResult(this, result)
    }
}
