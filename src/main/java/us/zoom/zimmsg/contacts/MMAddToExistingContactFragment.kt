/*
 * Lets the user attach a phone number, passed in the arguments, to an existing personal or cloud
 * contact they pick from a list. The show variants pack the number and contact type into arguments
 * and host the fragment in SimpleActivity or a ContainerDialogFragment. onViewCreated reads those
 * arguments into contactType and phoneType, sets up the views and registers uiListener. A picked
 * contact arrives in onActivityResult, and refreshContactInfo then asks the messenger for that
 * contact's stored client codes, which come back through uiListener into clientCodes.
 * submitContact saves the client code and the number, then shows a toast, closes the screen and
 * records telemetry.
 */
package us.zoom.zimmsg.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ModuleLocator
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.conference.helper.BundleHelper
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.business.model.SelectContactsParamter
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.contacts.IContactsService
import us.zoom.prism.dialog.ListDialogBuilder
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.BaseDialogFragment
import us.zoom.uicommon.fragment.ContainerDialogFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.widget.ToastUtils as ToastUtils2
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.FragmentAddToExistingContactBinding
import us.zoom.zcontacts.ZmContactApp
import us.zoom.zmsg.chat.ChatHelper
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zimmsg.module.ZimMsgModule
import us.zoom.zimmsg.telemetry.TelemetryTracker

/**
 * The fragment is its own View.OnClickListener, so a single onClick handles every tap by checking
 * the view id.
 */
class MMAddToExistingContactFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every use goes through a null check, so calls made before the view
     * exists do nothing.
     */
    private var binding: FragmentAddToExistingContactBinding? = null
    /**
     * The contact chosen in the picker. It stays null until onActivityResult gets exactly one
     * selection, and the Done button stays disabled while it is null.
     */
    private var buddyInfo: ZmBuddyMetaInfo? = null
    // 1001: personal contacts, 1000: cloud contacts
    private var contactType = 1001
    /**
     * onViewCreated replaces this default with the mobile type for contactType, and
     * showPhoneTypeDialog replaces it with the user's choice; its value is sent with the number on
     * submit.
     */
    private var phoneType = ContactPhoneType.PERSONAL_MOBILE
    /**
     * Client codes already stored for the chosen contact, filled by uiListener. While null, submit
     * sends only the typed code.
     */
    private var clientCodes: HashSet<String>? = null
    // Id of the latest client-code request; replies with any other id are ignored.
    private var clientCodeReqId: String? = null

    companion object {

        const val TAG = "MMAddToExistingContactFragment"

        const val ARG_NUMBER = "KEY_NUMBER"

        const val ARG_CONTACT_TYPE = "KEY_CONTACT_TYPE"

        @JvmStatic
        fun show(activity: FragmentActivity?, number: String?, contactType: Int) {
            if (activity is ZMActivity) {
                val fClass = MMAddToExistingContactFragment::class.java.name
                val args = BundleHelper.create(ARG_NUMBER, number, ARG_CONTACT_TYPE, contactType)
                SimpleActivity.show(
                    activity,
                    fClass,
                    args,
                    0,
                    false
                )
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager?, number: String?, contactType: Int) {
            if (fragmentManager == null) {
                return
            }
            val fClass = MMAddToExistingContactFragment::class.java.name
            val args = BundleHelper.create(ARG_NUMBER, number, ARG_CONTACT_TYPE, contactType)
            ContainerDialogFragment.show(fragmentManager, fClass, args)
        }

    }

    /**
     * Receives the reply to the getContactClientCode request made in refreshContactInfo; it is
     * added at the end of onViewCreated and removed in onDestroyView.
     */
    private val uiListener = object : SimpleZoomMessengerUIListener() {
        override fun OnGetContactClientCode(
            requestId: String?,
            result: Int,
            errMsg: String?,
            clientCodes: MutableList<String>?
        ) {
            super.OnGetContactClientCode(requestId, result, errMsg, clientCodes)
            // Replies that arrive after the fragment is detached are dropped. Copying into a
            // HashSet merges duplicate codes, so adding the typed code later cannot repeat one
            // that is already stored.
            if (!isAdded || requestId != clientCodeReqId) return
            this@MMAddToExistingContactFragment.clientCodes = clientCodes?.let {
                HashSet(it)
            }
        }
    }

    /**
     * Runs after each client-code edit and after each contact pick. Done counts as enabled only
     * when a contact is chosen and the code passes the length rule.
     */
    private fun updateDoneButton() {
        val binding = binding ?: return
        // The client code is optional; when given it must have 3 to 16 characters
        val isValidClientCode =
            binding.edtClientCode.text.length == 0 ||
                    (binding.edtClientCode.text.length > 0 &&
                            binding.edtClientCode.text.length in 3..16)
        val isValidContactName = buddyInfo != null
        if (isValidClientCode && isValidContactName) {
            binding.btnDone.setTextColor(resources.getColor(R.color.zm_v2_btn_blue_text_color))
            binding.btnDone.isClickable = true
            binding.btnDone.contentDescription = getString(R.string.zm_btn_done)
        } else {
            binding.btnDone.setTextColor(resources.getColor(R.color.state_state_disable))
            binding.btnDone.isClickable = false
            binding.btnDone.contentDescription = getString(
                R.string.zm_accessibility_disabled_507595,
                getString(R.string.zm_btn_done)
            )
        }
    }

    /**
     * Opens a single-choice picker without the user and without robots. The result returns to
     * onActivityResult under request code 137, through the target id registered in onCreate.
     */
    private fun openContactPicker() {
        val parameter = SelectContactsParamter()
        parameter.btnOkText = context?.getString(R.string.ok)
        parameter.isAnimBottomTop = true
        parameter.isOnlySameOrganization = false
        parameter.includeRobot = false
        parameter.isSingleChoice = true
        parameter.includeMe = false
        parameter.editHint = getString(R.string.zm_mm_add_to_existing_select_hint_862079)
        // Filters the picker to the same kind of contact as the one being updated, personal or
        // cloud.
        when(contactType) {
            1001 -> {
                parameter.showOnlyPersonalContacts = true
            }
            1000 -> {
                parameter.showOnlyCloudContacts = true
            }
        }
        ChatHelper.selectContacts(
            this,
            parameter,
            null,
            fragmentResultTargetId,
            137
        )
    }

    private fun showPhoneTypeDialog() {
        // The personal list is used only for 1001; any other value gets the cloud list, which
        // matches the default set in onViewCreated.
        val phoneTypes = if (contactType == 1001) {
            arrayOf(
                ContactPhoneType.PERSONAL_MOBILE,
                ContactPhoneType.PERSONAL_HOME,
                ContactPhoneType.PERSONAL_OFFICE,
                ContactPhoneType.PERSONAL_FAX,
                ContactPhoneType.PERSONAL_OTHER
            )
        } else {
            arrayOf(
                ContactPhoneType.CLOUD_HOME,
                ContactPhoneType.CLOUD_WORK,
                ContactPhoneType.CLOUD_MAIN,
                ContactPhoneType.CLOUD_MOBILE
            )
        }
        val context = context ?: return
        ListDialogBuilder(context, 0)
            .setTitle(R.string.zm_mm_contact_add_to_existing_fragment_select_label_836058)
            .setItems(phoneTypes.map { context.getString(it.textId) }.toTypedArray<CharSequence>()) { dialog, position ->
                val type = phoneTypes[position]
                phoneType = type
                binding?.txtPhoneType?.text = context.getString(type.textId)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Order of steps: client code first, then the phone number, then toast, dismiss and telemetry.
     * An early return in either contact branch skips all the later steps.
     */
    private fun submitContact() {
        val messenger = ZimMsgModule.getInstance().zoomMessenger ?: return

        // An empty or hidden field sends no code, as in the other contact forms.
        val clientCode = binding?.edtClientCode?.text?.toString()
        if (!clientCode.isNullOrEmpty()) {
            // Client code type: 10 for personal contacts, 33 for cloud contacts
            val clientCodeType = if (contactType == 1001) 10 else 33
            // Merges the typed code with the stored ones. Example: stored {"A01"} plus typed "B02"
            // sends both. If clientCodes is null, only the typed code is sent.
            clientCodes?.add(clientCode)
            messenger.setContactClientCode(buddyInfo?.jid, clientCodeType, clientCodes?.toList() ?:
                listOf(clientCode)
            )
        }

        when(contactType) {
            1000 -> {
                // A cloud update needs both the integration helper and a cloudContactId. If either
                // is missing, the method returns, and no toast is shown and the screen stays open.
                val helper = ZmContactApp.getInstance().getContactsIntegrationServiceHelper() ?: return
                val personId = buddyInfo?.cloudContactId ?: return
                // The existing name, folder and email from the synced feed go into the update
                // along with the new number; any missing field is sent as an empty string.
                val personSyncInfo = helper.getContactFeed(personId)
                val contactFeed = IMProtos.ContactRequestFeed.newBuilder()
                    .setContactId(personId)
                    .setFirstName(personSyncInfo?.firstName ?: "")
                    .setLastName(personSyncInfo?.lastName ?: "")
                    .setFolderId(personSyncInfo?.folderID ?: "")
                    .setEmail(personSyncInfo?.emailAddress ?: "")
                    .setPhoneNumber(arguments?.getString(ARG_NUMBER, null))
                    .setPhoneType(phoneType.value)
                    .setServiceType(getContactsService()?.cloudContactType ?: 0)
                    .build()
                helper.updateContact(contactFeed)
            }
            1001 -> {
                // The return inside this inline also block leaves submitContact itself. Without a
                // chosen contact or its jid, nothing is sent and the screen stays open.
                val personalContactBuddy = IMProtos.PersonalContactBuddy.newBuilder().also {
                    if (binding != null) {
                        val buddy = buddyInfo ?: return
                        val jid = buddy.jid ?: return
                        with(it) {
                            setId(jid)
                            setPhoneNumber(arguments?.getString(ARG_NUMBER, null))
                            setPhoneType(this@MMAddToExistingContactFragment.phoneType.value)
                        }
                    }
                }.build()
                messenger.addToExistingPersonalContact(personalContactBuddy)
            }
            else -> {}
        }

        // showToast delays the toast by 1.5 seconds, so it appears after dismiss has already run.
        val successText = resources.getString(R.string.zm_mm_contact_add_success_toast_862079)
        showToast(successText)
        dismiss()
        // Picks the telemetry value for the contact type; any other type reports 0.
        val type = when(contactType) {
            1001 -> 129
            1000 -> 128
            else -> 0
        }
        TelemetryTracker.trackEvent(111, 35, 190, 308, type)
    }

    /**
     * On tablets inside a ContainerDialogFragment, it pops the back stack of the manager from
     * getFragmentManagerByType(1) if it has entries, and otherwise dismisses the container. Other
     * tablet hosts dismiss this fragment, and phones call finishFragment.
     */
    private fun closeSelf() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val p = parentFragment
            if (p is ContainerDialogFragment) {
                val manager = getFragmentManagerByType(1)
                if (manager != null && manager.backStackEntryCount > 0) {
                    manager.popBackStackImmediate()
                } else {
                    p.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    /**
     * Both Back and a successful submit come through here: the keyboard is hidden first, and
     * closing goes through closeSelf instead of the default dialog dismissal.
     */
    override fun dismiss() {
        binding?.edtClientCode?.let {
            KeyboardUtils.hideSoftKeyboard(it, true)
        }
        closeSelf()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for the picker's request code is handled. A list that is empty
        // or holds more than one item leaves buddyInfo unchanged.
        if (requestCode == 137
            && resultCode == Activity.RESULT_OK
            && data != null) {
            // The "selectedItems" key must match the extra that the contact picker puts in its
            // result.
            val list = data.getSerializableExtra("selectedItems") as ArrayList<*>?
            if (list?.size == 1) {
                buddyInfo = list[0] as ZmBuddyMetaInfo
                refreshContactInfo()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnDone -> {
                submitContact()
            }

            R.id.btnBack -> {
                dismiss()
            }

            R.id.txtContactName,
            R.id.btnAddContact -> {
                openContactPicker()
            }

            R.id.txtPhoneType -> {
                showPhoneTypeDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the same target id that openContactPicker passes to the picker lets the
        // picker's result reach onActivityResult.
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAddToExistingContactBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Pairs with the addListener call in onViewCreated, so the messenger stops calling this
        // fragment once its view is gone.
        ZimMsgModule.getInstance().messengerUIListenerMgr.removeListener(uiListener)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val number = arguments?.getString(ARG_NUMBER, null)
        // The 1001 fallback applies only when there is no bundle at all; a bundle without the key
        // gives getInt's default of 0.
        contactType = arguments?.getInt(ARG_CONTACT_TYPE) ?: 1001
        phoneType = if (contactType == 1001) {
            ContactPhoneType.PERSONAL_MOBILE
        } else {
            ContactPhoneType.CLOUD_MOBILE
        }

        // Without a context, this return skips all view setup and also the addListener call at the
        // end.
        val context = context ?: return

        binding?.run {
            btnDone.setOnClickListener(this@MMAddToExistingContactFragment)
            btnBack.setOnClickListener(this@MMAddToExistingContactFragment)
            btnAddContact.setOnClickListener(this@MMAddToExistingContactFragment)
            txtPhoneType.setOnClickListener(this@MMAddToExistingContactFragment)
            txtContactName.setOnClickListener(this@MMAddToExistingContactFragment)
            btnDone.contentDescription = getString(
                R.string.zm_accessibility_disabled_507595,
                getString(R.string.zm_btn_done)
            )
            btnAddContact.contentDescription = getString(
                R.string.zm_accessibility_button_99142,
                getString(R.string.zm_btn_add_contact)
            )

            txtPhoneNumber.text = number ?: ""
            // The label and the number are joined so screen readers speak them together.
            txtPhoneNumber.contentDescription = getString(R.string.zm_lbl_phone_number_19993) +
                    ", " + txtPhoneNumber.text
            txtPhoneType.text = context.getString(phoneType.textId)
            txtPhoneType.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val announceInfo =
                        AccessibilityNodeInfoCompat.wrap(info)
                    // The phone-type field is announced as its label followed by a button naming
                    // the current type.
                    announceInfo.text = getString(R.string.zm_pbx_call_out_label_text_title_553196) + ", " +
                            getString(R.string.zm_accessibility_button_99142, announceInfo.text)
                }
            }

            when (contactType) {
                1001 -> {
                    txtTitle.text = context.getString(
                        R.string.zm_mm_contact_add_to_existing_fragment_title_836058
                    )
                    txtContactTitle.text = context.getString(
                        R.string.zm_mm_contact_add_to_existing_fragment_contact_title_836058
                    )
                }

                1000 -> {
                    // Cloud contact type: 1 is Google, 2, 3 and 4 are Outlook
                    val res = when (getContactsService()?.cloudContactType) {
                        1 -> R.string.zm_cloud_contact_type_google_836058
                        3, 2, 4 -> R.string.zm_cloud_contact_type_outlook_836058
                        else -> R.string.zm_cloud_contact_type_default_836058
                    }
                    txtTitle.text = context.getString(R.string.zm_cloud_contact_add_to_contact_836058, context.getString(res))
                    txtContactTitle.text = when (getContactsService()?.cloudContactType) {
                        1 -> context.getString(
                            R.string.zm_cloud_contact_label_general_836058,
                            context.getString(R.string.zm_cloud_contact_type_google_836058)
                        )

                        3, 2, 4 -> context.getString(
                            R.string.zm_cloud_contact_label_general_836058,
                            context.getString(R.string.zm_cloud_contact_type_outlook_836058)
                        )

                        else -> context.getString(R.string.zm_cloud_contact_label_cloud_836058)
                    }
                }

                else -> {}
            }

            // Re-checks the Done button after every edit.
            edtClientCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }
            })
            edtClientCode.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val announceInfo = AccessibilityNodeInfoCompat.wrap(info)
                    // When the field is empty, the label and hint are spoken as its text; once
                    // text is typed, they move to the hint so the typed code is still read.
                    if (edtClientCode.text.isNullOrEmpty()) {
                        announceInfo.text =
                            getString(R.string.zm_billing_client_code_827443) + "," + getString(R.string.zm_billing_client_code_edit_hint_827443)
                    } else {
                        announceInfo.hintText =
                            getString(R.string.zm_billing_client_code_827443) + "," + getString(R.string.zm_billing_client_code_edit_hint_827443)
                    }
                }
            }

            val service = getContactsService()
            // Without the contacts service, the client-code row is hidden.
            val enableClientCode = service?.enableClientCode() ?: false
            clientCodeLabel.visibility = if (enableClientCode) View.VISIBLE else View.GONE
            clientCodeContainer.visibility = if (enableClientCode) View.VISIBLE else View.GONE
        }
        updateDoneButton()

        ZimMsgModule.getInstance().messengerUIListenerMgr.addListener(uiListener)
    }

    private fun getContactsService(): IContactsService? {
        return ModuleLocator.getService(IContactsService::class.java)
    }

    private fun refreshContactInfo() {
        val messenger = ZimMsgModule.getInstance().zoomMessenger
        clientCodes = null
        clientCodeReqId = null
        if (messenger != null) {
            // Uses the same type mapping as submitContact, so the codes read here and the codes
            // written there have the same type.
            val type = if (contactType == 1001)
                10
            else
                33
            // The answer arrives later through uiListener, which replaces clientCodes with the
            // result.
            clientCodeReqId = messenger.getContactClientCode(buddyInfo?.jid, type)
        }

        binding?.let { binding ->
            if (buddyInfo != null) {
                // If screenName is null, the name row is left unchanged, but the add button is
                // still hidden because a contact is chosen.
                buddyInfo?.screenName?.let {
                    binding.txtContactName.text = it

                    binding.txtContactName.visibility = View.VISIBLE
                    binding.txtContactName.contentDescription =
                        getString(R.string.zm_mm_contact_add_to_existing_fragment_contact_title_836058) + ", " + getString(
                            R.string.zm_accessibility_button_99142,
                            it
                        )
                }

                binding.btnAddContact.visibility = View.GONE
            } else {
                binding.txtContactName.visibility = View.GONE
                binding.btnAddContact.visibility = View.VISIBLE
            }

            updateDoneButton()
        }
    }

    private fun showToast(text: String) {
        // The Handler is not tied to the fragment's lifecycle, so the toast still appears after
        // the screen has closed.
        Handler(Looper.getMainLooper()).postDelayed({
            showToastOnMainThread(text)
        }, 1500)
    }

    private fun showToastOnMainThread(text: String) {
        ToastUtils2.show(text, Toast.LENGTH_LONG)
    }
}
