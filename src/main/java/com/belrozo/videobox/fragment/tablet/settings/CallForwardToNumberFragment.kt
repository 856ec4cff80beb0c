/*
 * Collects a call-forwarding phone number together with a country calling code, and returns it in
 * three forms: a "+"-prefixed formatted number, the local part, and the country code. The
 * companion `show`/`launch` methods open it, either as a child fragment or in its own activity,
 * with the request code placed in the arguments. On view creation it picks a default country from
 * the SIP country code or, failing that, the device. A picker can change the country, and
 * `selectedCountryCode` is saved and restored across recreation. On save, `saveNumber` builds the
 * result and sends it as a fragment result on tablets or as an activity result otherwise;
 * `dismiss` closes the screen by whichever route matches the host.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.CountryCodeItem
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.SelectCountryCodeFragment
import com.belrozo.videobox.sip.SipNumberHelper
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import java.util.Locale
import us.zoom.core.interfaces.FragmentContainer
import us.zoom.libtools.utils.ActivityUtils
import us.zoom.libtools.utils.StringUtil
import us.zoom.libtools.utils.ZmCountryUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.ZmPhoneUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentHelper
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.FragmentShowChecker
import us.zoom.videomeetings.R

class CallForwardToNumberFragment : FragmentShowChecker(), View.OnClickListener, FragmentContainer {

    companion object {
        private const val TAG = "PhoneSettingCallForwardToNumberFragment"

        /**
         * Keys shared by the result Bundle (tablet path) and the result Intent (activity path), so
         * a receiver reads both the same way.
         */
        const val RESULT_FORMATTED_NUMBER = "result_formated_number"
        const val RESULT_PHONE_NUMBER = "result_phone_number"
        const val RESULT_COUNTRY_CODE = "result_country_code"

        /**
         * Tags only the country-code picker's result, which `onActivityResult` matches before
         * touching the selection.
         */
        private const val REQUEST_COUNTRY_CODE = 1000
        const val DISPLAY_MODE = 8

        @JvmStatic
        fun show(
            fragment: Fragment?,
            fragmentResultTargetId: String,
            requestCode: Int
        ) {
            // A `FragmentHelper` host gets this fragment as a child directly; any other fragment,
            // including null, falls through to the `FragmentManager` overload with its child
            // manager. The request code is stored under two keys.
            if (fragment is FragmentHelper) {
                val newFragment = CallForwardToNumberFragment()
                val args = Bundle()
                args.putString("fragment_result_target_id", fragmentResultTargetId)
                args.putInt("fragment_result_request_code", requestCode)
                args.putInt("request_code", requestCode)
                newFragment.arguments = args
                fragment.addChildFragment(newFragment)
            } else {
                show(
                    fragment?.childFragmentManager,
                    fragmentResultTargetId,
                    requestCode
                )
            }
        }

        @JvmStatic
        fun show(
            fm: FragmentManager?,
            fragmentResultTargetId: String,
            requestCode: Int
        ) {
            val args = Bundle()
            args.putString("fragment_result_target_id", fragmentResultTargetId)
            args.putInt("fragment_result_request_code", requestCode)
            args.putInt("request_code", requestCode)
            FragmentHelper.show(
                fm,
                CallForwardToNumberFragment::class.java.name,
                args
            )
        }

        /**
         * Passes only `request_code` and no result target id, so this path returns its data
         * through the activity result.
         */
        @JvmStatic
        fun launch(fragment: Fragment?, requestCode: Int) {
            SimpleActivity.show(
                fragment,
                CallForwardToNumberFragment::class.java.name,
                Bundle().apply {
                    putInt(
                        "request_code",
                        requestCode
                    )
                },
                requestCode,
                2
            )
        }
    }

    private lateinit var btnClose: Button
    private lateinit var btnBack: ImageButton
    private lateinit var btnSave: Button
    private lateinit var editNumber: EditText
    private lateinit var btnSelectCountryCode: View
    private lateinit var txtCountryCode: TextView

    /**
     * Set once per view creation from the resolved ISO code.
     */
    private var isoCountryCode: String? = null
    private var selectedCountryCode: CountryCodeItem? = null

    /**
     * Recomputed from the field text on every read, so it always reflects the current input.
     */
    private val inputNumber: String?
        get() {
            return ZmPhoneUtils.normalizeNumber(
                editNumber.text.toString()
            )
        }

    /**
     * Null until a country is selected or derived from the ISO code.
     */
    private val countryCode: String?
        get() {
            return selectedCountryCode?.countryCode
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.zm_fragment_pbx_setting_forward_to_number,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnClose = view.findViewById(R.id.btnClose)
        btnBack = view.findViewById(R.id.btnBack)
        btnSave = view.findViewById(R.id.btnSave)
        editNumber = view.findViewById(R.id.editNumber)
        btnSelectCountryCode = view.findViewById(R.id.btnSelectCountryCode)
        txtCountryCode = view.findViewById(R.id.txtCountryCode)

        // Tablet styling: a white title bar, a close button instead of back. Other devices keep
        // the layout's defaults.
        if (ZmDeviceUtils.isTabletNew(view.context)) {
            view.findViewById<View>(R.id.panelTitleBar).setBackgroundColor(
                view.resources.getColor(R.color.zm_white)
            )
            view.findViewById<TextView>(R.id.txtTitle).setTextColor(
                view.resources.getColor(R.color.zm_v2_txt_primary)
            )
            btnSave.setTextColor(
                view.resources.getColorStateList(R.color.zm_v2_btn_black_text_color)
            )
            btnClose.visibility = View.VISIBLE
            btnBack.visibility = View.GONE
        }

        setupListeners()

        // Uses the SIP country code first; only when that yields no ISO code does it fall back to
        // the device's country.
        val isoCode = ZmCountryUtils.getIsoCountryCode(
            CmmSIPCallManager.getInstance().getSipCountryCode().toString()
        ) ?: ZmCountryUtils.getDeviceIsoCountryCode(activity)
        isoCountryCode = isoCode

        // A fresh start derives the default country, while a recreation restores the saved item,
        // so a country chosen in the picker survives rotation.
        if (savedInstanceState == null) {
            applyIsoCountryCode(isoCode)
        } else {
            selectedCountryCode = savedInstanceState.get("mSelectedCountryCode") as CountryCodeItem?
            updateCountryCodeView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("mSelectedCountryCode", selectedCountryCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view or picker exists that could send results to this
        // fragment.
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }

    private fun setupListeners() {
        btnClose.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnSelectCountryCode.setOnClickListener(this)
        editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checks the save button after every edit, including programmatic `setText`
                // calls in `saveNumber`.
                updateSaveButton()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnClose, R.id.btnBack -> {
                cancel()
            }

            R.id.btnSave -> {
                saveNumber()
            }

            R.id.btnSelectCountryCode -> {
                openCountryCodePicker()
            }
        }
    }

    private fun cancel() {
        activity?.let {
            ActivityUtils.hideSoftKeyboard(it, view, 0)
        }
        // 0 is `Activity.RESULT_CANCELED`; the activity result is set only when this fragment is
        // not shown as a dialog.
        if (!showsDialog) {
            requireActivity().setResult(0)
        }
        dismiss()
    }

    private fun saveNumber() {
        ActivityUtils.hideKeyboard(activity, view)

        val rawNumber = inputNumber
        val inputCountryCode = countryCode
        // An empty number or a missing country silently returns with no result and without
        // closing.
        if (rawNumber.isNullOrEmpty() || inputCountryCode.isNullOrEmpty()) {
            return
        }

        val formattedNumber: String
        val phoneNumber: String
        var resultCountryCode: String? = inputCountryCode
        // Three cases. With "+", the country comes from the number itself. A leading "0" is a
        // trunk prefix that is dropped unless raw-number mode is on. Otherwise the digits are
        // taken as local. For example, with country "44", "0123456789" gives phone "123456789" and
        // formatted "+44123456789"; "5551234" with country "1" gives "+15551234".
        if (rawNumber.startsWith("+")) {
            val parsedNumber = if (SipNumberHelper.isRawNumberMode()) {
                rawNumber
            } else {
                ZmPhoneUtils.formatNumber(rawNumber, inputCountryCode)!!
            }
            val parsedCountryCode = ZmPhoneUtils.parseCountryCode(parsedNumber)
            if (StringUtil.isEmptyOrNull(parsedCountryCode)) {
                // No country code could be parsed, so the "+" is stripped and the digits are put
                // back for the user to save again. Nothing is sent.
                editNumber.setText(rawNumber.substring(1))
                return
            }
            formattedNumber = parsedNumber
            // Skips the "+" and the parsed code; e.g. "+44123456789" with code "44" leaves
            // "123456789".
            phoneNumber = parsedNumber.substring(parsedCountryCode!!.length + 1)
            // the result carries the country code parsed from the number
            resultCountryCode = parsedCountryCode
        } else if (rawNumber.startsWith("0")) {
            phoneNumber = if (SipNumberHelper.isRawNumberMode()) {
                rawNumber
            } else {
                rawNumber.substring(1)
            }
            formattedNumber = "+$inputCountryCode$phoneNumber"
        } else {
            phoneNumber = rawNumber
            formattedNumber = "+$inputCountryCode$phoneNumber"
        }
        // Shows only the local part in the field, which also refreshes the save button.
        editNumber.setText(phoneNumber)

        if (ZmDeviceUtils.isTabletNew(activity)) {
            // The tablet path goes through this fragment's own `setTabletFragmentResult`, which
            // sends the bundle and then dismisses.
            sendFragmentResult(this, formattedNumber, phoneNumber, resultCountryCode)
        } else {
            sendActivityResult(activity, formattedNumber, phoneNumber, resultCountryCode)
        }
    }

    private fun openCountryCodePicker() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            SelectCountryCodeDialogFragment.show(
                getFragmentManagerByType(1) ?: return,
                fragmentResultTargetId,
                REQUEST_COUNTRY_CODE,
                null,
                false
            )
        } else {
            SelectCountryCodeFragment.showAsActivity(
                this,
                null,
                false,
                REQUEST_COUNTRY_CODE
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the picker changes the selection. A cancel or a missing item
        // keeps the previous country.
        if (requestCode == REQUEST_COUNTRY_CODE && resultCode == Activity.RESULT_OK) {
            val selectedItem = data?.getSerializableExtra("countryCode") as CountryCodeItem?
            if (selectedItem != null) {
                selectedCountryCode = selectedItem
                updateCountryCodeView()
                updateSaveButton()
            }
        }
    }

    private fun updateSaveButton() {
        val normalized = inputNumber
        // Enabled only with a country and a normalized number of 5 to 36 characters. For example,
        // "1234" keeps it disabled and "12345" enables it.
        btnSave.isEnabled = !StringUtil.isEmptyOrNull(countryCode) &&
            !normalized.isNullOrEmpty() &&
            normalized.length > 4 &&
            normalized.length <= 36
    }

    private fun updateCountryCodeView() {
        selectedCountryCode?.let {
            // For example, a code of "44" with the name "United Kingdom" shows "+44 United
            // Kingdom".
            txtCountryCode.text = "+" + it.countryCode + " " + it.countryName
        }
        // Built from the label text even when nothing is selected, so it then reads whatever the
        // label already shows.
        btnSelectCountryCode.contentDescription = getString(
            R.string.zm_accessibility_button_99142,
            txtCountryCode.text
        )
    }

    private fun applyIsoCountryCode(isoCode: String?) {
        // A null or empty ISO code leaves the selection and the label unchanged.
        if (isoCode.isNullOrEmpty()) {
            return
        }
        val countryCode = ZmCountryUtils.getCallingCode(isoCode)
        // A Locale with no language and the ISO code as its region, so `displayCountry` gives the
        // country name in the default display language.
        val countryName = Locale("", isoCode.lowercase(Locale.US)).displayCountry
        selectedCountryCode = CountryCodeItem(
            countryCode,
            isoCode,
            countryName
        )
        updateCountryCodeView()
    }

    private fun sendFragmentResult(
        resultTarget: FragmentContainer?,
        formattedNumber: String?,
        phoneNumber: String?,
        countryCode: String?
    ) {
        // A null target drops the result.
        if (resultTarget == null) {
            return
        }
        val result =
            Bundle().apply {
                putString(
                    RESULT_FORMATTED_NUMBER,
                    formattedNumber
                )
                putString(
                    RESULT_PHONE_NUMBER,
                    phoneNumber
                )
                putString(
                    RESULT_COUNTRY_CODE,
                    countryCode
                )
            }
        resultTarget.setTabletFragmentResult(result)
        // The keyboard is dismissed only when the target is a Fragment hosted by a ZMActivity.
        if (resultTarget is Fragment) {
            val activity = resultTarget.activity
            if (activity is ZMActivity) {
                ActivityUtils.dismissKeyboard(activity)
            }
        }
    }

    override fun setTabletFragmentResult(args: Bundle?) {
        // Null args are ignored and the fragment stays open.
        if (args == null) {
            return
        }
        FragmentResultHelper.sendResult(this, args)
        dismiss()
    }

    override fun dismiss() {
        // On tablets with a `FragmentHelper` parent, it pops the type-1 manager's back stack when
        // it has entries, and otherwise dismisses the parent itself. Other tablet hosts dismiss
        // just this fragment, and non-tablets finish it.
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parent = parentFragment
            if (parent is FragmentHelper) {
                val mgr = getFragmentManagerByType(1)
                if (mgr != null && mgr.backStackEntryCount > 0) {
                    mgr.popBackStackImmediate()
                } else {
                    (parent as FragmentHelper).dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    private fun sendActivityResult(
        activity: Activity?,
        formattedNumber: String?,
        phoneNumber: String?,
        countryCode: String?
    ) {
        if (activity == null) {
            return
        }
        val data =
            Intent().apply {
                putExtra(
                    RESULT_FORMATTED_NUMBER,
                    formattedNumber
                )
                putExtra(
                    RESULT_PHONE_NUMBER,
                    phoneNumber
                )
                putExtra(
                    RESULT_COUNTRY_CODE,
                    countryCode
                )
            }
        // `finish` follows `setResult`, so the caller receives OK with the three extras.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
        if (activity is ZMActivity) {
            ActivityUtils.dismissKeyboard(activity)
        }
    }

    override fun onPause() {
        activity?.let {
            // Hides the keyboard for the number field before pausing, so it does not stay up over
            // the next screen.
            ActivityUtils.hideSoftKeyboard(it, editNumber, 0)
        }
        super.onPause()
    }
}
