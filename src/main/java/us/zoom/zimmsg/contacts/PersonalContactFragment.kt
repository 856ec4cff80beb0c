/*
 * Shows a form for creating a personal contact, with an optional client code. Tapping Done turns
 * the filled fields into a request to the messenger and shows a waiting dialog while the answer is
 * pending. The answer comes back through messengerListener. The listener is added in onViewCreated
 * and removed in onDestroyView. If client codes are enabled and one was typed, the new contact's
 * client code is set in a second request before the form closes. Every successful path dismisses the
 * dialog, schedules a toast and closes the fragment; a failed creation only dismisses the dialog and
 * leaves the form open. The Done button is enabled only while the
 * name and client code pass updateDoneButton.
 */
package us.zoom.zimmsg.contacts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ModuleLocator
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.libtools.utils.ZmPhoneNumberUtils as PhoneNumberFormatUtils
import us.zoom.libtools.utils.KeyboardUtils as SoftKeyboardUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.contacts.IContactsService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.BaseDialogFragment as ZMFragment
import us.zoom.uicommon.fragment.ContainerDialogFragment as ZMFragmentHost
import us.zoom.uicommon.widget.ToastUtils as ToastUtils2
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.PersonalContactFragmentBinding
import us.zoom.zimmsg.module.ZimMsgModule
import us.zoom.zimmsg.telemetry.TelemetryTracker
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

class PersonalContactFragment : ZMFragment() {

    /**
     * Null until onCreateView inflates the layout, so every use goes through a safe call or let.
     */
    private var binding: PersonalContactFragmentBinding? = null

    /**
     * Holds at most one dialog, because showWaitingDialog dismisses the previous one before
     * creating a new one.
     */
    private var waitingDialog: WaitingDialog? = null

    private val messengerListener = object : SimpleZoomMessengerUIListener() {
        override fun Indicate_PersonalContactResponse(response: IMProtos.PersonalContactResponse) {
            // The callback can arrive after the fragment has been removed, so nothing touches
            // resources or views then.
            if (!isAdded) {
                return
            }
            // Falls back to an empty string when the view is gone, which skips the client code
            // step below.
            val clientCode = binding?.edtClientCode?.getText()?.toString() ?: ""
            if (response.getBoolResult() && response.requestType == 0) {
                val service = getContactsService()
                if (service != null && service.enableClientCode() && clientCode.length > 0) {
                    val messenger = ZimMsgModule.getInstance().zoomMessenger
                    var jid: String = response.personalContact?.personalContactId ?: ""
                    val domain = messenger?.xmppDomain
                    // The client code is bound to the full jid, so append the xmpp domain if missing
                    if (messenger != null && domain != null && domain.length > 0 && !jid.contains(domain)) {
                        jid = "$jid@$domain"
                    }
                    // On success the rest is done in OnSetContactClientCode
                    if (messenger == null || !messenger.setContactClientCode(jid, 10, listOf(clientCode))) {
                        // A false return means the client code request was not started, so the
                        // form finishes here the same way as a plain success.
                        dismissWaitingDialog()
                        showToastDelayed(getAddSuccessToast())
                        dismiss()
                    }
                    // Returning here stops the form from closing before OnSetContactClientCode
                    // arrives when the client code request was started.
                    return
                }
                dismissWaitingDialog()
                showToastDelayed(getAddSuccessToast())
                dismiss()
            } else if (response.requestType == 0) {
                dismissWaitingDialog()
            }
        }

        // Neither res nor errMsg is checked, so any result ends the flow with the same toast and
        // close.
        override fun OnSetContactClientCode(reqId: String?, res: Int, errMsg: String?) {
            if (isAdded) {
                dismissWaitingDialog()
                showToastDelayed(getAddSuccessToast())
                dismiss()
            }
        }
    }

