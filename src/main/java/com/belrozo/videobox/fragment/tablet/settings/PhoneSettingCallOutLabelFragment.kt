/*
 * Lets the user edit a call-out label and publishes the edited text as a FragmentResultEvent on
 * the shared event bus. The companion has three entry points: embedding in a FragmentHelper host,
 * a dialog in a child FragmentManager, or a SimpleActivity. All three pass the starting text under
 * RESULT_LABEL_TEXT. onViewCreated loads that text into the EditText, sets the Save button state,
 * then attaches listeners, so the button matches the initial text before any typing. Pressing Save
 * posts the text, hides the keyboard through a ZMActivity and dismisses the fragment.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SingleBundleUtils
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.eventbus.FragmentResultEvent
import us.zoom.core.interfaces.FragmentContainer
import us.zoom.libtools.eventbus.EventBusManager
import us.zoom.libtools.utils.ActivityUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentHelper
import us.zoom.videomeetings.R

class PhoneSettingCallOutLabelFragment : PhoneSettingCallOutBaseFragment() {
    companion object {
        private const val TAG = "PhoneSettingCallOutLabelFragment"
        /**
         * Argument key for the initial label; it is public so callers can build the same Bundle.
         */
        const val RESULT_LABEL_TEXT = "result_label_text"

        @JvmStatic
        fun show(fragment: Fragment?, labelText: String?) {
            // A FragmentHelper host gets the fragment embedded with its arguments. Any other
            // fragment, or null, falls through to a dialog in its child FragmentManager, which is
            // null when fragment is null.
            if (fragment is FragmentHelper) {
                fragment.showFragment(PhoneSettingCallOutLabelFragment().apply {
                    arguments = Bundle().apply {
                        putString(RESULT_LABEL_TEXT, labelText)
                    }
                })
            } else {
                showDialog(fragment?.childFragmentManager, labelText)
            }
        }

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager?, labelText: String?) {
            // SingleBundleUtils builds the same single-entry argument bundle that show builds by hand,
            // so the fragment reads it the same way whichever entry point opened it.
            val args = SingleBundleUtils.makeBundle(
                RESULT_LABEL_TEXT,
                labelText
            )
            FragmentHelper.showDialog(
                fragmentManager,
                PhoneSettingCallOutLabelFragment::class.java.name,
                args
            )
        }

        @JvmStatic
        fun showActivity(fragment: Fragment?, labelText: String?) {
            val args = SingleBundleUtils.makeBundle(
                RESULT_LABEL_TEXT,
                labelText
            )
            SimpleActivity.show(
                fragment,
                PhoneSettingCallOutLabelFragment::class.java.name,
                args,
                0,
                2
            );
        }
    }

    private var labelEditText: EditText? = null
    private var saveButton: Button? = null

    /**
     * Holds the starting text read from arguments; later edits live only in labelEditText, and
     * Save reads from there, not from this field.
     */
    private var labelText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.zm_fragment_pbx_setting_callout_label,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        labelEditText = view.findViewById(R.id.editNumber)
        saveButton = view.findViewById(R.id.btnSave)
        labelText = arguments?.getString(RESULT_LABEL_TEXT)
        labelEditText?.setText(labelText)
        // Run once here so an empty starting label leaves Save disabled before any keystroke.
        updateSaveButtonState()
        addListeners()
    }

    override fun initViews() {
        val titleView = titleView
        titleView?.text = context?.getString(R.string.zm_pbx_call_out_label_text_title_553196)
    }

    private fun addListeners() {
        labelEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }
        })
        // The fragment itself is the click handler; onClick routes by view id.
        saveButton?.setOnClickListener(this)
    }

    /**
     * Enabled state and styling are switched together. Missing or empty text gives a disabled,
     * gray button; any non-empty text, even only spaces, enables the normal style. It runs again
     * after every edit through the TextWatcher.
     */
    private fun updateSaveButtonState() {
        val labelText = labelEditText?.text?.toString()
        if (labelText.isNullOrEmpty()) {
            saveButton?.isEnabled = false
            saveButton?.setTextColor(context?.getColorStateList(R.drawable.zm_button_text_color_on_gray))
            saveButton?.background = context?.getDrawable(R.drawable.zm_button_happypath_gray)
        } else {
            saveButton?.isEnabled = true;
            saveButton?.setTextColor(context?.getColorStateList(R.drawable.zm_button_text_color_on_dark))
            saveButton?.background = context?.getDrawable(R.drawable.zm_button_happypath)
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btnSave -> {
                // Save is only enabled for non-empty text, so the label posted here is normally
                // non-empty; the result is posted before the fragment is dismissed.
                labelEditText?.text?.toString()?.let {
                    notifyLabel(it)
                    dismiss()
                }
            }
        }
    }

    private fun notifyLabel(
        label: String,
    ) {

        // On a tablet the result goes out through the fragment path, otherwise through the hosting
        // activity. Both post an identical FragmentResultEvent and hide the keyboard; they differ
        // only in where the ZMActivity comes from.
        if (ZmDeviceUtils.isTabletNew(activity)) {
            notifyLabelFromFragment(this as FragmentContainer, label)
        } else {
            notifyLabelFromActivity(activity, label)
        }
    }


    private fun notifyLabelFromFragment(
        container: FragmentContainer?,
        label: String?
    ) {
        // A null container posts nothing; the keyboard is hidden only when the container is a
        // Fragment whose activity is a ZMActivity.
        container?.apply {
            EventBusManager.getInstance().post(
                FragmentResultEvent(
                    label,
                    4
                )
            )
            if (this is Fragment) {
                val act = activity
                if (act is ZMActivity) {
                    ActivityUtils.hideSoftKeyboard(act)
                }
            }
        }
    }

    private fun notifyLabelFromActivity(
        activity: Activity?,
        label: String?
    ) {
        // With a null activity nothing is posted; otherwise the event goes out first, and the
        // keyboard is hidden only for a ZMActivity.
        activity?.apply {
            EventBusManager.getInstance().post(
                FragmentResultEvent(
                    label,
                    4
                )
            )
            if (this is ZMActivity) {
                ActivityUtils.hideSoftKeyboard(this)
            }
        }
    }

}
