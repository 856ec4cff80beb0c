/*
 * Shows a dialog with a title, a message and up to two buttons, set up through a ZappDialogBuilder
 * block. showFromActivity runs the block, stores the resulting listeners in an activity-scoped
 * ZappDialogViewModel and hands the parcelable params to a new fragment through its arguments.
 * When the dialog is built, onCreateDialog reads the params back and onCreateView fetches the
 * listeners from that same ViewModel, after which onViewCreated fills in the texts and buttons. A
 * button tap runs its listener and then dismisses by default, and a cancel runs the cancel
 * listener.
 */
package us.zoom.zapp.customview.dialog.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import us.zoom.setVisible
import us.zoom.uicommon.fragment.BaseDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZappDialogBinding
import us.zoom.zapp.customview.dialog.ZappDialogBuilder
import us.zoom.zapp.customview.dialog.data.ZappDialogListeners
import us.zoom.zapp.customview.dialog.data.ZappDialogParams
import us.zoom.zapp.customview.dialog.viewModel.ZappDialogViewModel

class ZappDialogFragment : BaseDialogFragment() {

    companion object {
        private const val PARAMS_KEY = "ZappDialogParams"

        const val DEFAULT_TAG = "ZappDialog"

        fun showFromFragment(
            fragment: Fragment,
            dialogTag: String = DEFAULT_TAG,
            block: ZappDialogBuilder.() -> Unit
        ) {
            // Does nothing when the fragment is not attached to an activity, because activity is
            // then null.
            fragment.activity?.let { activity ->
                showFromActivity(activity, dialogTag, block)
            }
        }

        fun showFromActivity(
            activity: FragmentActivity,
            dialogTag: String = DEFAULT_TAG,
            block: ZappDialogBuilder.() -> Unit
        ) {
            val fm = activity.supportFragmentManager
            // When shouldShow returns false for this tag, no builder is run and the tag is passed
            // to dismiss instead.
            if (BaseDialogFragment.shouldShow(fm, dialogTag, null)) {
                val builder = ZappDialogBuilder()
                block.invoke(builder)
                // Listeners must be stored before showFragment, because showNow runs the
                // transaction at once and onCreateView reads them from the ViewModel during that
                // call.
                setListeners(activity, builder.getListeners())
                showFragment(fm, builder.getParams(), dialogTag)
            } else {
                dismiss(fm, dialogTag)
            }
        }

        private fun setListeners(activity: FragmentActivity, listeners: ZappDialogListeners) {
            // There is one ViewModel per activity, so each show from the same activity overwrites
            // the listeners left by the previous one.
            ViewModelProvider(activity)[ZappDialogViewModel::class.java].listeners = listeners
        }

        private fun showFragment(
            fragmentManager: FragmentManager,
            params: ZappDialogParams,
            dialogTag: String = DEFAULT_TAG
        ) {
            val host = ZappDialogFragment()
            host.arguments = Bundle().also { bundle ->
                bundle.putParcelable(PARAMS_KEY, params)
            }
            host.showNow(fragmentManager, dialogTag)
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager, tag: String): Boolean =
            BaseDialogFragment.dismiss(fragmentManager, tag)

        private fun handleFirstButtonClick(dialog: ZappDialogFragment, btn: Button, view: View) {
            dialog.listeners?.first?.invoke(dialog, btn)
            // Dismisses unless dismissOnFirst is exactly false: a null flag or missing params both
            // compare unequal to false, so the dialog closes, always after the listener has run.
            if (dialog.dialogParams?.dismissOnFirst != false) {
                dialog.dismiss()
            }
        }

        private fun handleSecondButtonClick(dialog: ZappDialogFragment, btn: Button, view: View) {
            dialog.listeners?.second?.invoke(dialog, btn)
            // Same rule as the first button, using dismissOnSecond.
            if (dialog.dialogParams?.dismissOnSecond != false) {
                dialog.dismiss()
            }
        }
    }

    // View bindings
    private var binding: ZappDialogBinding? = null

    // Listeners
    private var listeners: ZappDialogListeners? = null

    /**
     * Read from the arguments in onCreateDialog, and null when nothing was stored under
     * PARAMS_KEY.
     */
    private var dialogParams: ZappDialogParams? = null

    /**
     * A literal title takes priority over titleRes, so a non-null blank title such as "  " still
     * wins the elvis and hides the view even when titleRes is set. titleRes is resolved only when
     * title is null and the fragment has a context, and the message follows the same rule.
     */
    private fun updateTextViews() {
        (dialogParams?.title ?: dialogParams?.titleRes?.let { context?.getString(it) }).apply {
            if (isNullOrBlank()) {
                binding?.txtTitle?.setVisible(false)
            } else {
                binding?.txtTitle?.let { textView ->
                    textView.setVisible(true)
                    textView.text = this
                }
            }
        }

        (dialogParams?.message ?: dialogParams?.messageRes?.let { context?.getString(it) }).apply {
            if (isNullOrBlank()) {
                binding?.txtMessage?.setVisible(false)
            } else {
                binding?.txtMessage?.let { textView ->
                    textView.setVisible(true)
                    textView.text = this
                }
            }
        }
    }

    private fun bindFirstButton() {
        (dialogParams?.first ?: dialogParams?.firstRes?.let { context?.getString(it) }).apply {
            if (isNullOrBlank()) {
                binding?.btnFirst?.setVisible(false)
            } else {
                binding?.btnFirst?.let { button ->
                    button.setVisible(true)
                    button.text = this
                    // The click listener is attached only when the button is shown with text.
                    button.setOnClickListener { view ->
                        handleFirstButtonClick(this@ZappDialogFragment, button, view)
                    }
                }
            }
        }
    }

    private fun bindSecondButton() {
        (dialogParams?.second ?: dialogParams?.secondRes?.let { context?.getString(it) }).apply {
            if (isNullOrBlank()) {
                binding?.btnSecond?.setVisible(false)
            } else {
                binding?.btnSecond?.let { button ->
                    button.setVisible(true)
                    button.text = this
                    button.setOnClickListener { view ->
                        handleSecondButtonClick(this@ZappDialogFragment, button, view)
                    }
                }
            }
        }
    }

    /**
     * Depends on dialogParams from onCreateDialog and on binding from onCreateView, so it is
     * called only from onViewCreated.
     */
    private fun updateViews() {
        updateTextViews()
        bindFirstButton()
        bindSecondButton()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The cancel listener runs before the base class handles the cancel, and it is not invoked
        // when a button dismisses the dialog.
        listeners?.cancel?.invoke(this)
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.ZMDialog_Material)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogParams = arguments?.getParcelable(PARAMS_KEY)
        // Applied only when the flag is set; a null value leaves the dialog's default behaviour.
        dialogParams?.cancelOnTouchOutside?.let { dialog.setCanceledOnTouchOutside(it) }

        val window = dialog.getWindow()
        if (window != null) {
            window.also { w ->
                val width = ViewGroup.LayoutParams.WRAP_CONTENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Both dimensions are WRAP_CONTENT, so the window is sized by its content.
                w.attributes = w.attributes.also { wl ->
                    wl.width = width
                    wl.height = height
                }
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ZappDialogBinding.inflate(inflater, container, false)
        // This is the same activity-scoped ViewModel that setListeners writes, so it returns the
        // listeners from the latest show call in this activity.
        ViewModelProvider(requireActivity())[ZappDialogViewModel::class.java].let { vm ->
            listeners = vm.listeners
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }
}
