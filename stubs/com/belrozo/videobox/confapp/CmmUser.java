/*
 * Stands in for a native meeting participant: node id, display name, roles and audio status, as
 * the engine knows them; the engine changes them with the setters.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

public class CmmUser {

    private final long mNodeId;
    private volatile String mScreenName;
    private volatile boolean mCoHost;
    private volatile boolean mBOModerator;
    private volatile boolean mOriginalHost;
    private volatile boolean mHost;
    private volatile boolean mPanelist;
    private volatile boolean mMeetingAccountAdmin;
    @Nullable
    private volatile CmmAudioStatus mAudioStatus;

    public CmmUser(long nodeId, String screenName) {
        mNodeId = nodeId;
        mScreenName = screenName;
    }

    public long getNodeId() {
        return mNodeId;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    /** The meeting's host (or webinar host). */
    public boolean isHost() {
        return mHost;
    }

    public void setHost(boolean host) {
        mHost = host;
    }

    /** A webinar panelist. */
    public boolean isPanelist() {
        return mPanelist;
    }

    public boolean isCoHost() {
        return mCoHost;
    }

    public void setCoHost(boolean coHost) {
        mCoHost = coHost;
    }

    /** The user who scheduled the meeting (its owner), whatever role they have now. */
    public boolean isOriginalHost() {
        return mOriginalHost;
    }

    public void setOriginalHost(boolean originalHost) {
        mOriginalHost = originalHost;
    }

    public boolean isBOModerator() {
        return mBOModerator;
    }

    public void setBOModerator(boolean moderator) {
        mBOModerator = moderator;
    }

    /** An admin of the meeting owner's account. */
    public boolean isMeetingAccountAdmin() {
        return mMeetingAccountAdmin;
    }

    public void setMeetingAccountAdmin(boolean admin) {
        mMeetingAccountAdmin = admin;
    }

    /** Null until the user has joined audio. */
    @Nullable
    public CmmAudioStatus getAudioStatusObj() {
        return mAudioStatus;
    }

    public void setAudioStatusObj(@Nullable CmmAudioStatus audioStatus) {
        mAudioStatus = audioStatus;
    }
}
