/*
 * Shows the address-book settings screen as a tablet dialog. The static show entry point stores
 * the caller's result target id and request code in the arguments, then shows the dialog
 * synchronously. onCreate registers this fragment as a result target under fragmentResultTargetId.
 * onViewCreated pads the content, places it inside the AlertDialog and resizes the dialog each
 * time the content lays out again.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.IMAddrBookSettingFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

class IMAddrBookSettingDialogFragment : IMAddrBookSettingFragment() {
    companion object {
        const val FRAGMENT_TAG = "IMAddrBookSettingDialogFragment"

        @JvmStatic
        fun show(fm: FragmentManager, requestCode: Int, targetResultId: String?) {
            // When shouldShow returns false for this tag, no fragment is created and nothing is
            // shown.
            if (FragmentShowChecker.shouldShow(fm, FRAGMENT_TAG, null)) {
                val newFragment = IMAddrBookSettingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("fragment_result_target_id", targetResultId)
                        putInt("fragment_result_request_code", requestCode)
                    }
                }
                // showNow commits synchronously, so the fragment is attached before show returns.
                newFragment.showNow(fm, FRAGMENT_TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate also runs when the fragment is rebuilt from saved state, so the registration is
        // made again on every re-creation.
        FragmentResultHelper.registerResultTarget(this, fragmentResultTargetId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialogForTablet(requireContext(), 0.7F)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = VideoBoxApplication.getNonNullInstance()
        // The bottom padding is read from the application's resources rather than from the
        // fragment's context.
        view.setPadding(
            0,
            0,
            0,
            app.resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )

        val dialog = dialog
        if (dialog is AlertDialog && this.showsDialog) {
            dialog.setView(view)
            // adjustDialogSize runs on every layout change, so the dialog keeps matching its
            // content as it changes.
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
                    adjustDialogSize(dialog)
                }
            })
        }
    }
}
