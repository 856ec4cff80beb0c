/*
 * Stands in for one native conference instance (the main meeting, a breakout room, ...). It owns
 * the instance's context, status, user list and the managers the app reaches through it, and
 * remembers the interaction records the app tracks on it. SHARE_SESSION_LOCK is the one lock every
 * share sender holds while it checks and sends.
 */
package com.belrozo.videobox.conference.jni.confinst;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.CmmConfLTTMgr;
import com.belrozo.videobox.confapp.CmmRecordMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.jni.IZmConfCallback;
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback;

import java.util.ArrayList;
import java.util.List;

public class ZmConfInst {

    /** Held by whoever checks the share session and sends share data. */
    public static final Object SHARE_SESSION_LOCK = new Object();

    private final int mConfInstType;
    private final ZmDefaultConfContext mContext = new ZmDefaultConfContext();
    private final ZmDefaultConfStatus mStatus = new ZmDefaultConfStatus();
    private final CmmUserList mUserList = new CmmUserList();
    private final CmmConfAppMgr mConfAppMgr = new CmmConfAppMgr();
    private final CmmRecordMgr mRecordMgr = new CmmRecordMgr();
    private final CmmConfLTTMgr mLttMgr = new CmmConfLTTMgr();
    private final VideoSessionMgr mVideoSessionMgr = new VideoSessionMgr();
    private final ZmShareState mShareState = new ZmShareState();

    /** Serialized MeetingInteractInfo records tracked on this instance, oldest first. */
    private final List<byte[]> mTrackedInteractions = new ArrayList<>();

    /** Whether this instance is sending a share. */
    private boolean mSharing;
    private volatile boolean mInMeeting;
    private volatile long mMeetingNumber;
    private volatile boolean mConfEnforceLogin;
    private volatile boolean mLoginToJoinRequested;

    public ZmConfInst(int confInstType) {
        mConfInstType = confInstType;
    }

    public int getConfInstType() {
        return mConfInstType;
    }

    @NonNull
    public ZmDefaultConfContext getConfContext() {
        return mContext;
    }

    @NonNull
    public ZmDefaultConfStatus getConfStatus() {
        return mStatus;
    }

    @NonNull
    public CmmUserList getUserList() {
        return mUserList;
    }

    public CmmUser getUserById(long userId) {
        return mUserList.getUserById(userId);
    }

    public CmmConfAppMgr getConfAppMgr() {
        return mConfAppMgr;
    }

    public CmmRecordMgr getRecordMgr() {
        return mRecordMgr;
    }

    public CmmConfLTTMgr getConfLTTMgr() {
        return mLttMgr;
    }

    public VideoSessionMgr getVideoSessionMgr() {
        return mVideoSessionMgr;
    }

    public ZmShareState getShareState() {
        return mShareState;
    }

    public boolean isSharing() {
        return mSharing;
    }

    public void setSharing(boolean sharing) {
        mSharing = sharing;
    }

    /** Whether this client is in the instance's meeting. */
    public boolean isInMeeting() {
        return mInMeeting;
    }

    /** Number of the meeting this client is in; 0 when in none. */
    public long getMeetingNumber() {
        return mMeetingNumber;
    }

    /** The engine joined this client to the meeting with this number and reports it connected. */
    public void joinConference(long meetingNumber) {
        mMeetingNumber = meetingNumber;
        mInMeeting = true;
        ZmConfDefaultCallback.getInstance().onConfStatusChanged(mConfInstType, IZmConfCallback.CONF_STATUS_CONNECTED,
                meetingNumber);
    }

    /** This client leaves; false when it was in no meeting. */
    public boolean leaveConference() {
        return quit(0);
    }

    /** The host ends the meeting for everyone; a non-host only leaves it. */
    public boolean endConference() {
        CmmUser myself = mUserList.getMyself();
        return quit(myself != null && myself.isHost() ? 1 : 0);
    }

    private boolean quit(int ended) {
        if (!mInMeeting) {
            return false;
        }
        mInMeeting = false;
        mMeetingNumber = 0;
        ZmConfDefaultCallback.getInstance().onConfStatusChanged(mConfInstType, IZmConfCallback.CONF_STATUS_LEFT, ended);
        return true;
    }

    /** The host hands the host role to the participant with this node id; false when there is none. */
    public boolean assignHost(long nodeId) {
        CmmUser target = mUserList.getUserById(nodeId);
        if (target == null) {
            return false;
        }
        CmmUser myself = mUserList.getMyself();
        if (myself != null) {
            myself.setHost(false);
        }
        mStatus.setHost(false);
        target.setHost(true);
        return true;
    }

    /** Whether joining this meeting needs a signed-in account. */
    public boolean isConfEnforceLogin() {
        return mConfEnforceLogin;
    }

    public void setConfEnforceLogin(boolean enforceLogin) {
        mConfEnforceLogin = enforceLogin;
    }

    /**
     * Asks PT to sign the user in so the meeting can be joined; false when the meeting does not
     * need sign-in. isLoginToJoinRequested reads the request back.
     */
    public boolean loginToJoinMeeting() {
        mLoginToJoinRequested = mConfEnforceLogin;
        return mLoginToJoinRequested;
    }

    public boolean isLoginToJoinRequested() {
        return mLoginToJoinRequested;
    }

    public synchronized void trackingMeetingInteract(byte[] meetingInteractInfo) {
        mTrackedInteractions.add(meetingInteractInfo);
    }

    @NonNull
    public synchronized List<byte[]> getTrackedInteractions() {
        return new ArrayList<>(mTrackedInteractions);
    }
}
