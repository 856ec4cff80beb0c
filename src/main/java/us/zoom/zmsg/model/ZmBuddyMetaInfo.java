/*
 * The app's copy of one person (buddy) of a chat application, taken from the engine's record so
 * that screens can hold it, pass it in an Intent (it is Serializable) and keep it after the
 * engine changes. The account email is one field, set by setAccoutEmail and read by
 * getAccountEmail.
 */
package us.zoom.zmsg.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZmBuddyMetaInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The chat application the person belongs to; not carried across processes. */
    @Nullable
    private final transient MessageApp messageApp;
    @Nullable
    private String jid;
    @Nullable
    private String screenName;
    @Nullable
    private String accountEmail;
    private boolean pending;
    private boolean personalContact;
    private boolean myContact;
    /** The person belongs to another account (organisation) than mine. */
    private boolean externalUser;
    private int contactType;
    private boolean robot;
    private boolean showInClientDirectory = true;
    @Nullable
    private String cloudContactId;
    @Nullable
    private ZmBuddyExtendInfo buddyExtendInfo;

    public ZmBuddyMetaInfo(@Nullable MessageApp messageApp) {
        this.messageApp = messageApp;
    }

    /** The person of an engine record as the app's model; null for no record. */
    @Nullable
    public static ZmBuddyMetaInfo fromZoomBuddy(@Nullable ZoomBuddy buddy, @Nullable MessageApp messageApp) {
        if (buddy == null) {
            return null;
        }
        ZmBuddyMetaInfo info = new ZmBuddyMetaInfo(messageApp);
        info.jid = buddy.getJid();
        info.screenName = buddy.getScreenName();
        info.accountEmail = buddy.getEmail();
        info.pending = buddy.isPending();
        info.personalContact = buddy.isPersonalContact();
        info.robot = buddy.isRobot();
        info.cloudContactId = buddy.getCloudContactId();
        info.buddyExtendInfo = new ZmBuddyExtendInfo(buddy.isIMBlockedByIB());
        ZoomMessenger messenger = messageApp == null ? null : messageApp.getZoomMessenger();
        info.myContact = messenger != null && messenger.isMyContact(buddy.getJid());
        ZoomBuddy me = messenger == null ? null : messenger.getMyself();
        info.externalUser = me != null && !me.getJid().equals(buddy.getJid())
                && (buddy.getAccountId() == null || !buddy.getAccountId().equals(me.getAccountId()));
        return info;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    public void setJid(@Nullable String jid) {
        this.jid = jid;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(@Nullable String screenName) {
        this.screenName = screenName;
    }

    @Nullable
    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccoutEmail(@Nullable String email) {
        this.accountEmail = email;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isPersonalContact() {
        return personalContact;
    }

    public boolean isMyContact() {
        return myContact;
    }

    public int getContactType() {
        return contactType;
    }

    public boolean getIsRobot() {
        return robot;
    }

    public boolean isShowInClientDirectory() {
        return showInClientDirectory;
    }

    @Nullable
    public String getCloudContactId() {
        return cloudContactId;
    }

    @Nullable
    public ZmBuddyExtendInfo getBuddyExtendInfo() {
        return buddyExtendInfo;
    }

    public boolean isExternalUser() {
        return externalUser;
    }

    /** A contact known by an email address only, not as a chat user. */
    public boolean ismIsExtendEmailContact() {
        return jid == null && accountEmail != null;
    }
}
