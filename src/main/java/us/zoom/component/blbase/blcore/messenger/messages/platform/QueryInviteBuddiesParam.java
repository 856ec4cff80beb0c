/*
 * Contacts and e-mail addresses to invite to a meeting. Carried as a request payload between business lines.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform;

import java.io.Serializable;

/**
 * Six final values, set once; the constructor checks nothing, so either array may be null or
 * empty. Default serialization writes each array with its elements, so both ends must share this
 * field list.
 */
public class QueryInviteBuddiesParam implements Serializable {

    private final String[] buddyJids;
    private final String[] emails;
    private final String meetingId;
    private final long meetingNum;
    private final String invitationMsgTemplate;
    private final int inviteType;

    public QueryInviteBuddiesParam(String[] buddyJids, String[] emails, String meetingId, long meetingNum, String invitationMsgTemplate, int inviteType) {
        this.buddyJids = buddyJids;
        this.emails = emails;
        this.meetingId = meetingId;
        this.meetingNum = meetingNum;
        this.invitationMsgTemplate = invitationMsgTemplate;
        this.inviteType = inviteType;
    }

    /**
     * Returns the very array passed to the constructor, not a copy, so writing into it changes
     * what every holder of this param sees; getEmails behaves the same way.
     */
    public String[] getBuddyJids() {
        return buddyJids;
    }

    public String[] getEmails() {
        return emails;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public long getMeetingNum() {
        return meetingNum;
    }

    public String getInvitationMsgTemplate() {
        return invitationMsgTemplate;
    }

    public int getInviteType() {
        return inviteType;
    }
}
