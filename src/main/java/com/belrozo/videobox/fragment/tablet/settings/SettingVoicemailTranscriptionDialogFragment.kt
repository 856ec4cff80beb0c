/*
 * Hosts the voicemail transcription language screen inside a tablet dialog. The static show entry
 * point stores the result target id and request code in the arguments, then shows the dialog
 * synchronously. onViewCreated pads the content and places it into the AlertDialog, but adds no
 * layout listener, so this dialog is never resized afterwards. Each language the user picks
 * reaches the caller through setTabletFragmentResult.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

class SettingVoicemailTranscriptionDialogFragment : SettingVoicemailTranscriptionFragment() {
    companion object {
        private const val TAG5 = "SettingVoicemailTranscriptionDialogFragment"

        @JvmStatic
        fun show(fm: FragmentManager, requestCode: Int, resultTargetId: String) {
            // TAG5 is used both for the shouldShow check and as the tag for showNow.
            if (!FragmentShowChecker.shouldShow(fm, TAG5, null)) {
                return
            }
            val newFragment = SettingVoicemailTranscriptionDialogFragment()
            val args = Bundle()
            args.putString("fragment_result_target_id", resultTargetId)
            args.putInt("fragment_result_request_code", requestCode)
            newFragment.arguments = args
            newFragment.showNow(fm, TAG5)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DialogUtils.createDialogForTablet(requireContext(), 0.7f)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom padding comes from the fragment's own resources.
        view.setPadding(
            0, 0, 0,
            resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )
        val dlg = dialog
        if (dlg is AlertDialog && showsDialog) {
            dlg.setView(view)
        }
    }

    override fun setTabletFragmentResult(args: Bundle?) {
        // A null bundle is ignored. The dialog is not dismissed after delivering, so every later
        // pick sends another result.
        if (args == null) return
        FragmentResultHelper.setResult(this, args)
    }
}
