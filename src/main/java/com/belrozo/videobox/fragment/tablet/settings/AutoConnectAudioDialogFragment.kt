/*
 * Shows a dialog fragment whose own view is placed inside an AlertDialog and resized whenever its
 * layout changes. The static entry point creates it only when `shouldShow` allows it for its tag,
 * passes the result target id and request code as arguments, and commits it synchronously with
 * `showNow`. On creation it registers under the target id for fragment results.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.AdjustableDialogFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

open class AutoConnectAudioDialogFragment : AdjustableDialogFragment() {
    companion object {
        const val TAG = "AutoConnectAudioDialogFragment"

        @JvmStatic
        fun showAutoConnectDialog(fm: FragmentManager, requestCode: Int, fragmentResultTargetId: String?) {
            if (FragmentShowChecker.shouldShow(fm, TAG, null)) {
                val fragment = AutoConnectAudioDialogFragment()
                val args = Bundle()
                args.putString("fragment_result_target_id", fragmentResultTargetId)
                args.putInt("fragment_result_request_code", requestCode)
                fragment.arguments = args
                fragment.showNow(fm, TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The ratio 0.7f / 1.0f evaluates to 0.7.
        return DialogUtils.createDialog(requireContext(), 0.7f / 1.0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds small bottom padding only.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().resources.getDimensionPixelSize(R.dimen.zm_padding_small_size))
        val dialog = dialog
        // Only when hosted in an AlertDialog and shown as a dialog is the view placed in it. Each
        // later layout change calls `adjustDialogSize` again, so the dialog follows content size
        // changes.
        if (dialog is AlertDialog && showsDialog) {
            dialog.setView(view)
            view.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int -> adjustDialogSize(dialog) }
        }
    }
}
