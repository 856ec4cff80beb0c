/*
 * Stand-in for the chat engine (the native messenger behind JNI in the product). It keeps in
 * memory what the engine keeps for the signed-in user: myself, the directory of people the
 * server sent, my contacts, groups, account settings, client codes and personal contacts. A
 * request the engine answers later returns at once (a key, or whether it went out) and answers
 * on the main thread through the hub of the app that owns this messenger. Requests need a good
 * connection: without one they don't go out. The signOn, addBuddy, addContact, addGroup and
 * set...Setting members are the server's side: what it pushes to the engine.
 */
package us.zoom.zmsg.ptapp.trigger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.ZoomMessengerUI;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddySearchData;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.jnibean.ZoomPublicRoomSearchData;
import us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager;
import us.zoom.zmsg.ptapp.mm.MMFileContentMgr;

public class ZoomMessenger {

    /** Session id of the system session that holds contact-request notifications. */
    private static final String CONTACT_REQUESTS_SESSION_ID = "contact_requests_session";
    /** Web setting options the server pushes with NotifyIMWebSettingUpdated. */
    public static final int WEB_SETTING_INVITE_EXTERNAL = 7;

    @NonNull
    private final MessageApp app;
    @NonNull
    private final ZoomMessengerUI ui;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    private ZoomBuddy myself;
    /** The directory: everyone the server told the engine about, by jid. */
    private final Map<String, ZoomBuddy> buddies = new LinkedHashMap<>();
    /** Jids of my contacts. */
    private final Set<String> contacts = new HashSet<>();
    private final Map<String, ZoomGroup> groups = new HashMap<>();
    /** Settings options the account has turned on. */
    private final Set<Integer> enabledSettings = new HashSet<>();
    /** Channel owners' add-external answers, by owner jid. */
    private final Map<String, IMProtos.AddExternalUsersInfo> channelCanAddSettings = new HashMap<>();
    /** Stored client codes, by jid and code type. */
    private final Map<String, List<String>> clientCodes = new HashMap<>();
    /** Numbers added to personal contacts, by contact id. */
    private final Map<String, List<IMProtos.PersonalContactBuddy>> personalContactNumbers = new HashMap<>();
    @Nullable
    private IMProtos.AccountAdminWhoInviteExternalToGroupSettingInfoResult inviteExternalSetting;
    @Nullable
    private ZoomBuddySearchData searchData;
    private boolean enableContactRequestViaQrCode;
    private boolean enableInviteChannelToNewChannel;
    private boolean streamConflict;
    private int streamConflictReason;

    @NonNull
    private final ZoomMessengerExternalBuddyGroup externalBuddyGroup;
    @NonNull
    private final DeepLinkV2Manager deepLinkManager;

    public ZoomMessenger(@NonNull MessageApp app, @NonNull ZoomMessengerUI ui) {
        this.app = app;
        this.ui = ui;
        this.externalBuddyGroup = new ZoomMessengerExternalBuddyGroup(this);
        this.deepLinkManager = new DeepLinkV2Manager(this);
    }

    /** Runs an engine answer on the main thread, after the request has returned. */
    public void post(@NonNull Runnable answer) {
        mainHandler.post(answer);
    }

    // ---- the server's side ----

    /**
     * The user signed in as this person: the engine connects and knows itself. Another user than
     * the last one starts from that user's own (here: empty) data.
     */
    public void signOn(@NonNull ZoomBuddy me) {
        if (myself != null && !myself.getJid().equals(me.getJid())) {
            buddies.clear();
            contacts.clear();
            groups.clear();
            enabledSettings.clear();
            channelCanAddSettings.clear();
            clientCodes.clear();
            personalContactNumbers.clear();
            inviteExternalSetting = null;
            searchData = null;
            enableContactRequestViaQrCode = false;
            enableInviteChannelToNewChannel = false;
            externalBuddyGroup.clear();
        }
        myself = me;
        buddies.put(me.getJid(), me);
        streamConflict = false;
        ui.setConnectionStatus(ZoomMessengerUI.CONNECTION_STATUS_CONNECTED);
    }

    /** The connection dropped (network lost or signed off). */
    public void disconnect() {
        ui.setConnectionStatus(ZoomMessengerUI.CONNECTION_STATUS_DISCONNECTED);
    }

