/*
 * Tablet dialog around PhoneSettingCallOutFragment, created by show at most once per TAG check.
 * onCreateDialog supplies the tablet dialog from DialogUtils. After the base view setup,
 * onViewCreated adds bottom padding and puts the inherited view into the dialog when that dialog
 * is an AlertDialog.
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

/**
 * Dialog 版本的呼出设置页面（平板）。
 * 基于 PhoneSettingCallOutFragment
 */
class PhoneSettingCallOutDialogFragment : PhoneSettingCallOutFragment() {

    companion object {
        private const val TAG = "PhoneSettingCallOutDialogFragment"

        @JvmStatic
        fun show(fm: FragmentManager) {
            if (!FragmentShowChecker.shouldShow(fm, TAG, null)) {
                return
            }

            val fragment = PhoneSettingCallOutDialogFragment()
            // showNow attaches the fragment synchronously, with no arguments bundle.
            fragment.showNow(fm, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DialogUtils.createDialogForTablet(requireContext(), 0.7f)
        return dialog
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Base setup runs first, so title styling, button listeners and event-bus registration are
        // in place before the dialog-specific padding and view.
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(
            0,
            0,
            0,
            resources
                .getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )
        val dialog: Dialog? = dialog
        if (dialog is AlertDialog) {
            val alertDialog = dialog as AlertDialog
            if (showsDialog) {
                alertDialog.setView(view)
            }
        }
    }
}
