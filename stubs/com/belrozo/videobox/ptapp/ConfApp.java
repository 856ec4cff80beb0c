/*
 * Stands in for the PT engine's conference app: whether a call (meeting) is active, as the meeting
 * engine reports it, and the meeting helper.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

public class ConfApp {

    private final MeetingHelper mMeetingHelper = new MeetingHelper();
    private boolean mHasActiveCall;

    public synchronized boolean hasActiveCall() {
        return mHasActiveCall;
    }

    /** The meeting engine's report that a call started or ended. */
    public synchronized void setHasActiveCall(boolean hasActiveCall) {
        mHasActiveCall = hasActiveCall;
    }

    @NonNull
    public MeetingHelper getMeetingHelper() {
        return mMeetingHelper;
    }

    private final FavoriteMgr mFavoriteMgr = new FavoriteMgr();
    /** Whether this client presents its screen to a room system. */
    private boolean mPresentingToRoom;
    private boolean mNeedCheckSwitchCall;
    /** Invitations sent, each "meeting: jid-or-email". */
    private final java.util.List<String> mInvitations = new java.util.ArrayList<>();
    /** Meetings whose face-to-face calendar event was detached. */
    private final java.util.List<Long> mDisassociatedF2F = new java.util.ArrayList<>();

    @NonNull
    public FavoriteMgr getFavoriteMgr() {
        return mFavoriteMgr;
    }

    /** Stops presenting to the room system; resetUI also resets the present screen. */
    public synchronized void stopPresentToRoom(boolean resetUI) {
        mPresentingToRoom = false;
    }

    public synchronized boolean isNeedCheckSwitchCall() {
        return mNeedCheckSwitchCall;
    }

    /** Whether a phone call must be checked before switching into the meeting. */
    public synchronized void setNeedCheckSwitchCall(boolean need) {
        mNeedCheckSwitchCall = need;
    }

    /** Invites the contacts and addresses to the meeting; the number of invitations sent. */
    public synchronized int inviteBuddiesToConf(String[] buddyJids, String[] emails, String meetingId,
            long meetingNumber, String invitationTemplate, int inviteType) {
        int sent = 0;
        for (String[] targets : new String[][] {buddyJids, emails}) {
            if (targets == null) {
                continue;
            }
            for (String target : targets) {
                mInvitations.add(meetingNumber + ": " + target);
                sent++;
            }
        }
        return sent;
    }

    public synchronized void disassocateEventForF2F(long meetingNumber) {
        mDisassociatedF2F.add(meetingNumber);
    }

}
