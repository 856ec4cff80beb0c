/*
 * Shows a dialog or full-screen page that looks up one person, given either an email address or a
 * contact link in its launch arguments, and lets the user send that person a contact request.
 * onCreate reads the arguments and registers a messenger listener whose callbacks route back into
 * private handlers. onStart then calls retryContactLoad, which either starts an email search
 * through the messenger or asks ContactLinkViewModel2 to decode the link, whose result arrives
 * through a LiveData observer. Every outcome first calls updateViewState to choose the visible
 * panels and then fills in name, job title, avatar or error text. The email, contactLink,
 * contactInfo, searchKey and binding fields are shared by the click handlers and the asynchronous
 * callbacks.
 */
package us.zoom.zimmsg.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.SingleBundleUtils;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.view.AvatarView;

import java.util.Locale;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.KeyboardUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.module.api.IMainService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.FragmentSendContactRequestBinding;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ChatItemFormatter;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddySearchData;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.ptapp.trigger.ZoomMessengerExternalBuddyGroup;
import us.zoom.zmsg.util.EventTracker;
import us.zoom.zmsg.view.mm.MMBuddyItem;

/**
 * Looks up a contact given by email address or contact link and sends it a contact request.
 */
public class SendContactRequestFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "SendContactRequestFragment";

    /**
     * Argument keys. onCreate checks ARG_EMAIL first, so when both are present only the email is
     * used and contactLink stays null.
     */
    private static final String ARG_EMAIL = "arg_email";
    private static final String ARG_CONTACT_LINK = "arg_contact_link";

    /**
     * View states for updateViewState, each mapping to a fixed set of visible panels.
     * STATE_NOT_FOUND shows only panelLoading, and STATE_LOADING shows only panelDecodeError,
     * which showQrConnectError then fills.
     */
    private static final int STATE_INITIAL = 0;
    private static final int STATE_ALREADY_CONTACT = 1;
    private static final int STATE_REQUEST_SENT = 2;
    private static final int STATE_NOT_FOUND = 3;
    private static final int STATE_ERROR = 4;
    private static final int STATE_LOADING = 5;

    /**
     * Codes for showQrConnectError. Any value other than the first two falls through to the
     * invalid-code text.
     */
    private static final int ERROR_NO_NETWORK = 100;
    private static final int ERROR_SERVER = 101;
    private static final int ERROR_CODE_INVALID = 102;

    /**
     * Stays null when the page was opened with a contact link, which sends retryContactLoad and
     * onClick down the link path.
     */
    @Nullable
    private String email;

    private String contactLink;
    private ContactLinkViewModel2 viewModel;
    /**
     * Set only by handleContactInfoResult after a successful decode. While it is non-null, the add
     * button sends the request by its user id and never takes the email path.
     */
    private IMProtos.ContactInfoResult contactInfo;
    private FragmentSendContactRequestBinding binding;
    /**
     * Key returned by the latest searchBuddyByKeyV2 call. onSearchBuddyByKeyResult drops results
     * carrying any other key, so only the most recent search changes the view.
     */
    private String searchKey;

    /**
     * Created once in onCreate, registered there and removed in onDestroy. The same instance must
     * be passed to both calls for the removal to match.
     */
    private IZoomMessengerUIListener messengerListener;

    /**
     * Handles the messenger's report that a subscribe request went out. A same-organisation result
     * is shown as already connected, with the buddy looked up by jid. Otherwise a result of 0
     * counts as sent, and the launch email is shown as the name. Any other result shows the
     * generic request error.
     */
    private void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param) {
        if (param == null) {
            return;
        }
        LogHelper.info(TAG,
                "Notify_SubscribeRequestSentV2, [isSameOrg:%s] [jid:%s] [email:%s]",
                param.getIsSameOrg(), param.getJid(), param.getEmail());
        if (param.getIsSameOrg()) {
            updateViewState(STATE_ALREADY_CONTACT);
            showBuddyByJid(param.getJid());
        } else if (param.getResult() == 0) {
            updateViewState(STATE_REQUEST_SENT);
            showEmailAsContact(email);
        } else {
            updateViewState(STATE_ERROR);
            showContactRequestError();
        }
    }

    /**
     * Always ends in the error state with the restrict text chosen by errorCode. A code of 427
     * also sends addBuddyByEmail for the param's email before that. A null param returns before
     * any view change.
     */
    private void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int errorCode) {
        if (param == null) {
            return;
        }
        if (errorCode == 428) {
            updateViewState(STATE_ERROR);
        } else if (errorCode == 427) {
            addBuddyByEmail(param.getEmail());
        }
        updateViewState(STATE_ERROR);
        showRestrictError(errorCode);
    }

    /**
     * Records a tracking event only for contact-link launches. event_source and event_location
     * come from the arguments and default to 14 and 64 when absent. startWithContactLink sets
     * neither key, so those launches always use the defaults.
     */
    private void trackContactLinkEvent() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_CONTACT_LINK)) {
            EventTracker.trackEvent(ZimMsgModule.getInstance(),
                    176,
                    args.getInt("event_source", 14),
                    args.getInt("event_location", 64));
        }
    }

    /**
     * Codes 424, 425 and 426 each get their own string. Every other code, including the 427 and
     * 428 passed from the restrict callback, gets the last string.
     */
    private void setRestrictMessage(int error) {
        if (binding == null) {
            return;
        }
        String message;
        if (error == 424) {
            message = getString(R.string.zm_mm_lbl_add_contact_restrict_150672);
        } else if (error == 425) {
            message = getString(R.string.zm_mm_lbl_cannot_add_contact_48295);
        } else if (error == 426) {
            message = getString(R.string.zm_mm_information_barries_add_contact_115072);
        } else {
            message = getString(R.string.zm_mm_lbl_cannot_add_zoom_room_166926);
        }
        binding.txtErrorMessage.setText(message);
    }

    /**
     * Reads the messenger's current search data and returns only the first entry. It returns null
     * when the messenger is missing, there is no data, or the count is zero. Callers pass the
     * result straight to ZmBuddyMetaInfo.fromZoomBuddy and treat a null meta info as not found by
     * search.
     */
    @Nullable
    private ZoomBuddy findSearchedBuddy() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }
        ZoomBuddySearchData result = zoomMessenger.getBuddySearchData();
        if (result == null) {
            LogHelper.info(TAG,"getSearchBuddyResult is null");
            return null;
        }

        int buddyCount = result.getBuddyCount();
        if (buddyCount > 0) {
            return result.getBuddyAt(0);
        } else
            return null;
    }

    /**
     * Sets only the text and buttons inside panelDecodeError, so callers switch to STATE_LOADING
     * first to make that panel visible. Network and server errors show retry and cancel and hide
     * back. The invalid-code case shows only back.
     */
    private void showQrConnectError(int errorCode) {
        if (binding == null) {
            return;
        }
        if (ERROR_NO_NETWORK == errorCode) {
            binding.txtDecodeError.setText(R.string.zm_qr_connect_error_no_network_610730);
            setViewsVisible(true, binding.btnDecodeErrorRetry, binding.btnDecodeErrorCancel);
            setViewsVisible(false, binding.btnDecodeErrorBack);
        } else if (ERROR_SERVER == errorCode) {
            binding.txtDecodeError.setText(R.string.zm_qr_connect_error_server_error_610730);
            setViewsVisible(true, binding.btnDecodeErrorRetry, binding.btnDecodeErrorCancel);
            setViewsVisible(false, binding.btnDecodeErrorBack);
        } else {
            binding.txtDecodeError.setText(R.string.zm_qr_connect_error_code_invalid_610730);
            setViewsVisible(true, binding.btnDecodeErrorBack);
            setViewsVisible(false, binding.btnDecodeErrorRetry, binding.btnDecodeErrorCancel);
        }
    }

    /**
     * Dismisses when shown as a dialog, otherwise finishes the host activity. The isAdded guard
     * stops late callbacks from reaching requireActivity, which throws when the fragment is
     * detached.
     */
    private void closeFragment() {
        if (!isAdded()) {
            return;
        }

        if (getShowsDialog()) {
            dismiss();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * @deprecated Call {@link #setRestrictMessage(int)} directly, all this method does is that
     * and nothing else.
     */
    @Deprecated
    private void showRestrictError(int error) {
        setRestrictMessage(error);
    }

    private void searchContactByEmail() {
        if (binding == null) {
            return;
        }
        if (StringUtils.isEmptyOrNull(email)) {
            LogHelper.warn(TAG, "email is empty or null: %s", email);
            return;
        }

        if (!StringUtils.isValidEmail(email)) {
            LogHelper.warn(TAG, "email string is not a valid email address: %s", email);
            return;
        }

        KeyboardUtils.hideSoftKeyboard(requireContext(), binding.getRoot(),
                0);

        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            searchKey = zoomMessenger
                    .searchBuddyByKeyV2(email.toLowerCase(Locale.US).trim(), "IMClient_SendContactRequestFragment");
            if (StringUtils.isEmptyOrNull(searchKey)) {
                updateViewState(STATE_ERROR);
                showContactRequestError();
            } else {
                updateViewState(STATE_NOT_FOUND);
            }
        }
    }

    /**
     * Each case both shows and hides an explicit list, so a call resets the panels whatever the
     * prior state was. Only STATE_ALREADY_CONTACT shows txtJobTitle. STATE_NOT_FOUND, STATE_ERROR
     * and STATE_LOADING leave it as it was. Texts are never changed here, so callers set them
     * afterwards, and an unknown state changes nothing.
     */
    private void updateViewState(int state) {
        if (binding == null) {
            return;
        }
        switch (state) {
            case STATE_INITIAL:
                setViewsVisible(true, binding.panelContactInfo, binding.panelAddContact);
                setViewsVisible(false, binding.panelLoading,
                        binding.panelRequestSent, binding.panelConnected, binding.panelDecodeError,
                        binding.txtErrorMessage, binding.txtJobTitle);
                break;
            case STATE_ALREADY_CONTACT:
                setViewsVisible(true, binding.panelContactInfo, binding.panelConnected, binding.txtJobTitle);
                setViewsVisible(false, binding.panelLoading,
                        binding.panelAddContact, binding.txtErrorMessage, binding.panelRequestSent,
                        binding.panelDecodeError);
                break;
            case STATE_REQUEST_SENT:
                setViewsVisible(true, binding.panelContactInfo, binding.panelRequestSent);
                setViewsVisible(false, binding.panelLoading,
                        binding.panelAddContact, binding.txtErrorMessage, binding.panelConnected,
                        binding.panelDecodeError, binding.txtJobTitle);
                break;
            case STATE_NOT_FOUND:
                setViewsVisible(true, binding.panelLoading);
                setViewsVisible(false, binding.panelContactInfo, binding.panelAddContact,
                        binding.txtErrorMessage, binding.panelRequestSent, binding.panelConnected,
                        binding.panelDecodeError);
                break;
            case STATE_ERROR:
                setViewsVisible(true, binding.panelContactInfo, binding.panelAddContact, binding.txtErrorMessage);
                setViewsVisible(false, binding.panelLoading,
                        binding.panelRequestSent, binding.panelConnected, binding.panelDecodeError);
                break;
            case STATE_LOADING:
                setViewsVisible(true, binding.panelDecodeError);
                setViewsVisible(false, binding.panelLoading,
                        binding.panelContactInfo, binding.panelAddContact, binding.panelRequestSent,
                        binding.panelConnected, binding.txtErrorMessage);
                break;
        }
    }

    /**
     * Sets only the text. txtErrorMessage becomes visible through STATE_ERROR, which every caller
     * applies just before this.
     */
    private void showContactRequestError() {
        if (binding == null) {
            return;
        }
        binding.txtErrorMessage.setText(R.string.zm_qr_connect_error_580145);
    }

    /**
     * Order of checks: a view model reporting no connection shows the network error. A non-empty
     * email then shows the email as the name and starts a search. A contact link shows the loading
     * panel and starts a decode, whose result reaches handleContactInfoResult through the observer
     * set in onCreateView. Runs from onStart and from the retry button, so every return to the
     * foreground repeats the lookup.
     */
    private void retryContactLoad() {
        if (viewModel != null && !viewModel.isConnected()) {
            updateViewState(STATE_LOADING);
            showQrConnectError(ERROR_NO_NETWORK);
        } else if (!StringUtils.isEmptyOrNull(email)) {
            showEmailAsContact(email);
            searchContactByEmail();
        } else if (!StringUtils.isEmptyOrNull(contactLink)) {
            updateViewState(STATE_NOT_FOUND);
            if (viewModel != null) {
                viewModel.decodeContactLink2(contactLink);
            }
        } else {
            LogHelper.warn(TAG, "No Contact email or contact link given");
        }
    }

    /**
     * Opens the fragment in SimpleActivity with only the link argument. A null activity does
     * nothing.
     */
    public static void startWithContactLink(ZMActivity activity, String contactLink) {
        if (activity == null) return;

        Bundle bundle = SingleBundleUtils.makeBundle(ARG_CONTACT_LINK, contactLink);
        SimpleActivity.show(
                activity,
                SendContactRequestFragment.class.getName(),
                bundle,
                0, 3, false, 0);
    }

    /**
     * Chooses the state from the decoded contact. An unknown jid gives the initial state, and an
     * information-barrier block gives the error state with code 426. The user's own id opens their
     * QR code and closes this page, and an existing non-pending contact gets the connected view.
     * Only the remaining cases reach the name, title and avatar writes at the end. A null
     * messenger, main service or meta info returns without any state change.
     */
    private void updateContactInfoUi(IMProtos.ContactInfoResult contactInfo) {
        if (binding == null) {
            return;
        }
        if (contactInfo == null) {
            LogHelper.warn(TAG, "ContactInfoResult is null, can't update UI");
            updateViewState(STATE_LOADING);
            showQrConnectError(ERROR_SERVER);
            return;
        }

        ZoomMessenger zoomMessenger =
                ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            LogHelper.warn(TAG, "ZoomMessenger is null");
            return;
        }

        IMainService mainService = ModuleLocator.getService(IMainService.class);
        if (null == mainService) {
            LogHelper.warn(TAG, "IMainService is null");
            return;
        }

        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(contactInfo.getUserId());
        if (buddy == null) {
            LogHelper.warn(TAG, "Got a null buddy from " +
                "getBuddyWithJid(%s)", contactInfo.getUserId());
            updateViewState(STATE_INITIAL);
        } else {
            ZmBuddyMetaInfo buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy,
                    ZimMsgModule.getInstance());
            if (buddyMetaInfo == null) {
                LogHelper.warn(TAG, "Got a null ZmBuddyMetaInfo with jid ",
                        buddy.getJid());
                return;
            }
            if (mainService.isIMBlockedByIB(buddyMetaInfo.getBuddyExtendInfo())) {
                updateViewState(STATE_ERROR);
                showRestrictError(426);
                return;
            }
            // Runs after the barrier check, so a blocked result wins even for the user's own id.
            if (zoomMessenger.isMyself(contactInfo.getUserId())) {
                mainService.showMyQrCode(requireActivity());
                closeFragment();
                return;
            }

            if (zoomMessenger.isMyContact(contactInfo.getUserId()) && !buddy.isPending()) {
                updateViewState(STATE_ALREADY_CONTACT);
                showBuddyInfo(buddy);
                return;
            } else if (buddy.isPending()) {
                LogHelper.info(TAG, "ZoomBuddy isPending=true");
                updateViewState(STATE_INITIAL);
            } else {
                updateViewState(STATE_INITIAL);
            }
        }

        // Reached only in the initial state: for an unknown jid, a pending buddy, or one not yet a
        // contact. The other branches return earlier.
        binding.txtName.setText(contactInfo.getName());
        binding.txtJobTitle.setText(contactInfo.getTitle());
        AvatarView.Params avatarBuilder = new AvatarView.Params(0, true);

        String displayName = contactInfo.getName();
        avatarBuilder.setNameAndJid(displayName, contactInfo.getUserId())
            .setAvatarPath(contactInfo.getAvatar());
        binding.avatarView.show(avatarBuilder);
    }

    /**
     * Contact-link path for the add button. Sending requires a good connection; without it, or if
     * the request fails, the generic error text is shown. The request goes through the external
     * buddy group with the user's own screen name and null for the other text fields. Success
     * shows the request-sent panel and records the tracking event. A missing messenger, self or
     * buddy group returns with no view change.
     */
    private void addBuddyByJid(String jid) {
        if (StringUtils.isEmptyOrNull(jid)) {
            LogHelper.error(TAG, "addBuddyByJid jid is null!");
            return;
        }
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance()
                .getZoomMessenger();
        if (zoomMessenger == null) return;
        if (!zoomMessenger.isConnectionGood()) {
            updateViewState(STATE_ERROR);
            showContactRequestError();
            return;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return;
        }

        ZoomMessengerExternalBuddyGroup buddyGroup = zoomMessenger
                .getZoomMessengerExternalBuddyGroup();

        if (buddyGroup == null) {
            return;
        }
        if (buddyGroup.addBuddyByJID(jid, myself.getScreenName(),
                null, null, null, null, 0)) {
            updateViewState(STATE_REQUEST_SENT);
            trackContactLinkEvent();
        } else {
            updateViewState(STATE_ERROR);
            showContactRequestError();
        }
    }

    /**
     * Email path for the add button. The search result is used first. Without one, the email is
     * mapped to a jid. With no jid, a meta info holding only the email as address and screen name
     * goes to addBuddyByEmailViaXmpp. Personal contacts are treated as not yet connected and get a
     * new request. A pending buddy shows request-sent without sending again.
     */
    private void handleAddContact(String inputContent) {
        if (!isAdded()) return;
        if (StringUtils.isEmptyOrNull(inputContent)) {
            return;
        }
        ZoomMessenger zoomMessenger =
                ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        IMainService mainService = ModuleLocator.getService(IMainService.class);
        if (null == mainService) {
            return;
        }
        // Same normalisation as searchContactByEmail, so the jid lookup and the XMPP request use
        // the searched form.
        String keyLowerCase = inputContent.toLowerCase(Locale.US).trim();
        ZmBuddyMetaInfo buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(findSearchedBuddy(),
                ZimMsgModule.getInstance());
        if (buddyMetaInfo == null) { // buddy not found by search
            String jid = zoomMessenger.getNormalBuddyJIDForEmail(keyLowerCase);
            if (StringUtils.isEmptyOrNull(jid)) {
                ZmBuddyMetaInfo metaInfo = new ZmBuddyMetaInfo(ZimMsgModule.getInstance());
                metaInfo.setAccoutEmail(keyLowerCase);
                metaInfo.setScreenName(keyLowerCase);
                addBuddyByEmailViaXmpp(metaInfo);
                return;
            }

            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
            if (buddy == null) {
                return;
            }
            ZmBuddyMetaInfo buddyInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZimMsgModule.getInstance());
            if (buddyInfo == null) {
                return;
            }
            if (mainService.isIMBlockedByIB(buddyInfo.getBuddyExtendInfo())) {
                updateViewState(STATE_ERROR);
                showRestrictError(426);
                return;
            }
            if (zoomMessenger.isMyContact(jid) && !buddy.isPending()
                    && !buddy.isPersonalContact()) {
                updateViewState(STATE_ALREADY_CONTACT);
                showBuddyInfo(buddy);
            } else if (buddy.isPending()) {
                updateViewState(STATE_REQUEST_SENT);
                showEmailAsContact(inputContent);
            } else {
                addBuddyByEmailViaXmpp(buddyInfo);
            }
            return;
        }
        if (mainService.isIMBlockedByIB(buddyMetaInfo.getBuddyExtendInfo())) {
            updateViewState(STATE_ERROR);
            showRestrictError(426);
            return;
        }
        if (zoomMessenger.isMyContact(buddyMetaInfo.getJid())
                && !buddyMetaInfo.isPending() && !buddyMetaInfo.isPersonalContact()) {
            updateViewState(STATE_ALREADY_CONTACT);
            showBuddyByJid(buddyMetaInfo.getJid());
        } else if (buddyMetaInfo.isPending()) {
            updateViewState(STATE_REQUEST_SENT);
            showEmailAsContact(inputContent);
        } else {
            addBuddyByMetaInfo(buddyMetaInfo);
        }
    }

    private void addContactByJid(String jid) {
        addBuddyByJid(jid);
    }

    /**
     * Sends the email request and changes no view. It is used only by the restrict callback for
     * code 427.
     */
    private void addBuddyByEmail(String email) {
        if (!isAdded()) {
            return;
        }
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        zoomMessenger.addBuddyByEmail(email);
    }

    /**
     * Puts the email into the name field and hides the job title, overriding the visibility
     * updateViewState gave it. An empty email leaves the name unchanged.
     */
    private void showEmailAsContact(String email) {
        if (binding == null) {
            return;
        }
        if (StringUtils.isEmptyOrNull(email)) {
            LogHelper.warn(TAG, "email is null, can't update UI: %s", this.email);
            return;
        }
        binding.txtName.setText(email);
        binding.txtJobTitle.setVisibility(View.GONE);
    }

    /**
     * A jid unknown to the messenger gives a null buddy, which showBuddyInfo logs and ignores.
     */
    private void showBuddyByJid(String jid) {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) return;
        showBuddyInfo(zoomMessenger.getBuddyWithJID(jid));
    }

    /**
     * An errorCode of 0 means success. The name shown is the launch email held in the field, not
     * the callback's email argument.
     */
    private void onAddBuddyByEmail(String email, int errorCode) {
        if (errorCode == 0) {
            updateViewState(STATE_REQUEST_SENT);
            showEmailAsContact(this.email);
        } else {
            updateViewState(STATE_ERROR);
            showContactRequestError();
        }
    }

    /**
     * All close and cancel buttons share closeFragment. The add button prefers the decoded
     * contact's user id and falls back to the email. With neither available it does nothing. Retry
     * reruns the same lookup as onStart.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack || id == R.id.btn_cancel || id == R.id.btn_done
                || id == R.id.btn_done_connected || id == R.id.btn_decode_error_back
                || id == R.id.btn_decode_error_cancel) {
            closeFragment();
        } else if (id == R.id.btn_add_contact) {
            if (contactInfo != null) {
                addContactByJid(contactInfo.getUserId());
            }
            else if (!StringUtils.isEmptyOrNull(email)) {
                handleAddContact(email);
            }
        } else if (id == R.id.btn_decode_error_retry) {
            retryContactLoad();
        }
    }

    /**
     * Registration happens here rather than with the view, so callbacks can arrive while binding
     * is null. The view-touching handlers return early in that case.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args == null) {
            LogHelper.error(TAG, "Email or Contact Link is missing or null");
        }
        else if (args.containsKey(ARG_EMAIL)) {
            email = args.getString(ARG_EMAIL);
        } else if (args.containsKey(ARG_CONTACT_LINK)) {
            contactLink = args.getString(ARG_CONTACT_LINK);
        }

        if (messengerListener == null) {
            messengerListener = new SimpleZoomMessengerUIListener() {
                @Override
                public void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param) {
                    SendContactRequestFragment.this.Notify_SubscribeRequestSentV2(param);
                }

                @Override
                public void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int errorCode) {
                    SendContactRequestFragment.this.Notify_SubscriptionIsRestrictV3(param, errorCode);
                }

                @Override
                public void onAddBuddyByEmail(String email, int errorCode) {
                    SendContactRequestFragment.this.onAddBuddyByEmail(email, errorCode);
                }

                @Override
                public void onSearchBuddyByKeyV2(String action, String searchkey, String errorString,
                                                 int errorCode, MessageApp paramMessageApp) {
                    SendContactRequestFragment.this.onSearchBuddyByKeyResult(action,
                        searchkey, errorString, errorCode);
                }

                @Override
                public void onSearchBuddyPicDownloaded(String jid) {
                    SendContactRequestFragment.this.onSearchBuddyPicDownloaded(jid);
                }
            };
        }
        ZimMsgModule.getInstance().getMessengerUIListenerMgr()
            .addListener(messengerListener);
    }

    /**
     * The view model comes from ViewModelProvider(this) and is scoped to the fragment. The
     * observer uses the view lifecycle owner, so decode results stop arriving once the view is
     * destroyed. The view starts in STATE_INITIAL before onStart begins the lookup.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = FragmentSendContactRequestBinding.inflate(inflater, container, false);

        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            binding.panelTitleBar.setBackgroundColor(requireContext().getColor(R.color.zm_white));
            binding.txtTitle.setTextColor(requireContext().getColor(R.color.zm_v2_txt_primary));
            binding.btnBack.setImageDrawable(requireContext().getDrawable(R.drawable.zm_ic_back_tablet));
        }

        viewModel = new ViewModelProvider(this).get(ContactLinkViewModel2.class);
        viewModel.getContactInfoResult().observe(getViewLifecycleOwner(), this::handleContactInfoResult);

        binding.btnBack.setOnClickListener(this);
        binding.btnAddContact.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        binding.btnDone.setOnClickListener(this);
        binding.btnDoneConnected.setOnClickListener(this);

        binding.btnDecodeErrorRetry.setOnClickListener(this);

        binding.btnDecodeErrorBack.setOnClickListener(this);
        binding.btnDecodeErrorCancel.setOnClickListener(this);
        binding.btnDecodeErrorRetry.setOnClickListener(this);
        updateViewState(STATE_INITIAL);

        return binding.getRoot();
    }

    /**
     * Unregisters the instance added in onCreate, so messenger callbacks stop reaching this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZimMsgModule.getInstance().getMessengerUIListenerMgr()
            .removeListener(messengerListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        retryContactLoad();
    }

    /**
     * Copies event_location and event_source from the intent into the arguments, with the same
     * defaults trackContactLinkEvent uses. The intent must be non-null, since getIntExtra is
     * called on it directly.
     */
    public static void startWithContactLinkAndIntent(ZMActivity activity,
                                                     String contactLink, Intent intent) {
        if (activity == null) return;

        Bundle bundle = SingleBundleUtils.makeBundle(ARG_CONTACT_LINK, contactLink);
        bundle.putInt("event_location",
                intent.getIntExtra("event_location", 64));
        bundle.putInt("event_source",
                intent.getIntExtra("event_source", 14));
        SimpleActivity.show(
                activity,
                SendContactRequestFragment.class.getName(),
                bundle,
                0, 3, false, 0);
    }

    /**
     * Opens only when the context is a ZMActivity. A null context or any other kind of context is
     * ignored without a log.
     */
    public static void startWithEmail(Context context, String email) {
        if (context == null) return;
        if (context instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) context;
            Bundle bundle = SingleBundleUtils.makeBundle(ARG_EMAIL, email);
            SimpleActivity.show(
                    zmActivity,
                    SendContactRequestFragment.class.getName(),
                    bundle,
                    0, 3, false, 0);
        }
    }

    /**
     * Three filters guard this callback: the key must match the latest search, the email must be
     * set, and the action must equal the normalised email. Unlike handleAddContact it only shows
     * the outcome and never sends a request. A pending buddy shows request-sent, and an unknown
     * email shows the initial state with the email as the name. Personal contacts are excluded
     * from the connected check only when the buddy came from the search data.
     */
    private void onSearchBuddyByKeyResult(String action, String searchkey,
                                          String errorString,
                                          int errorCode) {
        if (!StringUtils.isSameString(searchkey, searchKey)) {
            return;
        }
        if (StringUtils.isEmptyOrNull(email)) {
            return;
        }
        if (!StringUtils.isSameString(action, email.toLowerCase(Locale.US).trim())) {
            return;
        }
        ZoomMessenger mZoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (mZoomMessenger == null) {
            return;
        }

        IMainService mainService = ModuleLocator.getService(IMainService.class);
        if (null == mainService) {
            return;
        }

        ZmBuddyMetaInfo buddyMetaInfo = ZmBuddyMetaInfo
                .fromZoomBuddy(findSearchedBuddy(), ZimMsgModule.getInstance());
        if (buddyMetaInfo == null) { // buddy not found by search
            String jid = mZoomMessenger.getNormalBuddyJIDForEmail(action);
            if (StringUtils.isEmptyOrNull(jid)) {
                updateViewState(STATE_INITIAL);
                showEmailAsContact(email);
                return;
            }

            ZoomBuddy buddy = mZoomMessenger.getBuddyWithJID(jid);
            if (buddy == null) {
                updateViewState(STATE_INITIAL);
                showEmailAsContact(email);
                return;
            }
            ZmBuddyMetaInfo buddyInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZimMsgModule.getInstance());
            if (buddyInfo == null) {
                return;
            }
            if (mainService.isIMBlockedByIB(buddyInfo.getBuddyExtendInfo())) {
                updateViewState(STATE_ERROR);
                showRestrictError(426);
                return;
            }
            if (mZoomMessenger.isMyContact(jid) && !buddy.isPending()) {
                updateViewState(STATE_ALREADY_CONTACT);
                showBuddyInfo(buddy);
            } else if (buddy.isPending()) {
                updateViewState(STATE_REQUEST_SENT);
                showBuddyInfo(buddy);
            } else {
                updateViewState(STATE_INITIAL);
                showBuddyInfo(buddy);
            }
            return;
        }
        if (mainService.isIMBlockedByIB(buddyMetaInfo.getBuddyExtendInfo())) {
            updateViewState(STATE_ERROR);
            showRestrictError(426);
            return;
        }
        if (mZoomMessenger.isMyContact(buddyMetaInfo.getJid())
                && !buddyMetaInfo.isPending() && !buddyMetaInfo.isPersonalContact()) {
            updateViewState(STATE_ALREADY_CONTACT);
            showBuddyByJid(buddyMetaInfo.getJid());
        } else if (buddyMetaInfo.isPending()) {
            updateViewState(STATE_REQUEST_SENT);
            showEmailAsContact(email);
        } else {
            updateViewState(STATE_INITIAL);
            showEmailAsContact(email);
        }
    }

    private void onSearchBuddyPicDownloaded(String email) {}

    /**
     * A null result shows the server error and a non-zero result shows the invalid-code error,
     * both in the decode-error panel. Only a successful result is stored in contactInfo, which
     * switches the add button to the user-id path.
     */
    private void handleContactInfoResult(@Nullable IMProtos.ContactInfoResult result) {
        if (result == null) {
            LogHelper.warn(TAG, "ContactInfoResult was null");
            updateViewState(STATE_LOADING);
            showQrConnectError(ERROR_SERVER);
            return;
        }

        if (result.getResult() != 0) {
            LogHelper.warn(TAG, "ContactInfoResult result value was not XMPP_OK: %d",
                    result.getResult());
            updateViewState(STATE_LOADING);
            showQrConnectError(ERROR_CODE_INVALID);
            return;
        }

        LogHelper.info(TAG,result.toString());
        contactInfo = result;
        updateContactInfoUi(result);
    }


    /**
     * Uses the buddy's local contact for the avatar when there is one. Otherwise the avatar is
     * built from the buddy item's avatar path, screen name and jid. The connected hint is filled
     * with the screen name every time, whatever state is shown.
     */
    private void showBuddyInfo(@Nullable ZoomBuddy buddy) {
        if (binding == null) {
            return;
        }
        if (buddy == null) {
            LogHelper.warn(TAG, "invalid ZoomBuddy, can't update UI");
            return;
        }
        ZmBuddyMetaInfo metaInfo =
                ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZimMsgModule.getInstance());
        MMBuddyItem buddyItem = new MMBuddyItem(ZimMsgModule.getInstance(), buddy, metaInfo);
        if (buddyItem.getLocalContact() != null) {
            binding.avatarView.show(ChatItemFormatter.createAvatarParams(buddyItem.getLocalContact(), null));
        } else {
            AvatarView.Params avatarBuilder = new AvatarView.Params(0, true);
            avatarBuilder.setAvatarPath(buddyItem.getAvatar())
                .setNameAndJid(buddyItem.getScreenName(), buddyItem.getBuddyJid());
            binding.avatarView.show(avatarBuilder);
        }
        binding.txtName.setText(buddy.getScreenName());
        binding.txtJobTitle.setText(buddy.getJobTitle());
        binding.txtConnectedHint.setText(getString(
                R.string.zm_qr_connect_hint_already_connected_580145,
                buddy.getScreenName()));
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden panels take no layout space. Null entries are
     * skipped.
     */
    private void setViewsVisible(boolean visible, View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs a non-empty account email in metaInfo, otherwise nothing happens. Success switches to
     * STATE_NOT_FOUND, leaving only the loading panel visible. Failure switches to STATE_ERROR
     * without setting any error text.
     */
    private void addBuddyByEmailViaXmpp(ZmBuddyMetaInfo metaInfo) {
        if (metaInfo == null) {
            return;
        }
        String email = metaInfo.getAccountEmail();
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null || StringUtils.isEmptyOrNull(email)) {
            return;
        }
        if (zoomMessenger.addBuddyByEmailToXmpp(email)) {
            updateViewState(STATE_NOT_FOUND);
        } else {
            updateViewState(STATE_ERROR);
        }
    }

    /**
     * Sends the request with the buddy's screen name as alias and its account email, unlike
     * addBuddyByJid, which passes null for those fields. On success it shows request-sent with the
     * launch email and refreshes the buddy's vCard. It then notifies the module's buddy listener
     * of the jid. Failure shows the generic error text.
     */
    private void addBuddyByMetaInfo(ZmBuddyMetaInfo metaInfo) {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance()
                .getZoomMessenger();
        if (zoomMessenger == null) return;
        if (metaInfo == null) {
            return;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return;
        }

        ZoomMessengerExternalBuddyGroup buddyGroup = zoomMessenger
                .getZoomMessengerExternalBuddyGroup();

        if (buddyGroup == null) {
            return;
        }
        String alias = metaInfo.getScreenName();
        String email = metaInfo.getAccountEmail();
        if (buddyGroup.addBuddyByJID(metaInfo.getJid(), myself.getScreenName(),
                null, alias, email, "", 1)) {
            updateViewState(STATE_REQUEST_SENT);
            showEmailAsContact(this.email);
            zoomMessenger.refreshBuddyVCard(metaInfo.getJid());
            ZimMsgModule.getInstance().getBuddyListener()
                .onAddBuddyByJid(StringUtils.safeString(metaInfo.getJid()));
        } else {
            updateViewState(STATE_ERROR);
            showContactRequestError();
        }
    }
}
