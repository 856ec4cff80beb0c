/*
 * Presents the contact-ringtone picker as a tablet dialog and sends the pick back to the fragment
 * that opened it. The static show entry point writes the caller's result target id, request code
 * and original buddy JIDs into the arguments, then shows the dialog synchronously. When the
 * inherited picker reports a result, setTabletFragmentResult merges those launch arguments into
 * it, delivers it through FragmentResultHelper and closes the dialog.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.settings.ringtone.SelectContactRingtoneFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

class SelectContactRingtoneDialogFragment : SelectContactRingtoneFragment() {

    companion object {
        const val FRAGMENT_TAG = "SelectContactRingtoneDialogFragment"

        @JvmStatic
        fun show(
            fm: FragmentManager,
            selectRequestCode: Int,
            targetFragment: String,
            buddyJids: ArrayList<String>,
            arguments: Bundle?
        ) {
            // When shouldShow returns false for this tag, the call ends before any fragment is
            // created.
            if (!FragmentShowChecker.shouldShow(fm, FRAGMENT_TAG, null)) {
                return
            }
            // A caller-supplied bundle is reused and written into directly, so the keys put below
            // overwrite any entries with the same names that it already holds.
            val bundle = arguments ?: Bundle()
            bundle.putStringArrayList("original_buddy_jids", buddyJids)
            val dialog = SelectContactRingtoneDialogFragment()
            bundle.putString("fragment_result_target_id", targetFragment)
            bundle.putInt("fragment_result_request_code", selectRequestCode)
            dialog.arguments = bundle
            // showNow commits the transaction synchronously, so the dialog is attached to fm by
            // the time show returns.
            dialog.showNow(fm, FRAGMENT_TAG)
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
        // The content view is placed into the dialog only when it really is an AlertDialog shown
        // as a dialog. The layout listener then calls adjustDialogSize on every layout change of
        // the view, so the dialog is resized each time its content lays out again.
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
        // A null result returns here without delivering or dismissing, so the dialog stays open.
        // Otherwise putAll copies every launch argument into the result, and launch arguments
        // replace same-named keys from the picker's bundle. For example, the original_buddy_jids
        // given to show always reach the caller, together with the target id and request code.
        val result = fragmentArguments ?: return
        arguments?.let {
            result.putAll(it)
        }
        FragmentResultHelper.setResult(this, result)
        // The dialog is dismissed only after setResult has been called, so the result is delivered
        // before the fragment goes away.
        dismiss()
    }
}
