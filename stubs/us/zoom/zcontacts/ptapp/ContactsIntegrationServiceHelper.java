/*
 * Stand-in for the contacts engine's cloud-contacts integration (the native sync with a Google or
 * Outlook address book in the product). It keeps the synced contacts and folders in memory. A
 * created contact also becomes a person of the chat directory, under the jid its feed's userID
 * names, with its cloud contact id, so the chat screens find it. The account's link (which
 * service, client codes on or off) and the folders are the server's side (set...).
 */
package us.zoom.zcontacts.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ContactsIntegrationServiceHelper {

    /** Linked cloud service: 0 none, 1 Google, 2 to 4 Outlook kinds. */
    private int serviceType;
    private boolean clientCodeEnabled;
    @NonNull
    private final ZoomMessenger messenger;
    private final List<IMProtos.CmmIntegrationContactFolder> folders = new ArrayList<>();
    /** Synced contacts by contact id. */
    private final Map<String, IMProtos.CmmIntegrationContactFeed> feeds = new LinkedHashMap<>();

    public ContactsIntegrationServiceHelper(@NonNull ZoomMessenger messenger) {
        this.messenger = messenger;
    }

    // ---- the server's side ----

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setClientCodeEnabled(boolean enabled) {
        this.clientCodeEnabled = enabled;
    }

    // ---- what the app asks ----

    public int getServiceType() {
        return serviceType;
    }

    public boolean isClientCodeEnabled() {
        return clientCodeEnabled;
    }

    @NonNull
    public List<IMProtos.CmmIntegrationContactFolder> getFolders() {
        return new ArrayList<>(folders);
    }

    @Nullable
    public IMProtos.CmmIntegrationContactFeed getContactFeed(@Nullable String contactId) {
        return contactId == null ? null : feeds.get(contactId);
    }

    /**
     * Creates a cloud contact in the linked service; onCreateContactResult answers with the
     * created contact. False when nothing is linked or the engine is offline.
     */
    public boolean createContact(@Nullable IMProtos.ContactRequestFeed request) {
        if (request == null || serviceType == 0 || !messenger.isConnectionGood()) {
            return false;
        }
        String contactId = UUID.randomUUID().toString();
        String jid = contactId + "@" + messenger.getXmppDomain();
        IMProtos.CmmIntegrationContactFeed feed = IMProtos.CmmIntegrationContactFeed.newBuilder()
                .setUserID(jid).setFirstName(request.getFirstName()).setLastName(request.getLastName())
                .setFolderID(request.getFolderId()).setEmailAddress(request.getEmail())
                .setPhoneNumber(request.getPhoneNumber()).setPhoneType(request.getPhoneType()).build();
        feeds.put(contactId, feed);
        String name = (request.getFirstName() + " " + request.getLastName()).trim();
        ZoomBuddy buddy = new ZoomBuddy(jid, name, request.getEmail().isEmpty() ? null : request.getEmail(), null);
        buddy.setCloudContactId(contactId);
        messenger.addBuddy(buddy);
        messenger.addContact(jid);
        IMProtos.CmmIntegrationContactFeedList created = IMProtos.CmmIntegrationContactFeedList.newBuilder().addInfos(feed).build();
        String reqId = UUID.randomUUID().toString();
        messenger.post(() -> ContactsIntegrationServiceHelperUI.getInstance().onCreateContactResult(0, reqId, created));
        return true;
    }

    /** Writes a contact's changed fields (name, folder, email, number) to the linked service. */
    public boolean updateContact(@Nullable IMProtos.ContactRequestFeed request) {
        if (request == null || !messenger.isConnectionGood()) {
            return false;
        }
        IMProtos.CmmIntegrationContactFeed feed = feeds.get(request.getContactId());
        if (feed == null) {
            return false;
        }
        feeds.put(request.getContactId(), feed.toBuilder().setFirstName(request.getFirstName())
                .setLastName(request.getLastName()).setFolderID(request.getFolderId())
                .setEmailAddress(request.getEmail()).setPhoneNumber(request.getPhoneNumber())
                .setPhoneType(request.getPhoneType()).build());
        return true;
    }
}
