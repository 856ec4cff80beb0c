/*
 * Collects a verification code for a call-out phone number, sends it as a VerifyCodeRequestEvent
 * and reacts to the outcome reported through IDataServiceListenerUI. The companion opens it
 * embedded in a FragmentHelper host, as a dialog, or in a SimpleActivity, always passing
 * format_number and VERIFY_TYPE. Submitting shows a waiting dialog, and the listener callback
 * dismisses it. An errorCode of 0 posts VerifyCodeSuccessEvent; any other code opens an error
 * dialog whose second button resubmits the code. The listener is added in onViewCreated and
 * removed in onDestroy, so results arrive only while it is registered.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.eventbus.VerifyCodeRequestEvent
import com.belrozo.videobox.eventbus.VerifyCodeSuccessEvent
import com.belrozo.videobox.fragment.settings.ServiceProvider
import com.belrozo.videobox.sip.server.IDataServiceListenerUI
import us.zoom.core.helper.ZmLog
import us.zoom.libtools.eventbus.EventBusManager
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentHelper
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R

class PhoneSettingCallOutVerifyCodeFragment : PhoneSettingCallOutBaseFragment() {
    companion object {
        private const val TAG = "PhoneSettingCallOutVerifyCodeFragment"

        @JvmStatic
        fun show(fragment: Fragment?, formatNumber: String, verifyType: Int) {
            // Same routing as the label screen: a FragmentHelper host embeds the fragment, and
            // anything else gets a dialog in its child FragmentManager.
            if (fragment is FragmentHelper) {
                fragment.showFragment(PhoneSettingCallOutVerifyCodeFragment().apply {
                    arguments = Bundle().apply {
                        putString("format_number", formatNumber)
                        putInt("VERIFY_TYPE", verifyType)
                    }
                })
            } else {
                showInManager(fragment?.childFragmentManager, formatNumber, verifyType)
            }
        }

        @JvmStatic
        fun showInManager(fragmentManager: FragmentManager?, formatNumber: String, verifyType: Int) {
            val args = Bundle().apply {
                putString("format_number", formatNumber)
                putInt("VERIFY_TYPE", verifyType)
            }
            FragmentHelper.showDialog(
                fragmentManager,
                PhoneSettingCallOutVerifyCodeFragment::class.java.name,
                args
            )
        }

        @JvmStatic
        fun showInActivity(fragment: Fragment?, formatNumber: String, verifyType: Int) {
            val args = Bundle().apply {
                putString("format_number", formatNumber)
                putInt("VERIFY_TYPE", verifyType)
            }
            SimpleActivity.show(
                fragment,
                PhoneSettingCallOutVerifyCodeFragment::class.java.name,
                args,
                0,
                2
            );
        }
    }

    private var securityText: TextView? = null
    private var verifyCodeEditText: EditText? = null
    private var confirmButton: Button? = null
    private var formatNumber: String? = null
    /**
     * Selects both the explanatory text and the retry button label. A value of 1 picks the call-me
     * strings; any other value picks the text strings. It is 0 when no argument is supplied.
     */
    private var verifyType: Int = 0

    /**
     * Kept in a field so the same instance passed to addListener can be removed in onDestroy.
     */
    private val dataServiceListener: IDataServiceListenerUI.DataServiceListener = object :
        IDataServiceListenerUI.DataServiceListener {


        override fun onRequestVerificationResult(errorCode: Int, reqId: String?, updateId: String?) {
            // Dismissed first on every outcome, so the waiting dialog opened by submitVerifyCode
            // closes with any response.
            dismissWaitingDialog()
            ZmLog.e(
                TAG,
                "requestVerificationInfo begin , %d",
                errorCode
            )
            when (errorCode) {
                0 -> {
                    EventBusManager.getInstance().post(VerifyCodeSuccessEvent())
                }
                // Error code 6702 gets its own tip string; every other nonzero code shares the
                // general tip.
                6702 -> {
                    val errorTips = getString(R.string.zm_pbx_call_out_phone_verify_code_error_tips1_553196)
                    showErrorFromActivity(this@PhoneSettingCallOutVerifyCodeFragment,errorTips)
                }
                else -> {
                    val errorTips = getString(R.string.zm_pbx_call_out_phone_verify_code_error_tips_553196)
                    showErrorFromActivity(this@PhoneSettingCallOutVerifyCodeFragment,errorTips)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.zm_fragment_pbx_setting_callout_verify_code,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        securityText = view.findViewById(R.id.txtPhoneSecurity)
        verifyCodeEditText = view.findViewById(R.id.editVerifyCode)
        confirmButton = view.findViewById(R.id.btnConfirm)
        formatNumber =
            arguments?.getString("format_number").toString()
        // getInt already returns 0 for a missing key; the elvis only covers null arguments.
        verifyType = arguments?.getInt("VERIFY_TYPE") ?: 0
        var securityTextString = "";
        securityTextString = if (verifyType == 1){
            getString(R.string.zm_pbx_call_out_verify_code_call_me_msg_781014)
        }else{
            getString(R.string.zm_pbx_call_out_verify_code_msg_755350)
        }
        securityText?.text = securityTextString;
        addListeners()
        (ServiceProvider.getService(IDataServiceListenerUI.Companion) as IDataServiceListenerUI).addListener(
            dataServiceListener
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (ServiceProvider.getService(IDataServiceListenerUI.Companion) as IDataServiceListenerUI).removeListener(
            dataServiceListener
        )
    }

    override fun initViews() {
        val titleView = titleView
        titleView?.text = context?.getString(R.string.zm_pbx_call_out_phone_text_title_553196)
    }

    private fun addListeners() {
        verifyCodeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmButtonState()
            }
        })
        confirmButton?.setOnClickListener(this)
    }

    /**
     * Same empty-versus-non-empty rule as the label screen. It is called only from the
     * TextWatcher, so before the first edit the button keeps the state the layout gives it.
     */
    private fun updateConfirmButtonState() {
        val verifyCode = verifyCodeEditText?.text?.toString()
        if (verifyCode.isNullOrEmpty()) {
            confirmButton?.isEnabled = false
            confirmButton?.setTextColor(context?.getColorStateList(R.drawable.zm_button_text_color_on_gray))
            confirmButton?.background = context?.getDrawable(R.drawable.zm_button_happypath_gray)
        } else {
            confirmButton?.isEnabled = true;
            confirmButton?.setTextColor(context?.getColorStateList(R.drawable.zm_button_text_color_on_dark))
            confirmButton?.background = context?.getDrawable(R.drawable.zm_button_happypath)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btnConfirm -> {
                submitVerifyCode()
            }
        }
    }

    /**
     * Posts the code together with verifyType for another component to send. The result comes back
     * asynchronously through dataServiceListener, not as a return value, and the waiting dialog
     * stays up until then.
     */
    private fun submitVerifyCode() {
        val verifyCode = verifyCodeEditText?.text?.toString()
        verifyCode?.let {
            showWaitingDialog(false)
            EventBusManager.getInstance().post(
                VerifyCodeRequestEvent(
                    it,
                    verifyType
                )
            )
        }
    }

    /**
     * Only forwards to showErrorDialog on the given fragment; the listener passes this fragment.
     */
    private fun showErrorFromActivity(
        fragment: PhoneSettingCallOutVerifyCodeFragment,
        errorMessage: String?
    ) {
        fragment.showErrorDialog(errorMessage)
    }

    /**
     * Nothing is shown unless the host is a ZMActivity that is not finishing, so no dialog opens
     * on an activity being torn down.
     */
    private fun showErrorDialog(errorMessage: String?) {
        val act = activity
        if (act is ZMActivity) {
            if (act.isFinishing) {
                return
            }
            var message = 0;
            message = if(verifyType == 1){
                R.string.zm_pbx_call_out_call_again_755350
            }else{
                R.string.zm_pbx_call_out_text_again_755350
            }
            // The okay button only closes the dialog. The second button, whose label follows
            // verifyType, calls retryVerification.
            DialogUtils.showAlertDialog(
                act, true,
                getString(R.string.zm_title_error),
                errorMessage,
                R.string.zm_encrypt_data_okay_386885,
                null,
                message,
                { dialog: DialogInterface?, which: Int ->
                    retryVerification(
                        this@PhoneSettingCallOutVerifyCodeFragment,
                        dialog,
                        which
                    )
                })
        }

    }


    /**
     * Ignores dialog and which and resubmits whatever is currently in the code field. That opens
     * another waiting dialog and waits for another listener callback.
     */
    private fun retryVerification(
        fragment: PhoneSettingCallOutVerifyCodeFragment,
        dialog: DialogInterface?,
        which: Int
    ) {
        fragment.submitVerifyCode()
    }

}
