/*
 * Shows the emergency calling settings as a tablet dialog. show adds at most one instance under
 * TAG and passes no arguments. The view gets bottom padding and becomes the dialog's content, with
 * no resizing on layout changes and no result forwarding.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

class PhoneSettingEmergencyCallingDialogFragment : PhoneSettingEmergencyCallingFragment() {
    companion object {
        private const val TAG = "PhoneSettingEmergencyCallingDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // FragmentShowChecker gates on TAG, which prevents a second copy while one is present.
            if (FragmentShowChecker.shouldShow(fragmentManager, TAG, null)) {
                val fragment = PhoneSettingEmergencyCallingDialogFragment()
                fragment.showNow(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The padding comes from the fragment's own resources, so this must run while the fragment
        // is attached, which holds inside onViewCreated.
        view.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.zm_padding_small_size))
        val dialog = dialog
        if (dialog is AlertDialog && showsDialog) {
            dialog.setView(view)
        }
    }

}
