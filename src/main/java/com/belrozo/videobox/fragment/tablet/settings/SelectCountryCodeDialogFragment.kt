/*
 * Shows the country-code picker as a tablet dialog with its own layout. The static show entry
 * point passes the result target id, request code, the list of country codes to offer and the
 * supportSip flag through the arguments. Tapping the root view dismisses the dialog, and
 * btnCancel2 calls onKeyboardClosed after the parent's click handling. Results from the inherited
 * picker are forwarded through FragmentResultHelper as they are, and the dialog is not closed
 * here.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.CountryCodeItem
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.SelectCountryCodeFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

class SelectCountryCodeDialogFragment : SelectCountryCodeFragment() {
    companion object {
        const val FRAGMENT_TAG = "SelectCountryCodeDialogFragment"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            requestFragmentId: String?,
            requestCode: Int,
            list: ArrayList<CountryCodeItem>?,
            supportSip: Boolean
        ) {
            // takeIf yields null when shouldShow returns false, and the elvis return then stops
            // before any bundle or fragment is built.
            val fm = fragmentManager.takeIf {
                FragmentShowChecker.shouldShow(it, FRAGMENT_TAG, null)
            } ?: return

            val bundle = Bundle().apply {
                putString("fragment_result_target_id", requestFragmentId)
                putInt("fragment_result_request_code", requestCode)
                // The whole list is stored as a single Serializable value under
                // supportCountryCodes.
                putSerializable("supportCountryCodes", list)
                putBoolean("supportSip", supportSip)
            }

            // apply sets the arguments before showNow, so the fragment has them from its first
            // lifecycle callback.
            SelectCountryCodeDialogFragment().apply {
                arguments = bundle
                showNow(fm, FRAGMENT_TAG)
            }
        }
    }

    /**
     * Replaces the inherited layout with zm_new_select_country_code.
     */
    override fun getLayoutResId(): Int {
        return R.layout.zm_new_select_country_code
    }

    /**
     * super is not called, so the base setupViews does not run for this dialog. Only the root
     * click handler is installed.
     */
    override fun setupViews() {
        // Tapping outside the content closes the dialog
        rootView?.setOnClickListener {
            dismissDialog()
        }
    }

    override fun onClick(v: View) {
        // The parent's handling of v runs first, and btnCancel2 then also calls onKeyboardClosed.
        super.onClick(v)
        when (v.id) {
            R.id.btnCancel2 -> onKeyboardClosed()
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
        // The view goes into the dialog only for an AlertDialog shown as a dialog.
        // adjustDialogSize then runs on each layout change.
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
        // A non-null result is sent unchanged, with no launch arguments merged in and no dismiss,
        // so the dialog stays open after it is delivered.
        fragmentArguments ?: return
        FragmentResultHelper.setResult(this, fragmentArguments)
    }
}
