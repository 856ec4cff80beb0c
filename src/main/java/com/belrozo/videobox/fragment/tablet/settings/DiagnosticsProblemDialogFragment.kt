/*
 * Tablet dialog form of DiagnosticsProblemFragment that sends its result through
 * FragmentResultHelper. show stores feature, reason type, result target id and request code in the
 * arguments. It attaches the fragment at once, but only when FragmentShowChecker allows a fragment
 * with this TAG. onCreate registers the result target, and onViewCreated moves the view into an
 * AlertDialog that resizes on each layout. setTabletFragmentResult forwards a non-null bundle
 * after the base class sees it.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.DiagnosticsProblemFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

open class DiagnosticsProblemDialogFragment : DiagnosticsProblemFragment() {
    companion object {
        const val TAG = "DiagnosticsProblemDialogFragment"

        private const val STATE_REASON_TYPE = "State_Reason_Type"
        private const val STATE_FEATURE = "State_Feature"

        @JvmStatic
        fun show(
            fm: FragmentManager?,
            requestCode: Int,
            feature: Int,
            reasonType: Int,
            targetId: String?
        ) {
            if (FragmentShowChecker.shouldShow(fm, TAG, null)) {
                val fragment = DiagnosticsProblemDialogFragment()
                val bundle = Bundle()
                bundle.putInt(STATE_FEATURE, feature)
                bundle.putInt(STATE_REASON_TYPE, reasonType)
                bundle.putString("fragment_result_target_id", targetId)
                bundle.putInt("fragment_result_request_code", requestCode)
                fragment.setArguments(bundle)
                // showNow commits synchronously, so the fragment is attached by the time show
                // returns.
                fragment.showNow(fm!!, TAG)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResultHelper.registerResultTarget(this, getFragmentResultTargetId())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialog(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(
            0, 0, 0,
            VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(
                R.dimen.zm_padding_small_size
            )
        )
        val p: Dialog? = getDialog()
        // The view is placed in the dialog only when the fragment is shown as an AlertDialog;
        // adjustDialogSize then runs after every layout change.
        if (p is AlertDialog && getShowsDialog()) {
            p.setView(view)
            view.addOnLayoutChangeListener { view, i, i1, i2, i3, i4, i5, i6, i7 ->
                adjustDialogSize(
                    p
                )
            }
        }
    }

    override fun setTabletFragmentResult(bundle: Bundle?) {
        super.setTabletFragmentResult(bundle)

        // A null bundle still reaches super but is never delivered.
        if (bundle == null) {
            return
        }
        FragmentResultHelper.deliverResult(this, bundle)
    }
}
