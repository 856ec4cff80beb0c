/*
 * Stand-in for the chat engine's buddy record (a handle into the native directory in the
 * product): one person the engine knows, with the fields the server sent. The engine changes the
 * request state (pending) as contact requests go out and are answered.
 */
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZoomBuddy {

    @NonNull
    private final String jid;
    @Nullable
    private final String screenName;
    @Nullable
    private final String email;
    /** The account (company) the person belongs to; people of one account are colleagues. */
    @Nullable
    private final String accountId;
    @Nullable
    private String jobTitle;
    /** A contact request to this person is out and not yet answered. */
    private boolean pending;
    /** The person is one of my personal (address-book style) contacts, not a chat user. */
    private boolean personalContact;
    /** Information barriers forbid chatting with this person. */
    private boolean imBlockedByIB;
    /** Path of the person's downloaded picture, or null. */
    @Nullable
    private String avatarPath;
    /** Id of the synced cloud (Google, Outlook) contact this record stands for, or null. */
    @Nullable
    private String cloudContactId;

    private boolean robot;
    private int accountStatus;

    public ZoomBuddy(@NonNull String jid, @Nullable String screenName, @Nullable String email,
                     @Nullable String accountId) {
        this.jid = jid;
        this.screenName = screenName;
        this.email = email;
        this.accountId = accountId;
    }

    @NonNull
    public String getJid() {
        return jid;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getAccountId() {
        return accountId;
    }

    @Nullable
    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(@Nullable String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPersonalContact() {
        return personalContact;
    }

    public void setPersonalContact(boolean personalContact) {
        this.personalContact = personalContact;
    }

    public boolean isIMBlockedByIB() {
        return imBlockedByIB;
    }

    public void setIMBlockedByIB(boolean blocked) {
        this.imBlockedByIB = blocked;
    }

    @Nullable
    public String getCloudContactId() {
        return cloudContactId;
    }

    public void setCloudContactId(@Nullable String cloudContactId) {
        this.cloudContactId = cloudContactId;
    }

    @Nullable
    public String getLocalPicturePath() {
        return avatarPath;
    }

    /** A bot (chat app), not a person. */
    public boolean isRobot() {
        return robot;
    }

    public void setRobot(boolean robot) {
        this.robot = robot;
    }

    /** 0 for an active account; other values for deactivated or deleted ones. */
    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }
}
