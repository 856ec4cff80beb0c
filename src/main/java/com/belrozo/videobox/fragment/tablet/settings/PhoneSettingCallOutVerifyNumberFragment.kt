/*
 * Collects how the user wants a call-out phone number verified (text or call), sends the
 * verification request, and then moves on to code entry or reports an error. The companion's show
 * helpers put the formatted number, raw number, ISO country code and call-me support flag into the
 * arguments. onViewCreated reads those arguments into fields, registers dataServiceListener, and
 * then wires the radio buttons and the Continue button. Continue calls
 * SipServerHelper.requestVerificationInfo and opens a waiting dialog. The listener's
 * onVerificationInfoRequested closes that dialog and either opens the code screen or shows an
 * error, so the fields must be set before any request can finish.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.common.user.PTSettingHelperProvider
import com.belrozo.videobox.eventbus.PhoneVerificationEvent
import com.belrozo.videobox.fragment.settings.ServiceProvider
import com.belrozo.videobox.sip.server.IDataServiceListenerUI
import com.belrozo.videobox.sip.server.SipServerHelper

import us.zoom.core.helper.ZmLog
import us.zoom.libtools.eventbus.AppEventBus
import us.zoom.libtools.utils.ZmCountryUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.dialog.CommonAlertDialog
import us.zoom.uicommon.fragment.FragmentHelper
import us.zoom.videomeetings.R

class PhoneSettingCallOutVerifyNumberFragment : PhoneSettingCallOutBaseFragment() {
    companion object {
        private const val TAG4 = "PhoneSettingCallOutVerifyNumberFragment"

        /**
         * Argument key that is public but not written by any show helper here; the chosen type is
         * passed to the code screen as a call parameter instead.
         */
        const val VERIFY_TYPE = "VERIFY_TYPE"

        /**
         * Argument key for the display-formatted number, which is passed on to the code screen and
         * carried in the verification event.
         */
        const val FORMAT_NUMBER = "format_number"

        private const val PHONE_NUMBER = "phone_number"

        private const val COUNTRY_CODE = "country_code"

        private const val SUPPORT_CALL_ME = "support_call_me"

        /**
         * Shared positive-button handler for the error dialog; it only dismisses, so the user
         * stays on this screen to try again.
         */
        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Shows this screen as a dialog through FragmentHelper.showDialog, which is keyed by class
         * name and given all four arguments.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager?,
            formatNumber: String,
            phoneNumber: String,
            countryCode: String,
            isSupportCallMe: Boolean
        ) {
            val args = Bundle()
            args.putString(FORMAT_NUMBER, formatNumber)
            args.putString(PHONE_NUMBER, phoneNumber)
            args.putString(COUNTRY_CODE, countryCode)
            args.putBoolean(SUPPORT_CALL_ME, isSupportCallMe)

            FragmentHelper.showDialog(
                fragmentManager,
                PhoneSettingCallOutVerifyNumberFragment::class.java.name,
                args
            )
        }

        /**
         * Opens this screen inside SimpleActivity with the same four arguments; the 0 and 2 are
         * handed straight to SimpleActivity.show.
         */
        @JvmStatic
        fun showInSimpleActivity(
            fragment: Fragment?,
            formatNumber: String,
            phoneNumber: String,
            countryCode: String,
            isSupportCallMe: Boolean
        ) {
            val args = Bundle()
            args.putString(FORMAT_NUMBER, formatNumber)
            args.putString(PHONE_NUMBER, phoneNumber)
            args.putString(COUNTRY_CODE, countryCode)
            args.putBoolean(SUPPORT_CALL_ME, isSupportCallMe)

            SimpleActivity.show(
                fragment,
                PhoneSettingCallOutVerifyNumberFragment::class.java.name,
                args,
                0,
                2
            )
        }

        /**
         * Chooses the host: a FragmentHelper parent embeds a fresh instance through showFragment,
         * and any other fragment falls back to a dialog on its childFragmentManager, which is null
         * when fragment is null.
         */
        @JvmStatic
        fun show(
            fragment: Fragment?,
            formatNumber: String,
            phoneNumber: String,
            countryCode: String,
            isSupportCallMe: Boolean
        ) {
            if (fragment is FragmentHelper) {
                val f = PhoneSettingCallOutVerifyNumberFragment()
                val args = Bundle()
                args.putString(FORMAT_NUMBER, formatNumber)
                args.putString(PHONE_NUMBER, phoneNumber)

                args.putString(COUNTRY_CODE, countryCode)
                args.putBoolean(SUPPORT_CALL_ME, isSupportCallMe)

                f.arguments = args
                fragment.showFragment(f)
            } else {
                show(
                    fragment?.childFragmentManager,
                    formatNumber,
                    phoneNumber,
                    countryCode,
                    isSupportCallMe
                )
            }
        }
    }

    private var phoneNumberView: TextView? = null

    private var continueButton: Button? = null

    private var radioGroupContainer: View? = null

    private var verifyTypeGroup: RadioGroup? = null

    private var textMeRadio: RadioButton? = null

    private var callMeRadio: RadioButton? = null

    private var callMeTipsView: TextView? = null

    /**
     * These lateinit strings are first assigned in onViewCreated, so reading them earlier, or from
     * a callback that fires before then, throws.
     */
    private lateinit var phoneNumber: String

    private lateinit var isoCountryCode: String

    private lateinit var formatPhoneNumber: String

    /**
     * Set from the SUPPORT_CALL_ME argument and false when it is absent; it decides whether the
     * call-me option can be picked.
     */
    private var supportCallMe: Boolean = false

    /**
     * TEXT_ME_TYPE (0) and CALL_ME_TYPE (1) are the values passed to requestVerificationInfo and
     * to the code screen.
     */
    private var TEXT_ME_TYPE: Int = 0

    private val CALL_ME_TYPE: Int = 1

    /**
     * The currently selected method; it starts as text, the radio clicks change it, and Continue
     * sends it.
     */
    private var verifyType: Int = TEXT_ME_TYPE

    /**
     * Receives the result of requestVerificationInfo; it is added in onViewCreated and removed in
     * onDestroy.
     */
    private val dataServiceListener = object : IDataServiceListenerUI.Listener {
        override fun onVerificationInfoRequested(error_code: Int, req_id: String?) {
            ZmLog.e(
                TAG4,
                "requestVerificationInfo begin , %d",
                error_code
            )

            // The waiting dialog opened by the Continue click is closed before branching, so it
            // goes away on success and on every error path.
            dismissWaitingDialog()
            when (error_code) {
                // the verification request was sent, go on to entering the code
                0 -> {
                    // A tablet shows the code screen through the parent fragment, and any other
                    // device opens it in an activity from this fragment; both are given the
                    // formatted number and the chosen type.
                    if (ZmDeviceUtils.isTabletNew(context)) {
                        PhoneSettingCallOutVerifyCodeFragment.show(
                            parentFragment,
                            formatPhoneNumber,
                            verifyType
                        )
                    } else {
                        PhoneSettingCallOutVerifyCodeFragment.showInActivity(
                            this@PhoneSettingCallOutVerifyNumberFragment,
                            formatPhoneNumber,
                            verifyType
                        )
                    }
                    // After moving on, the raw number, formatted number, ISO code and request id
                    // returned by the server are posted on AppEventBus for other subscribers.
                    val phoneVerificationObj = PhoneVerificationEvent(
                        phoneNumber,
                        formatPhoneNumber,
                        isoCountryCode,
                        req_id
                    )
                    AppEventBus.getInstance().post(phoneVerificationObj)
                }
                // Each listed nonzero code gets its own error string, and any other nonzero code
                // falls through to the generic message below.
                1142 -> showErrorDialog(getString(R.string.zm_pbx_call_out_phone_confirm_phone_error_invalid_tips_553196))
                6701 -> showErrorDialog(getString(R.string.zm_pbx_call_out_phone_confirm_phone_error_internal_error_tips_553196))
                6705 -> showErrorDialog(getString(R.string.zm_pbx_call_out_phone_confirm_phone_error_sms_tips_553196))
                6706 -> showErrorDialog(getString(R.string.zm_pbx_call_out_phone_confirm_phone_error_sms_error_tips_879338))
                6707 -> showErrorDialog(getString(R.string.zm_pbx_call_out_phone_confirm_phone_error_voice_error_tips_879338))
                else -> showErrorDialog(getString(R.string.zm_pbx_switch_to_carrier_error_des_102668))
            }
        }
    }

    /**
     * Stores the type and checks the matching radio, so an unknown value selects the text option.
     * It runs at setup and on every radio click.
     */
    private fun updateVerifyType(type: Int) {
        verifyType = type
        verifyTypeGroup?.check(
            when (verifyType) {
                TEXT_ME_TYPE -> R.id.radioTextMe
                CALL_ME_TYPE -> R.id.radioCallMe
                else -> R.id.radioTextMe
            }
        )
        // Call-me stays disabled when it is unsupported, even though verifyType could still hold
        // CALL_ME_TYPE if set elsewhere.
        callMeRadio?.isEnabled = supportCallMe
        // The tip is only made visible when the flag is on and call-me is unsupported; nothing
        // here hides it again.
        if (SipServerHelper.isFeatureEnabled(163L)) {
            if (!supportCallMe) {
                callMeTipsView?.visibility = View.VISIBLE
            }
        }
    }

    private fun setClickListeners() {
        continueButton?.setOnClickListener(this)

        textMeRadio?.setOnClickListener(this)
        callMeRadio?.setOnClickListener(this)
    }

    /**
     * The radio group's container is only shown when flag 163 is on. The initial selection is
     * applied either way, so verifyType and the radios agree.
     */
    private fun setupVerifyOptions() {
        // feature 163 lets the user choose how the number is verified
        if (SipServerHelper.isFeatureEnabled(163L)) {
            radioGroupContainer?.visibility = View.VISIBLE
        }

        updateVerifyType(verifyType)
    }

    /**
     * Shows nothing when the fragment is detached (activity is null) or the activity is finishing,
     * since a dialog cannot be shown on either.
     */
    private fun showErrorDialog(errMsg: String) {
        val activity = activity
        if (activity != null) {
            if (activity.isFinishing) {
                return
            }
            val dlg = CommonAlertDialog.Builder(activity)
                .setTitle(R.string.zm_title_error)
                .setMessage(errMsg)
                .setCancelable(true)
                .setPositiveButton(R.string.zm_encrypt_data_okay_386885) { dialog, which -> dismissDialog(dialog, which) }
                .create()
            dlg.show()
        }
    }

    override fun initViews() {
        titleView?.text = context?.getString(R.string.zm_pbx_call_out_phone_text_title_553196)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btnContinue -> {
                // The request carries the ISO country code, the raw number and the current
                // verifyType. Its result comes back asynchronously through dataServiceListener.
                SipServerHelper.requestVerificationInfo(isoCountryCode, phoneNumber, verifyType)
                showWaitingDialog(false)
            }
            R.id.radioTextMe -> {
                updateVerifyType(TEXT_ME_TYPE)
            }
            R.id.radioCallMe -> {
                updateVerifyType(CALL_ME_TYPE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_callout_verify_number, container, false)
    }

    /**
     * Unregisters the listener so that server results arriving after destruction do not reach this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (ServiceProvider
            .get(IDataServiceListenerUI.Companion) as IDataServiceListenerUI)
            .removeListener(dataServiceListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneNumberView = view.findViewById(R.id.txtSecurityPhoneNumber)
        continueButton = view.findViewById(R.id.btnContinue)
        radioGroupContainer = view.findViewById(R.id.catRadioGroupVerify)
        verifyTypeGroup = view.findViewById(R.id.radioGroupVerifyType)
        textMeRadio = view.findViewById(R.id.radioTextMe)
        callMeRadio = view.findViewById(R.id.radioCallMe)
        callMeTipsView = view.findViewById(R.id.txtCallMeTips)
        // toString() on a missing argument yields the text "null" rather than throwing, so these
        // lateinit fields are always initialized here.
        formatPhoneNumber = arguments?.getString(FORMAT_NUMBER).toString()
        phoneNumber = arguments?.getString(PHONE_NUMBER).toString()
        isoCountryCode = arguments?.getString(COUNTRY_CODE).toString()
        supportCallMe = arguments?.getBoolean(SUPPORT_CALL_ME) ?: false
        val helper = PTSettingHelperProvider.getSettingHelper()
        // The displayed number is rebuilt from the raw number, and it is empty when the setting
        // helper is unavailable.
        val formatPhoneNumberWithoutCode = helper?.formatPhoneNumber(phoneNumber) ?: ""
        val countryCode = ZmCountryUtils.getCallingCode(isoCountryCode)

        // For example, a country code of 1 and a formatted part "X" display as "+1 X".
        phoneNumberView?.text = "+$countryCode $formatPhoneNumberWithoutCode"

        // Registered only after the arguments are read, because the callback uses phoneNumber,
        // formatPhoneNumber and isoCountryCode.
        IDataServiceListenerUI.Companion
            .getInstance()
            .addListener(dataServiceListener)

        // setupVerifyOptions needs the views and supportCallMe that were set above, so it must
        // stay after them.
        setupVerifyOptions()
        setClickListeners()
    }
}
