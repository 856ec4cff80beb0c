/*
 * Shows a diagnostics photo preview as a sized dialog and hands results back through
 * FragmentResultHelper. show packs an optional file list, a result target id and a request code
 * into arguments and attaches the fragment at once. onCreate registers the fragment as a result
 * target. setTabletFragmentResult lets the base class handle a bundle first, then delivers any
 * non-null bundle through that helper.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.DiagnosticsBaseDialogFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

open class DiagnosticsPhotoPreviewDialogFragment: DiagnosticsBaseDialogFragment() {
    companion object {
        const val TAG: String = "DiagnosticsPhotoPreviewDialogFragment";

        private const val STATE_FILE_LIST: String = "State_File_List";

        @JvmStatic
        fun show(
            fm: FragmentManager?,
            requestCode: Int,
            fileList: ArrayList<String>?,
            targetId: String?
        ) {
            // FragmentShowChecker decides, by TAG, whether to show; when it declines, no fragment
            // is created.
            if (FragmentShowChecker.shouldShow(fm, TAG, null)) {
                val fragment = DiagnosticsPhotoPreviewDialogFragment()
                val bundle = Bundle()
                // A null file list leaves the key absent instead of storing null.
                fileList?.apply {
                    bundle.putStringArrayList(STATE_FILE_LIST, this)
                }
                bundle.putString("fragment_result_target_id", targetId)
                bundle.putInt("fragment_result_request_code", requestCode)
                fragment.arguments = bundle
                // showNow commits synchronously, so the fragment is attached by the time show
                // returns.
                fragment.showNow(fm!!, TAG)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResultHelper.registerResultTarget(this, fragmentResultTargetId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialog(requireContext(), 0.7f)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(
            0, 0, 0,
            VideoBoxApplication.getNonNullInstance().resources.getDimensionPixelSize(
                R.dimen.zm_padding_small_size
            )
        )
        val p = dialog
        // The view goes into the dialog only when the fragment is actually shown as an
        // AlertDialog. adjustDialogSize then reruns on every layout change, so the dialog size
        // follows the content.
        if (p is AlertDialog && showsDialog) {
            p.setView(view)
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    i: Int,
                    i1: Int,
                    i2: Int,
                    i3: Int,
                    i4: Int,
                    i5: Int,
                    i6: Int,
                    i7: Int
                ) {
                    adjustDialogSize(p)
                }
            })
        }
    }

    override fun setTabletFragmentResult(bundle: Bundle?) {
        super.setTabletFragmentResult(bundle)
        bundle?.apply {
            FragmentResultHelper.deliverResult(this@DiagnosticsPhotoPreviewDialogFragment, this)
        }
    }
}
