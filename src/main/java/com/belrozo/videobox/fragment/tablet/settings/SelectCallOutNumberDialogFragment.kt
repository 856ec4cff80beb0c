/*
 * Displays SelectCallOutNumberFragment as a tablet dialog and routes its selection back to whoever
 * opened it. show packs the result target id and request code into the arguments and adds the
 * fragment synchronously, at most once per TAG. onCreate registers the fragment as a result
 * target. After the superclass handles a result, setTabletFragmentResult forwards any non-null one
 * through FragmentResultHelper.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.SelectCallOutNumberFragment

import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

open class SelectCallOutNumberDialogFragment : SelectCallOutNumberFragment() {
    companion object {
        const val TAG = "SelectCallOutNumberDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, requestCode: Int, resultTargetId: String?) {
            // FragmentShowChecker is checked against TAG so that only one selection dialog is
            // shown at a time.
            if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
                val fragment = SelectCallOutNumberDialogFragment()

                val args = Bundle()
                args.putString("fragment_result_target_id", resultTargetId)
                args.putInt("fragment_result_request_code", requestCode)

                fragment.arguments = args
                fragment.showNow(fragmentManager, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate ensures the target exists before the user picks a number and a
        // result is set.
        FragmentResultHelper.registerResultTarget(this, fragmentResultTargetId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The padding comes from the application's resources, so it does not depend on this
        // fragment's context.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().resources.getDimensionPixelSize(R.dimen.zm_padding_small_size))
        val dialog = dialog
        // The view is installed in the dialog only when an AlertDialog is showing. The layout
        // listener then resizes the dialog whenever the content's layout changes.
        if (dialog is AlertDialog && showsDialog) {
            dialog.setView(view)
            view.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int -> adjustDialogSize(dialog) }
        }
    }

    override fun setTabletFragmentResult(result: Bundle?) {
        super.setTabletFragmentResult(result)
        // A null result stops here after super has handled it, so FragmentResultHelper only ever
        // receives non-null bundles.
        if (result == null) {
            return
        }
        FragmentResultHelper.setFragmentResult(this, result)
    }
}
