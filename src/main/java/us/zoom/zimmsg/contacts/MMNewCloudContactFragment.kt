/*
 * Shows a form for creating a cloud contact, with name, email, phone number and type, an optional
 * folder and an optional client code, and sends it to the contacts integration helper. Text
 * watchers recheck the Done button on every edit, and the pickers store the chosen phone type and
 * folder in fields that submitContact reads. After a create request is sent, a waiting dialog
 * stays up until clientCodeListener reports the result; if a client code must then be set,
 * messengerUIListener closes the screen. Every close path goes through dismiss, which hides the
 * keyboard and then picks the close style for tablet or phone.
 */
package us.zoom.zimmsg.contacts

import android.content.Context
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

import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.KeyboardUtils as ZmKeyboardUtils
import us.zoom.libtools.utils.ZmPhoneNumberUtils
import us.zoom.module.api.contacts.IContactsService
import us.zoom.prism.dialog.ListDialogBuilder
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.BaseDialogFragment
import us.zoom.uicommon.fragment.ContainerDialogFragment as HostDialogFragment
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.widget.ToastUtils as ToastUtils2
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NewCloudContactBinding
import us.zoom.zcontacts.ZmContactApp
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelperUI
import us.zoom.zimmsg.module.ZimMsgModule
import us.zoom.zimmsg.telemetry.TelemetryTracker
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

class MMNewCloudContactFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {

        /**
         * Argument key for a phone number to prefill; onViewCreated reads it and formats it.
         */
        val KEY_NUMBER = "KEY_NUMBER"

        val TAG = "MMNewCloudContactFragment"

        /**
         * Opens the form as a full screen through SimpleActivity; it does nothing unless the
         * activity is a ZMActivity.
         */
        @JvmStatic
        fun show(activity: FragmentActivity?, number: String?) {
            if (activity is ZMActivity) {
                SimpleActivity.show(
                    activity,
                    MMNewCloudContactFragment::class.java.name,
                    Bundle().apply {
                        putString(KEY_NUMBER, number)
                    }, 0, false
                )
            }
        }

