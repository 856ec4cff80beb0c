/*
 * Shows the group notification settings for one chat session as a tablet dialog. The static show
 * entry point stores the session id and mucType next to the result target id and request code,
 * then shows the dialog synchronously. onViewCreated pads the content, places it inside the
 * AlertDialog and resizes the dialog on each layout change. setTabletFragmentResult keeps the
 * parent's handling and also forwards any non-null result through FragmentResultHelper.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.MMNotificationGroupSettingsFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

class MMNotificationGroupSettingsDialogFragment : MMNotificationGroupSettingsFragment() {
    companion object {
        const val FRAGMENT_TAG = "MMNotificationGroupSettingsDialogFragment"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            requestFragmentId: String?,
            sessionId: String,
            mucType: Int,
            requestCode: Int
        ) {
            // takeIf yields null when shouldShow returns false, and the elvis return then ends
            // show with nothing created.
            val fm = fragmentManager.takeIf {
                FragmentShowChecker.shouldShow(it, FRAGMENT_TAG, null)
            } ?: return

            // A fresh bundle is built on every call, so no caller state is shared between dialogs.
            val bundle = Bundle().apply {
                putString("sessionId", sessionId)
                putInt("mucType", mucType)
                putString("fragment_result_target_id", requestFragmentId)
                putInt("fragment_result_request_code", requestCode)
            }

            // The arguments are set inside apply before showNow, so they are in place when the
            // fragment's lifecycle starts.
            MMNotificationGroupSettingsDialogFragment().apply {
                arguments = bundle
                showNow(fm, FRAGMENT_TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialogForTablet(requireContext(), 0.7F)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = VideoBoxApplication.getNonNullInstance()
        view.setPadding(
            0,
            0,
            0,
            app.resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )

        val dialog = dialog
        // The view is placed into the dialog only when it is an AlertDialog shown as a dialog, and
        // the listener then resizes it on every layout change.
        if (dialog is AlertDialog && this.showsDialog) {
            dialog.setView(view)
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

    override fun setTabletFragmentResult(fragmentArguments: Bundle?) {
        // The parent's implementation runs even for a null bundle. Only the forwarding below is
        // skipped when the bundle is null, and the dialog is not dismissed here.
        super.setTabletFragmentResult(fragmentArguments)
        fragmentArguments ?: return
        FragmentResultHelper.setResult(this, fragmentArguments)
    }
}