    /**
     * Called after every edit of the name or client code. Examples: a client code of "" or "abc"
     * is valid, "ab" (length 2) fails, and a 17-character code fails. Only these two fields decide
     * whether Done is enabled.
     */
    private fun updateDoneButton() {
        binding?.let {
            // The client code is optional, but when given it must be 3 to 16 characters long
            val validClientCode = it.edtClientCode.text.length == 0 || (it.edtClientCode.text.length in 3..16)
            val validPersonalName = it.edtName.text.length > 0
            if (validPersonalName && validClientCode) {
                it.btnDone.setTextColor(
                    resources.getColor(R.color.zm_v2_btn_blue_text_color)
                )
                it.btnDone.isClickable = true
                // Besides the colour and clickability, the content description changes so that
                // screen readers announce whether the button is disabled.
                it.btnDone.contentDescription = resources.getString(R.string.zm_btn_done)
            } else {
                it.btnDone.contentDescription = resources.getString(
                    R.string.zm_accessibility_disabled_507595,
                    resources.getString(R.string.zm_btn_done)
                )
                it.btnDone.setTextColor(
                    resources.getColor(R.color.state_state_disable)
                )
                it.btnDone.isClickable = false
            }
        }
    }

    private fun dismissWaitingDialog() {
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    /**
     * On tablets the form may live inside a ZMFragmentHost. If that host has back-stack entries,
     * the top one is popped; otherwise the whole host is dismissed. Outside a host it dismisses
     * itself. On phones the fragment is finished instead.
     */
    private fun closeFragment() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parentFragment = parentFragment
            if (parentFragment is ZMFragmentHost) {
                val fragmentManager = getFragmentManagerByType(1)
                val stackCount = fragmentManager?.backStackEntryCount ?: 0
                if (fragmentManager == null || stackCount <= 0) {
                    parentFragment.dismissAllowingStateLoss()
                } else {
                    fragmentManager.popBackStackImmediate()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    private fun getContactsService(): IContactsService? {
        return ModuleLocator.getService(IContactsService::class.java)
    }

    /**
     * The name is always sent. Each optional field is set only when it is non-empty. If binding is
     * null, the request carries no fields. Returns false when no messenger is available, and the
     * caller then skips the waiting dialog.
     */
    private fun createPersonalContact(): Boolean {
        val requestBuilder = IMProtos.PersonalContactRequest.newBuilder()
        binding?.let { binding ->
            requestBuilder.setName(binding.edtName.getText().toString())
            if (binding.edtEmail.text.length > 0) {
                requestBuilder.setEmail(binding.edtEmail.getText().toString())
            }
            if (binding.edtOfficePhone.text.length > 0) {
                requestBuilder.setOfficePhoneNum(binding.edtOfficePhone.getText().toString())
            }
            if (binding.edtHomePhone.text.length > 0) {
                requestBuilder.setHomePhoneNum(binding.edtHomePhone.getText().toString())
            }
            if (binding.edtMobile.text.length > 0) {
                requestBuilder.setMobile(binding.edtMobile.getText().toString())
            }
            if (binding.edtFax.text.length > 0) {
                requestBuilder.setFax(binding.edtFax.getText().toString())
            }
            if (binding.edtPhoneNum.text.length > 0) {
                requestBuilder.setPhoneNum(binding.edtPhoneNum.getText().toString())
            }
            if (binding.edtCompany.text.length > 0) {
                requestBuilder.setCompany(binding.edtCompany.getText().toString())
            }
            requestBuilder.setRequestType(0)
        }
        val request = requestBuilder.build()
        val messenger = ZimMsgModule.getInstance().zoomMessenger
        return messenger?.createPersonalContact(request) ?: false
    }

    private fun getAddSuccessToast(): String {
        return resources.getString(R.string.zm_mm_contact_add_success_toast_862079)
    }

    /**
     * Does nothing when the fragment is detached or the activity is not a ZMActivity. In that case
     * no dialog is tracked.
     */
    private fun showWaitingDialog() {
        if (!isAdded) {
            return
        }
        val activity = activity
        if (activity !is ZMActivity) {
            return
        }
        waitingDialog?.dismiss()
        waitingDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting).apply {
            show(activity.supportFragmentManager, WaitingDialog::class.java.name)
        }
    }

    private fun showToastDelayed(text: String) {
        // The post uses a main-looper Handler that is not tied to the fragment, so the toast still
        // appears 1500 ms later after the form has closed.
        Handler(Looper.getMainLooper()).postDelayed({ ToastUtils2.show(text, 1) }, 1500)
    }

    override fun dismiss() {
        // Hides the keyboard through the name field before closing, while the view still exists.
        binding?.edtName?.let { editText -> SoftKeyboardUtils.hideSoftKeyboard(editText, true) }
        closeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return PersonalContactFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        // Pairs with the addListener call at the end of onViewCreated, so responses never reach a
        // torn-down view.
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().removeListener(messengerListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An optional number passed in by either show method pre-fills the mobile field.
        val number: String? = getArguments()?.getString(KEY_NUMBER, null as String?)
        binding?.let { binding ->
            binding.btnDone.contentDescription = resources.getString(
                R.string.zm_accessibility_disabled_507595,
                resources.getString(R.string.zm_btn_done)
            )
            binding.btnDone.setOnClickListener { view ->
                if (createPersonalContact()) {
                    showWaitingDialog()
                }
                TelemetryTracker.instance.track(111, 35, 236, 307, 131)
            }
            binding.btnCancel.setOnClickListener { view -> dismiss() }
            binding.edtName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { updateDoneButton() }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
            binding.edtClientCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { updateDoneButton() }
                override fun beforeTextChanged(s: CharSequence?,start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
            number?.let {
                if (it.isNotEmpty()) {
                    // The number is formatted before it is placed in the field. An empty string
                    // leaves the field blank.
                    binding.edtMobile.setText(
                        Editable.Factory.getInstance().newEditable(PhoneNumberFormatUtils.formatNumber(it, null as String?))
                    )
                }
            }
            val service = getContactsService()
            // With no contacts service, the client code UI is hidden. The response handler also
            // checks the same flag before setting a code.
            val enable = service?.enableClientCode() ?: false
            binding.clientCodeLayout.visibility = if (enable) View.VISIBLE else View.GONE
            binding.clientCodeTip.visibility = if (enable) View.VISIBLE else View.GONE
            binding.edtClientCode.setAccessibilityDelegate(ClientCodeAccessibilityDelegate(binding, this))
            updateDoneButton()
        }
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().addListener(messengerListener)
    }

    companion object {
        val TAG = "MMNewPersonalContactFragment"
        val KEY_NUMBER = "KEY_NUMBER"

        @JvmStatic
        fun show(activity: FragmentActivity?, number: String?) {
            // Opens the form in its own SimpleActivity, but only from a ZMActivity; any other
            // activity is ignored.
            if (activity is ZMActivity) {
                val args = Bundle().apply { putString(KEY_NUMBER, number) }
                SimpleActivity.show(activity, PersonalContactFragment::class.java.name, args, 0, false)
            }
        }

        // Java calls it through Companion: a static show(FragmentManager, String) would clash with
        // DialogFragment.show.
        fun show(manager: FragmentManager?, number: String?) {
            // Opens the form inside a ZMFragmentHost, which is the case closeFragment handles by
            // popping the back stack or dismissing the host.
            manager?.let {
                val args = Bundle().apply { putString(KEY_NUMBER, number) }
                ZMFragmentHost.show(it, PersonalContactFragment::class.java.name, args)
            }
        }
    }

    /**
     * Makes screen readers read the client code label and its hint together, joined by a comma.
     */
    class ClientCodeAccessibilityDelegate(
        private val binding: PersonalContactFragmentBinding,
        private val fragment: PersonalContactFragment
    ) : View.AccessibilityDelegate() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val nodeInfo = AccessibilityNodeInfoCompat.wrap(info)
            // While the field is empty, the label and hint are spoken as the field's text. Once
            // the user has typed, they move to the hint text so the typed value is still read as
            // the text.
            if (binding.edtClientCode.text.isNullOrEmpty()) {
                nodeInfo.setText(
                    fragment.getString(R.string.zm_billing_client_code_827443) +
                    "," +
                    fragment.getString(R.string.zm_billing_client_code_edit_hint_827443)
                )
            } else {
                nodeInfo.setHintText(
                    fragment.getString(R.string.zm_billing_client_code_827443) +
                    "," +
                    fragment.getString(R.string.zm_billing_client_code_edit_hint_827443)
                )
            }
        }
    }
}