        /**
         * Opens the form inside a HostDialogFragment, the path that closeFragment's tablet branch
         * expects; a null manager does nothing.
         */
        // Java calls it through Companion: a static show(FragmentManager, String) would clash with
        // DialogFragment.show.
        fun show(manager: FragmentManager?, number: String?) {
            if (manager == null) {
                return
            }

            HostDialogFragment.show(
                manager,
                MMNewCloudContactFragment::class.java.name,
                Bundle().apply {
                    putString(KEY_NUMBER, number)
                }
            )
        }
    }

    private var binding: NewCloudContactBinding? = null
    /**
     * Defaults to mobile until showPhoneTypePicker changes it; it is sent only with a non-empty
     * phone number.
     */
    private var phoneType = ContactPhoneType.CLOUD_MOBILE

    /**
     * Set only by showFolderPicker; while it stays null or empty, submitContact adds no folder to
     * the request.
     */
    private var folderId: String? = null
    private var waitingDialog: WaitingDialog? = null

    /**
     * Read once, when the fragment is constructed; it fills the folder picker and the default
     * folder label.
     */
    private var folders: List<IMProtos.CmmIntegrationContactFolder>? = null

    init {
        folders = ZmContactApp.getInstance().getContactsIntegrationServiceHelper()?.getFolders()
    }

    /**
     * Handles the result of createContact. If exactly one contact was created, the service allows
     * client codes and a code was typed, it asks the messenger to attach the code. When that call
     * returns true it returns at once and leaves closing to messengerUIListener; when it returns
     * false the screen closes here. Every other result shows the success toast and closes.
     */
    private val clientCodeListener: ContactsIntegrationServiceHelperUI.SimpleListener =
        object : ContactsIntegrationServiceHelperUI.SimpleListener() {
            override fun onCreateContactResult(
                result: Int,
                reqID: String?,
                createdContactList: IMProtos.CmmIntegrationContactFeedList?
            ) {
                // Read before the result checks, because the field is cleared once the view is
                // gone and binding becomes null.
                val clientCode = binding?.edtClientCode?.text?.toString().orEmpty()
                if (createdContactList != null && createdContactList.infosList.size == 1) {
                    val service = contactsService
                    if (service != null && service.enableClientCode() && clientCode.length > 0) {
                        val createdContact = createdContactList.infosList[0]
                        val zoomMessenger: ZoomMessenger? = ZimMsgModule.getInstance().zoomMessenger
                        if (zoomMessenger == null || !zoomMessenger.setContactClientCode(
                                createdContact.userID,
                                33,
                                listOf(clientCode)
                            )
                        ) {
                            dismissWaitingDialog()
                            showToastLater(successMessage)
                            dismiss()
                        }
                        return
                    }
                }
                dismissWaitingDialog()
                showToastLater(successMessage)
                dismiss()
            }
        }

    /**
     * Finishes the flow that clientCodeListener began when setContactClientCode returned true. It
     * closes on any result, whatever res or reqId holds.
     */
    private val messengerUIListener: SimpleZoomMessengerUIListener =
        object : SimpleZoomMessengerUIListener() {
            override fun OnSetContactClientCode(reqId: String?, res: Int, errMsg: String?) {
                // The callback can arrive after the fragment has been detached; the check keeps
                // dismiss and resource lookups from running then.
                if (isAdded()) {
                    dismissWaitingDialog()
                    showToastLater(successMessage)
                    dismiss()
                }
            }
        }


    private fun refreshDoneButton() {
        binding?.let { b ->
            // The client code is optional; when entered it must be 3 to 16 characters long.
            val isValid =
                (b.edtClientCode.text.length == 0) || (b.edtClientCode.text.length > 0 && b.edtClientCode.text.length in 3..16)

            // Done is enabled only with a phone number, at least one of first or last name, and a
            // valid client code. For example, phone "555", first name "A" and client code "AB"
            // leave Done disabled, while "ABC" enables it.
            val textValid =
                b.edtPhoneNumber.text.length > 0 && (b.edtFirstName.text.length > 0 || b.edtLastName.text.length > 0)
                        && isValid
            if (!textValid) {
                // Disabling sets both the colour and isClickable, and the content description
                // tells screen readers that the button is disabled.
                b.btnDone.setTextColor(resources.getColor(R.color.state_state_disable))
                b.btnDone.isClickable = false
                b.btnDone.contentDescription = resources.getString(
                    R.string.zm_accessibility_disabled_507595,
                    resources.getString(R.string.zm_btn_done)
                )
            } else {
                b.btnDone.setTextColor(resources.getColor(R.color.zm_v2_btn_blue_text_color))
                b.btnDone.isClickable = true
                b.btnDone.contentDescription = resources.getString(R.string.zm_btn_done)
            }
        }
    }

    /**
     * Lists the folders loaded at construction; it does nothing if there is no context or no
     * folder list.
     */
    private fun showFolderPicker() {
        val context = context ?: return
        val folders = folders ?: return
        val builder = ListDialogBuilder(context, 0)
        builder.setTitle(R.string.zm_cloud_contact_label_select_folder_title_836058)
        // The index which matches the folders list because the item array is built from it in the
        // same order.
        builder.setItems(folders.map { it.folderName }.toTypedArray()) { dialog, which ->
            folderId = folders[which].folderId
            binding?.txtFolder?.text = folders[which].folderName
            dialog.dismiss()
        }
            .show()
    }

    /**
     * Offers four fixed types; the same items array maps the chosen index back to a
     * ContactPhoneType and gives its display text.
     */
    private fun showPhoneTypePicker() {
        val items = arrayOf(
            ContactPhoneType.CLOUD_HOME,
            ContactPhoneType.CLOUD_WORK,
            ContactPhoneType.CLOUD_MAIN,
            ContactPhoneType.CLOUD_MOBILE
        )
        val context = context ?: return
        val builder = ListDialogBuilder(context, 0)
        builder.setTitle(R.string.zm_mm_contact_add_to_existing_fragment_select_label_836058)
        builder.setItems(items.map { context.getString(it.textId) }
            .toTypedArray()) { dialog, which ->
            val type = items[which]
            phoneType = type
            binding?.txtPhoneType?.text = context.getString(type.textId)
            dialog.dismiss()
        }
            .show()
    }

    /**
     * Clearing the field keeps a later call from dismissing a dialog that is already gone.
     */
    private fun dismissWaitingDialog() {
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    /**
     * Only non-empty fields are set on the request builder, so blank inputs are left out rather
     * than sent as empty strings.
     */
    private fun submitContact() {
        val proto = IMProtos.ContactRequestFeed.newBuilder()
        binding?.let { b ->
            if (b.edtFirstName.text.length > 0) {
                proto.setFirstName(b.edtFirstName.text.toString())
            }
            if (b.edtLastName.text.length > 0) {
                proto.setLastName(b.edtLastName.text.toString())
            }
            if (b.edtEmail.text.length > 0) {
                proto.setEmail(b.edtEmail.text.toString())
            }
            if (b.edtPhoneNumber.text.length > 0) {
                proto.setPhoneNumber(b.edtPhoneNumber.text.toString())
                proto.setPhoneType(phoneType.value)
            }
            if (!folderId.isNullOrEmpty()) {
                proto.setFolderId(folderId!!)
            }
            // Falls back to service type 0 when no IContactsService is available.
            proto.setServiceType(contactsService?.cloudContactType ?: 0)
        }

        val request = proto.build()
        // A false from createContact, or a missing helper, closes the screen at once; otherwise
        // the waiting dialog is shown, which clientCodeListener later dismisses.
        if (ZmContactApp.getInstance().getContactsIntegrationServiceHelper()?.createContact(request) != true) {
            dismiss()
        } else {
            showWaitingDialog()
        }
        // The event is tracked whatever the outcome of createContact.
        TelemetryTracker.trackEvent(
            111,
            35,
            236,
            307,
            130
        )
    }

    /**
     * On tablets the form lives in a HostDialogFragment: it pops that host's back stack when
     * entries exist, otherwise it dismisses the host. With no such parent it dismisses itself. On
     * phones it finishes the fragment.
     */
    private fun closeFragment() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            parentFragment.let {
                if (it is HostDialogFragment) {
                    val fragmentManager =
                        getFragmentManagerByType(1)
                    if (fragmentManager != null) {
                        if (fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStackImmediate()
                        } else {
                            it.dismissAllowingStateLoss()
                        }
                    } else {
                        it.dismissAllowingStateLoss()
                    }
                } else {
                    // Also taken when parentFragment is null, since null is not a
                    // HostDialogFragment.
                    dismissAllowingStateLoss()
                }
            }
        } else {
            finishFragment(true)
        }
    }

    /**
     * Shared by the back button, create failure and success, so every exit hides the soft keyboard
     * before closing.
     */
    override fun dismiss() {
        binding?.let { b ->
            b.edtFirstName.let { m ->
                ZmKeyboardUtils.hideSoftKeyboard(m, true)
            }
        }
        closeFragment()
    }

    /**
     * Uses view ids, so one listener serves the four views given this fragment in onViewCreated.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDone -> submitContact()
            R.id.btnBack -> dismiss()
            R.id.txtPhoneType -> showPhoneTypePicker()
            R.id.txtFolder -> showFolderPicker()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = NewCloudContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Unregister listeners
        ZimMsgModule.getInstance().messengerUIListenerMgr.removeListener(messengerUIListener)
        ContactsIntegrationServiceHelperUI.getInstance().removeListener(clientCodeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return

        val number = arguments?.getString(KEY_NUMBER, null)
        binding?.let { b ->
            b.btnDone.setOnClickListener(this)
            b.btnBack.setOnClickListener(this)
            b.txtPhoneType.setOnClickListener(this)
            b.txtFolder.setOnClickListener(this)
            // Starts with the disabled description, which the first call to refreshDoneButton
            // replaces.
            b.btnDone.contentDescription = getString(
                R.string.zm_accessibility_disabled_507595,
                getString(R.string.zm_btn_done)
            )
            // The label shows the first folder's name, but folderId stays unset until the user
            // picks a folder.
            folders?.let {
                if (it.isNotEmpty()) {
                    b.txtFolder.text = it[0].folderName
                }
            }
            b.txtPhoneType.text = context.getString(phoneType.textId)
            // All four watchers call refreshDoneButton from afterTextChanged, so the Done state
            // follows every edit, including the phone number prefill below.
            b.edtFirstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    refreshDoneButton()
                }
            })
            b.edtLastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    refreshDoneButton()
                }
            })

            b.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    refreshDoneButton()
                }
            })
            b.edtClientCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    refreshDoneButton()
                }
            })
            if (!number.isNullOrEmpty()) {
                val formattedNumber = ZmPhoneNumberUtils.formatNumber(number, null)
                b.edtPhoneNumber.text =
                    Editable.Factory.getInstance().newEditable(formattedNumber)
            }

            // The client code panel and its divider show only when the service exists and allows
            // client codes; otherwise refreshDoneButton sees an empty code, which counts as valid.
            val enableClientCode = contactsService?.enableClientCode() == true
            b.panelClientCode.visibility = if (enableClientCode) View.VISIBLE else View.GONE
            b.clientCodeDivider.visibility = if (enableClientCode) View.VISIBLE else View.GONE

            // Gives screen readers the client code label and hint, whether the field is empty or
            // not.
            b.edtClientCode.setAccessibilityDelegate(ClientCodeAccessibilityDelegate(b, this))
            refreshDoneButton()
        }

        // Register listeners
        ZimMsgModule.getInstance().messengerUIListenerMgr.addListener(messengerUIListener)
        ContactsIntegrationServiceHelperUI.getInstance().addListener(clientCodeListener)
    }

    /**
     * Looked up again on every access rather than cached, and it may be null.
     */
    private val contactsService: IContactsService?
        get() = ModuleLocator.getService(IContactsService::class.java)

    private val successMessage: String
        get() = resources.getString(R.string.zm_mm_contact_add_success_toast_862079)

    /**
     * Does nothing when the fragment is not attached or the host is not a ZMActivity. Any earlier
     * dialog is dismissed first, so only one is tracked in waitingDialog.
     */
    private fun showWaitingDialog() {
        if (!isAdded) {
            return
        }

        val activity: FragmentActivity? = activity
        if (activity !is ZMActivity) {
            return
        }
        waitingDialog?.dismiss()
        val dlg: WaitingDialog =
            WaitingDialog.newInstance(R.string.zm_msg_waiting)
        dlg.show(activity.supportFragmentManager, WaitingDialog::class.java.name)
        waitingDialog = dlg
    }

    /**
     * Posted 1.5 seconds later on the main looper, not tied to the fragment's lifecycle, so the
     * toast still shows after the screen has closed.
     */
    private fun showToastLater(str: String) {
        Handler(Looper.getMainLooper()).postDelayed({
            ToastUtils2.show(str, 1)
        }, 1500L)
    }

    /**
     * Builds the accessibility node for the client code field from the label and the edit hint,
     * joined by a comma.
     */
    private class ClientCodeAccessibilityDelegate internal constructor(
        private val binding: NewCloudContactBinding,
        private val fragment: MMNewCloudContactFragment,
    ) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            val nodeInfoCompat: AccessibilityNodeInfoCompat = AccessibilityNodeInfoCompat.wrap(info)
            // With no text, the label and hint become the node's text, so a screen reader has
            // something to read. Once a code is typed, they move to hintText and the typed code
            // stays the node text.
            if (binding.edtClientCode.text == null || binding.edtClientCode.text.length == 0) {
                nodeInfoCompat.text =
                    (fragment.getString(
                        R.string.zm_billing_client_code_827443
                    )
                            + "," + fragment.getString(
                        R.string.zm_billing_client_code_edit_hint_827443
                    ))
            } else {
                nodeInfoCompat.hintText =
                    (fragment.getString(
                        R.string.zm_billing_client_code_827443
                    )
                            + "," + fragment.getString(
                        R.string.zm_billing_client_code_edit_hint_827443
                    ))
            }
        }
    }
}