    /** Another client signed in with the same account; the server closed this stream. */
    public void setStreamConflict(int reason) {
        streamConflict = true;
        streamConflictReason = reason;
        ui.setConnectionStatus(ZoomMessengerUI.CONNECTION_STATUS_DISCONNECTED);
    }

    public void addBuddy(@NonNull ZoomBuddy buddy) {
        buddies.put(buddy.getJid(), buddy);
    }

    public void addContact(@NonNull String jid) {
        contacts.add(jid);
    }

    public void addGroup(@NonNull ZoomGroup group) {
        groups.put(group.getGroupID(), group);
    }

    public void setSettingEnabled(int option, boolean enabled) {
        if (enabled) {
            enabledSettings.add(option);
        } else {
            enabledSettings.remove(option);
        }
    }

    /** The admin changed who may invite external users; the app hears option 7. */
    public void setInviteExternalUsersSetting(boolean enabled, int whoCan) {
        inviteExternalSetting = IMProtos.AccountAdminWhoInviteExternalToGroupSettingInfoResult.newBuilder()
                .setIsInviteEXternalUserEnabled(enabled).setWhoCan(whoCan).build();
        post(() -> ui.NotifyIMWebSettingUpdated(WEB_SETTING_INVITE_EXTERNAL));
    }

    /** A channel owner's setting on adding external users, as the server answers it. */
    public void setChannelCanAddSetting(@NonNull String ownerJid, boolean canAddExternal, int accountSetting) {
        channelCanAddSettings.put(ownerJid, IMProtos.AddExternalUsersInfo.newBuilder().setUserId(ownerJid)
                .setCanAddExternal(canAddExternal).setExternalMemberAccountSetting(accountSetting).build());
    }

    // ---- state the app reads ----

    public boolean isConnectionGood() {
        return myself != null && ui.getConnectionStatus() == ZoomMessengerUI.CONNECTION_STATUS_CONNECTED;
    }

    @Nullable
    public ZoomBuddy getMyself() {
        return myself;
    }

    public boolean isMyself(@Nullable String jid) {
        return myself != null && myself.getJid().equals(jid);
    }

    @Nullable
    public ZoomBuddy getBuddyWithJID(@Nullable String jid) {
        return jid == null ? null : buddies.get(jid);
    }

    public boolean isMyContact(@Nullable String jid) {
        return jid != null && contacts.contains(jid);
    }

    /** My contacts, in the order they became contacts. */
    @NonNull
    public List<ZoomBuddy> getMyContacts() {
        List<ZoomBuddy> list = new ArrayList<>();
        for (ZoomBuddy buddy : buddies.values()) {
            if (contacts.contains(buddy.getJid())) {
                list.add(buddy);
            }
        }
        return list;
    }

    /** The jid of the chat user (not a personal contact) with this email, or null. */
    @Nullable
    public String getNormalBuddyJIDForEmail(@Nullable String email) {
        if (email == null) {
            return null;
        }
        for (ZoomBuddy buddy : buddies.values()) {
            if (!buddy.isPersonalContact() && email.equalsIgnoreCase(buddy.getEmail())) {
                return buddy.getJid();
            }
        }
        return null;
    }

    /** The domain of my jid, which every chat user's jid of this service ends with. */
    @Nullable
    public String getXmppDomain() {
        if (myself == null) {
            return null;
        }
        String jid = myself.getJid();
        int at = jid.indexOf('@');
        return at < 0 ? null : jid.substring(at + 1);
    }

    @NonNull
    public String getContactRequestsSessionID() {
        return CONTACT_REQUESTS_SESSION_ID;
    }

