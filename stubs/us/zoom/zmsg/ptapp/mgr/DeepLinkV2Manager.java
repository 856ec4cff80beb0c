/*
 * Stand-in for the chat engine's deep-link manager, for contact and channel links: a contact link
 * "https://<domain>/contact/<token>" names one person. The server side issues each person's link
 * (getContactLinkOf) and knows whose a token is; resetting my link issues a new token and the old
 * one stops decoding. Answers come through DeepLinkV2ManagerUI on the main thread.
 */
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class DeepLinkV2Manager {

    private static final String CONTACT_PATH = "/contact/";
    /** Result of a decode whose token names nobody. */
    public static final int RESULT_UNKNOWN_LINK = 1;

    @NonNull
    private final ZoomMessenger messenger;
    /** Each person's current token, by jid; and whose each live token is. */
    private final Map<String, String> tokenOfJid = new HashMap<>();
    private final Map<String, String> jidOfToken = new HashMap<>();

    public DeepLinkV2Manager(@NonNull ZoomMessenger messenger) {
        this.messenger = messenger;
    }

    @NonNull
    private String linkPrefix() {
        return "https://" + messenger.getXmppDomain() + CONTACT_PATH;
    }

    /** The server's side: the current contact link of a person, issued on first ask. */
    @NonNull
    public String getContactLinkOf(@NonNull String jid) {
        String token = tokenOfJid.get(jid);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokenOfJid.put(jid, token);
            jidOfToken.put(token, jid);
        }
        return linkPrefix() + token;
    }

    public boolean isContactLink(@Nullable String link) {
        return link != null && messenger.getXmppDomain() != null && link.startsWith(linkPrefix())
                && link.length() > linkPrefix().length();
    }

    /** Decodes a contact link; onDecodeContactLinkCallback answers with the person or an error. */
    public void decodeContactLink(@Nullable String link) {
        IMProtos.ContactInfoResult.Builder result = IMProtos.ContactInfoResult.newBuilder();
        String jid = isContactLink(link) ? jidOfToken.get(link.substring(linkPrefix().length())) : null;
        ZoomBuddy buddy = messenger.getBuddyWithJID(jid);
        if (buddy == null) {
            result.setResult(RESULT_UNKNOWN_LINK);
        } else {
            result.setResult(0).setUserId(buddy.getJid());
            if (buddy.getScreenName() != null) {
                result.setName(buddy.getScreenName());
            }
            if (buddy.getJobTitle() != null) {
                result.setTitle(buddy.getJobTitle());
            }
            if (buddy.getLocalPicturePath() != null) {
                result.setAvatar(buddy.getLocalPicturePath());
            }
        }
        IMProtos.ContactInfoResult answer = result.build();
        messenger.post(() -> DeepLinkV2ManagerUI.getInstance().onDecodeContactLinkCallback(answer));
    }

    /** The invite link of a channel the engine knows, or null. */
    @Nullable
    public String getChannelLink(@Nullable String groupId) {
        if (messenger.getGroupById(groupId) == null || messenger.getXmppDomain() == null) {
            return null;
        }
        return "https://" + messenger.getXmppDomain() + "/channel/" + groupId;
    }

    /** Fetches my contact link; onGetContactLinkCallback answers. False when signed out. */
    public boolean requestContactLink() {
        ZoomBuddy me = messenger.getMyself();
        if (me == null || !messenger.isConnectionGood()) {
            return false;
        }
        String link = getContactLinkOf(me.getJid());
        messenger.post(() -> DeepLinkV2ManagerUI.getInstance().onGetContactLinkCallback(link));
        return true;
    }

    /** Replaces my contact link with a new one; onResetContactLinkCallback answers. */
    public boolean resetContactLink() {
        ZoomBuddy me = messenger.getMyself();
        if (me == null || !messenger.isConnectionGood()) {
            return false;
        }
        String old = tokenOfJid.remove(me.getJid());
        if (old != null) {
            jidOfToken.remove(old);
        }
        String link = getContactLinkOf(me.getJid());
        messenger.post(() -> DeepLinkV2ManagerUI.getInstance().onResetContactLinkCallback(link));
        return true;
    }
}