    @Nullable
    public ZoomGroup getGroupById(@Nullable String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public boolean isSettingsEnabled(int option) {
        return enabledSettings.contains(option);
    }

    public boolean isEnableContactRequestViaQrCode() {
        return enableContactRequestViaQrCode;
    }

    public boolean isEnableInviteChannelToNewChannel() {
        return enableInviteChannelToNewChannel;
    }

    @Nullable
    public IMProtos.AccountAdminWhoInviteExternalToGroupSettingInfoResult getWebSettingAccountAdminInviteExternalUsersSettingInfo() {
        return inviteExternalSetting;
    }

    public boolean isStreamConflict() {
        return streamConflict;
    }

    public int getStreamConflictReason() {
        return streamConflictReason;
    }

    @NonNull
    public ZoomMessengerExternalBuddyGroup getZoomMessengerExternalBuddyGroup() {
        return externalBuddyGroup;
    }

    @NonNull
    public DeepLinkV2Manager getDeepLinkManager() {
        return deepLinkManager;
    }

    @Nullable
    public ZoomBuddySearchData getBuddySearchData() {
        return searchData;
    }

    // ---- requests ----

    /** Signs in again after a stream conflict, taking the stream back. */
    public void forceSignon() {
        if (myself != null) {
            streamConflict = false;
            ui.setConnectionStatus(ZoomMessengerUI.CONNECTION_STATUS_CONNECTED);
        }
    }

    /** Reconnects a dropped connection; a stream conflict keeps it closed. */
    public void trySignon() {
        if (myself != null && !streamConflict) {
            ui.setConnectionStatus(ZoomMessengerUI.CONNECTION_STATUS_CONNECTED);
        }
    }

    /**
     * Searches the directory for people whose email is the key or whose name contains it. Returns
     * the search's key (null when it can't go out); the result comes with onSearchBuddyByKeyV2.
     */
    @Nullable
    public String searchBuddyByKeyV2(@Nullable String key, @Nullable String tag) {
        if (key == null || !isConnectionGood()) {
            return null;
        }
        String searchKey = UUID.randomUUID().toString();
        String lower = key.toLowerCase(Locale.US);
        List<ZoomBuddy> found = new ArrayList<>();
        for (ZoomBuddy buddy : buddies.values()) {
            String name = buddy.getScreenName();
            if (!isMyself(buddy.getJid()) && (lower.equalsIgnoreCase(buddy.getEmail())
                    || (name != null && name.toLowerCase(Locale.US).contains(lower)))) {
                found.add(buddy);
            }
        }
        post(() -> {
            searchData = new ZoomBuddySearchData(found);
            ui.onSearchBuddyByKeyV2(key, searchKey, "", 0, app);
        });
        return searchKey;
    }

    /**
     * Invites the owner of an email address; a person in the directory becomes a pending request.
     * The answer (0 sent, 1 no connection) comes with onAddBuddyByEmail.
     */
    public void addBuddyByEmail(@Nullable String email) {
        boolean connected = isConnectionGood();
        if (connected) {
            markPending(getNormalBuddyJIDForEmail(email));
        }
        post(() -> ui.onAddBuddyByEmail(email, connected ? 0 : 1));
    }

    /** Sends a contact request to an email over the chat stream; Notify_SubscribeRequestSentV2 tells the outcome. */
    public boolean addBuddyByEmailToXmpp(@Nullable String email) {
        if (email == null || !isConnectionGood()) {
            return false;
        }
        sendSubscribeRequest(getNormalBuddyJIDForEmail(email), email);
        return true;
    }

    /** The directory is the server's copy here, so a person's card is always current. */
    public void refreshBuddyVCard(@Nullable String jid) {
    }

    /**
     * Sends a contact request to jid (or, without a known jid, to email) and answers with
     * Notify_SubscribeRequestSentV2: a colleague (same account as mine) is connected at once, as
     * the server does; anyone else gets a pending request.
     */
    void sendSubscribeRequest(@Nullable String jid, @Nullable String email) {
        ZoomBuddy buddy = getBuddyWithJID(jid);
        boolean sameOrg = buddy != null && myself != null && buddy.getAccountId() != null
                && buddy.getAccountId().equals(myself.getAccountId());
        if (sameOrg) {
            contacts.add(buddy.getJid());
        } else {
            markPending(jid);
        }
        IMProtos.SubscribeRequestParam param = IMProtos.SubscribeRequestParam.newBuilder()
                .setJid(jid == null ? "" : jid)
                .setEmail(email != null ? email : buddy != null && buddy.getEmail() != null ? buddy.getEmail() : "")
                .setIsSameOrg(sameOrg).setResult(0).build();
        post(() -> ui.Notify_SubscribeRequestSentV2(param));
    }

    private void markPending(@Nullable String jid) {
        ZoomBuddy buddy = getBuddyWithJID(jid);
        if (buddy != null && !contacts.contains(jid)) {
            buddy.setPending(true);
        }
    }

    /** Asks for a channel owner's add-external setting; true when the request went out. */
    public boolean getChannelCanAddSetting(@Nullable String ownerJid) {
        if (ownerJid == null || !isConnectionGood()) {
            return false;
        }
        IMProtos.AddExternalUsersInfo known = channelCanAddSettings.get(ownerJid);
        IMProtos.AddExternalUsersInfo answer = known != null ? known
                : IMProtos.AddExternalUsersInfo.newBuilder().setUserId(ownerJid).setCanAddExternal(false).build();
        post(() -> ui.On_GetChannelCanAddSetting(answer));
        return true;
    }

    /** Stores a contact's client codes; true when the request went out (OnSetContactClientCode answers). */
    public boolean setContactClientCode(@Nullable String jid, int type, @Nullable List<String> codes) {
        if (jid == null || !isConnectionGood()) {
            return false;
        }
        clientCodes.put(type + ":" + jid, codes == null ? new ArrayList<>() : new ArrayList<>(codes));
        String requestId = UUID.randomUUID().toString();
        post(() -> ui.OnSetContactClientCode(requestId, 0, ""));
        return true;
    }

    /** Asks for a contact's client codes; the answer comes with OnGetContactClientCode. */
    @Nullable
    public String getContactClientCode(@Nullable String jid, int type) {
        if (jid == null || !isConnectionGood()) {
            return null;
        }
        String requestId = UUID.randomUUID().toString();
        List<String> stored = clientCodes.get(type + ":" + jid);
        List<String> answer = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        post(() -> ui.OnGetContactClientCode(requestId, 0, "", answer));
        return requestId;
    }

    /**
     * Creates a personal contact; it joins the directory and my contacts as a personal contact,
     * under a new id of my domain. Indicate_PersonalContactResponse answers. False when it can't
     * go out.
     */
    public boolean createPersonalContact(@Nullable IMProtos.PersonalContactRequest request) {
        if (request == null || !isConnectionGood()) {
            return false;
        }
        String id = UUID.randomUUID().toString();
        ZoomBuddy contact = new ZoomBuddy(id + "@" + getXmppDomain(), request.getName(),
                request.getEmail().isEmpty() ? null : request.getEmail(), null);
        contact.setPersonalContact(true);
        buddies.put(contact.getJid(), contact);
        contacts.add(contact.getJid());
        IMProtos.PersonalContactResponse response = IMProtos.PersonalContactResponse.newBuilder()
                .setBoolResult(true).setRequestType(request.getRequestType())
                .setPersonalContact(IMProtos.PersonalContact.newBuilder()
                        .setPersonalContactId(id).setName(request.getName()))
                .build();
        post(() -> ui.Indicate_PersonalContactResponse(response));
        return true;
    }

    /** Adds a number to an existing personal contact; false when the contact is unknown. */
    public boolean addToExistingPersonalContact(@Nullable IMProtos.PersonalContactBuddy number) {
        if (number == null || !isConnectionGood()) {
            return false;
        }
        ZoomBuddy contact = getBuddyWithJID(number.getId());
        if (contact == null || !contact.isPersonalContact()) {
            return false;
        }
        List<IMProtos.PersonalContactBuddy> numbers = personalContactNumbers.get(number.getId());
        if (numbers == null) {
            numbers = new ArrayList<>();
            personalContactNumbers.put(number.getId(), numbers);
        }
        numbers.add(number);
        return true;
    }

    /** The numbers added to a personal contact, oldest first. */
    @NonNull
    public List<IMProtos.PersonalContactBuddy> getPersonalContactNumbers(@Nullable String id) {
        List<IMProtos.PersonalContactBuddy> numbers = personalContactNumbers.get(id);
        return numbers == null ? new ArrayList<>() : new ArrayList<>(numbers);
    }

    /** The chat engine's notification settings. */
    private final us.zoom.zmsg.ptapp.mm.NotificationSettingMgr mNotificationSettingMgr =
            new us.zoom.zmsg.ptapp.mm.NotificationSettingMgr();
    /** The account's chat option from the web (2: chat in meetings' settings on). */
    private int mIMChatOption;

    @NonNull
    public us.zoom.zmsg.ptapp.mm.NotificationSettingMgr getNotificationSettingMgr() {
        return mNotificationSettingMgr;
    }

    public synchronized int imChatGetOption() {
        return mIMChatOption;
    }

    /** The web's report of the account's chat option. */
    public synchronized void setIMChatOption(int option) {
        mIMChatOption = option;
    }

    // ---- chat sessions and their messages ----

    /** Sessions by id: a group's id, or the other person's jid. */
    private final Map<String, ZoomChatSession> sessions = new LinkedHashMap<>();
    /** Sessions that are end-to-end encrypted, and those whose key this device holds. */
    private final Set<String> e2eSessions = new HashSet<>();
    private final Set<String> e2eKeys = new HashSet<>();
    private final Set<String> blockedUsers = new HashSet<>();
    /** Custom emojis the user added: the image each was made from. */
    private final List<String> customEmojis = new ArrayList<>();
    @NonNull
    private final MMFileContentMgr fileContentMgr = new MMFileContentMgr();
    @NonNull
    private final ZoomPublicRoomSearchData publicRoomSearchData = new ZoomPublicRoomSearchData(this);
    private long nextMessageNumber;
    /** The error of a message that could not go out for want of a connection. */
    public static final int ERROR_NO_CONNECTION = 1;

    /** The server delivers a message; its session is made with the first one. */
    public void receiveMessage(@NonNull ZoomMessage message) {
        ZoomChatSession session = sessions.get(message.getGroupID());
        if (session == null) {
            session = new ZoomChatSession(this, message.getGroupID());
            sessions.put(message.getGroupID(), session);
        }
        session.addMessage(message);
    }

    /** Opens an empty session with a person or group the engine knows. */
    @Nullable
    public ZoomChatSession createSession(@Nullable String sessionId) {
        if (sessionId == null || (getGroupById(sessionId) == null && getBuddyWithJID(sessionId) == null)) {
            return null;
        }
        ZoomChatSession session = sessions.get(sessionId);
        if (session == null) {
            session = new ZoomChatSession(this, sessionId);
            sessions.put(sessionId, session);
        }
        return session;
    }

    @Nullable
    public ZoomChatSession getSessionById(@Nullable String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    @NonNull
    public List<ZoomChatSession> getAllSessions() {
        return new ArrayList<>(sessions.values());
    }

    /** A group's name, or the other person's name; the id itself when the engine knows neither. */
    @NonNull
    public String getGroupTitle(@Nullable Context context, @Nullable String sessionId) {
        ZoomGroup group = getGroupById(sessionId);
        if (group != null && group.getGroupName() != null) {
            return group.getGroupName();
        }
        ZoomBuddy buddy = getBuddyWithJID(sessionId);
        if (buddy != null && buddy.getScreenName() != null) {
            return buddy.getScreenName();
        }
        return sessionId == null ? "" : sessionId;
    }

    public boolean isRoom(@Nullable String sessionId) {
        ZoomGroup group = getGroupById(sessionId);
        return group != null && group.isRoom();
    }

    /** The server's side: the session is encrypted end to end; keyKnown gives this device its key. */
    public void setE2EChat(@NonNull String sessionId, boolean keyKnown) {
        e2eSessions.add(sessionId);
        if (keyKnown) {
            e2eKeys.add(sessionId);
        } else {
            e2eKeys.remove(sessionId);
        }
    }

    public boolean isE2EChat(@Nullable String sessionId) {
        return e2eSessions.contains(sessionId);
    }

    /**
     * Decodes an encrypted message with the session's key: 0 when decoded, 0x25 while the key is
     * still on its way, 1 when there is no such encrypted message.
     */
    public int e2eTryDecodeMessage(@Nullable String sessionId, @Nullable String messageId) {
        ZoomChatSession session = getSessionById(sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(messageId);
        if (message == null || !message.isE2EMessage()) {
            return 1;
        }
        if (!e2eKeys.contains(sessionId)) {
            return 0x25;
        }
        message.decode();
        return 0;
    }

    public void blockUser(@NonNull String jid) {
        blockedUsers.add(jid);
    }

    public boolean blockUserIsBlocked(@Nullable String jid) {
        return blockedUsers.contains(jid);
    }

    /** Stops the transfer of a message's file. */
    public void FT_Cancel(@Nullable String sessionId, @Nullable String messageId, long fileIndex, int reason) {
        ZoomChatSession session = getSessionById(sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(messageId);
        if (message != null) {
            message.setFileTransferState(ZoomMessage.FT_CANCELLED);
        }
    }

    /**
     * Asks the server again for messages that did not arrive; over a good connection they arrive
     * at once, and true is returned.
     */
    public boolean fetchHistoryMessagesByIDExpress(@Nullable String sessionId, @Nullable List<String> messageIds) {
        ZoomChatSession session = getSessionById(sessionId);
        if (session == null || messageIds == null || messageIds.isEmpty() || !isConnectionGood()) {
            return false;
        }
        for (String messageId : messageIds) {
            ZoomMessage message = session.getMessageById(messageId);
            if (message != null) {
                message.setMissing(false);
            }
        }
        return true;
    }

    /** Sends a message's file to another session as a new message of mine. */
    public boolean forwardFile(@Nullable String sessionId, @Nullable String messageId, long fileIndex,
            @Nullable String toSessionId) {
        ZoomChatSession from = getSessionById(sessionId);
        ZoomMessage message = from == null ? null : from.getMessageById(messageId);
        if (message == null || myself == null || toSessionId == null || !isConnectionGood()) {
            return false;
        }
        for (MMZoomFile file : message.getFiles()) {
            if (file.getFileIndex() == fileIndex) {
                ZoomMessage forwarded = new ZoomMessage("fwd-" + (++nextMessageNumber) + "-" + messageId, toSessionId,
                        myself.getJid(), myself.getScreenName(), null, System.currentTimeMillis(),
                        message.getMessageType());
                forwarded.addFile(file);
                receiveMessage(forwarded);
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for what a group looks like before joining it. Returns the request id; the answer
     * comes with notify_PreviewGroupInfoReceivedImpl: result 0 and the group's name for a channel
     * anyone may join, 12 when the group can't be accessed. Null when it can't go out.
     */
    @Nullable
    public String fetchPreviewGroupInfo(@Nullable String groupId) {
        if (groupId == null || !isConnectionGood()) {
            return null;
        }
        String reqId = UUID.randomUUID().toString();
        ZoomGroup group = getGroupById(groupId);
        boolean open = group != null && group.isRoom() && group.isPublic();
        IMProtos.PrevewGroupInfo info = IMProtos.PrevewGroupInfo.newBuilder().setReqID(reqId).setGroupID(groupId)
                .setResult(open ? 0 : 12)
                .setGroupName(open && group.getGroupName() != null ? group.getGroupName() : "").build();
        post(() -> ui.notify_PreviewGroupInfoReceivedImpl(info));
        return reqId;
    }

    @NonNull
    public ZoomPublicRoomSearchData getPublicRoomSearchData() {
        return publicRoomSearchData;
    }

    /**
     * The user accepts joining a channel that needs the consent of people outside its account;
     * the app hears group action 3 (members added) for it.
     */
    public boolean acceptExternalConsent(@Nullable String groupId) {
        ZoomGroup group = getGroupById(groupId);
        if (group == null || myself == null || !isConnectionGood()) {
            return false;
        }
        group.setAmIInGroup(true);
        createSession(groupId);
        GroupAction action = new GroupAction(GroupAction.ACTION_ADD_BUDDIES, groupId, 0);
        String me = myself.getJid();
        post(() -> ui.onGroupAction(GroupAction.ACTION_ADD_BUDDIES, action, me, app));
        return true;
    }

    /** The user declines such a channel: the server drops the pending invitation. */
    public boolean declineExternalConsent(@Nullable String groupId) {
        if (groupId == null || myself == null || !isConnectionGood()) {
            return false;
        }
        IMProtos.GroupPendingContactCallBackInfo info =
                IMProtos.GroupPendingContactCallBackInfo.newBuilder().setGroupID(groupId).build();
        String me = myself.getJid();
        post(() -> ui.On_RemovedPendingContact(0, info, me));
        return true;
    }

    /**
     * Joins a channel from the room search (ZoomPublicRoomSearchData.joinRoom): I become a member
     * and the session appears. 0 joined, 1 forbidden (information barriers keep me from the
     * channel's owner), -1 not sent.
     */
    public int joinRoom(@Nullable String groupId) {
        ZoomGroup group = getGroupById(groupId);
        if (group == null || !group.isRoom() || !isConnectionGood()) {
            return -1;
        }
        ZoomBuddy owner = getBuddyWithJID(group.getGroupOwner());
        if (owner != null && owner.isIMBlockedByIB()) {
            return 1;
        }
        group.setAmIInGroup(true);
        createSession(groupId);
        return 0;
    }

    @NonNull
    public MMFileContentMgr getFileContentMgr() {
        return fileContentMgr;
    }

    /** Adds a custom emoji made from an image the user picked. */
    public boolean addCustomEmoji(@Nullable String imagePath) {
        if (imagePath == null || !isConnectionGood()) {
            return false;
        }
        customEmojis.add(imagePath);
        return true;
    }

    @NonNull
    public List<String> getCustomEmojis() {
        return new ArrayList<>(customEmojis);
    }

    public void removeCustomEmoji(@Nullable String imagePath) {
        customEmojis.remove(imagePath);
    }

    /**
     * Sends a message of mine, as a reply in the thread when one is given; it joins its session at
     * once, sent over a good connection and failed (to be sent again) without one. Returns its id;
     * null when signed out or the input names no session.
     */
    @Nullable
    public String sendMessage(@Nullable ZMsgProtos.MessageInput input, @Nullable String threadId) {
        if (input == null || myself == null || input.getSessionID().isEmpty()) {
            return null;
        }
        String messageId = "msg-" + (++nextMessageNumber) + "-" + UUID.randomUUID();
        ZoomMessage message = new ZoomMessage(messageId, input.getSessionID(), myself.getJid(), myself.getScreenName(),
                input.getBody(), System.currentTimeMillis(), input.getMsgType() == 0 ? ZoomMessage.TYPE_TEXT : input.getMsgType());
        message.setThreadID(threadId);
        if (!isConnectionGood()) {
            message.setMessageState(ZoomMessage.STATE_SEND_FAILED);
            message.setErrorCode(ERROR_NO_CONNECTION);
        }
        receiveMessage(message);
        return messageId;
    }

    /**
     * Sends a text of mine to the session (a person's jid or a group id) addressed to receiver, end
     * to end encrypted when e2e; its id, or null as sendMessage gives it.
     */
    @Nullable
    public String sendText(@Nullable String sessionId, @Nullable String receiver, @Nullable String text, boolean e2e) {
        if (sessionId == null || text == null) {
            return null;
        }
        return sendMessage(ZMsgProtos.MessageInput.newBuilder().setSessionID(sessionId).setBody(text)
                .setIsE2EMessage(e2e).build(), null);
    }

    /** Adds a reaction: a custom emoji by its id, any other emoji by its text. */
    public boolean reactToMessage(@Nullable String sessionId, @Nullable String messageId, @Nullable String emoji) {
        ZoomChatSession session = getSessionById(sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(messageId);
        if (message == null || emoji == null || !isConnectionGood()) {
            return false;
        }
        if (customEmojis.contains(emoji)) {
            message.addCustomEmoji(emoji);
        } else {
            message.addReaction(emoji);
        }
        return true;
    }

    // ---- presence ----

    /** The account's presence features, as the server sends them. */
    private boolean enableOOOPresenceState;
    private boolean enableBusyPresenceState;
    private boolean disableInternalPresence;
    @Nullable
    private ZoomPresenceHandler presenceHandler;

    @NonNull
    public synchronized ZoomPresenceHandler getZoomPresenceHandler() {
        if (presenceHandler == null) {
            presenceHandler = new ZoomPresenceHandler(this, ui, app);
        }
        return presenceHandler;
    }

    public synchronized boolean isEnableOOOPresenceState() {
        return enableOOOPresenceState;
    }

    public synchronized boolean isEnableBusyPresenceState() {
        return enableBusyPresenceState;
    }

    public synchronized boolean isDisableInternalPresence() {
        return disableInternalPresence;
    }

    /** The server's side: which presence states the account offers. */
    public synchronized void setPresenceFeatures(boolean outOfOffice, boolean busy, boolean internalPresenceDisabled) {
        enableOOOPresenceState = outOfOffice;
        enableBusyPresenceState = busy;
        disableInternalPresence = internalPresenceDisabled;
    }
}
