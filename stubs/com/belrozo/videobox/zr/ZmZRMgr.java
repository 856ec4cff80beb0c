/*
 * Stands in for the native room-system (ZR) pairing engine: the room this client is paired with and
 * what it supports, whether the web settings show the pair button, and the ratings the user gave the
 * room. The engine pairs with pairRoom and forgets with clearPairedInfo.
 */
package com.belrozo.videobox.zr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ZmZRMgr {

    /** A paired room and its capabilities. */
    public static class PairedRoomInfo {
        public final String mRoomName;
        public final String mDeviceId;
        public final String mSharingKey;
        /** The meeting the room is in; null when none. */
        @Nullable
        public final String mMeetingNumber;
        /** Paired through the old (code-based) flow. */
        public final boolean mOldFlow;
        public final boolean mSupportsApps;
        public final boolean mSupportsHandoff;
        /** This client may start, end and manage the room's meetings. */
        public final boolean mCanControlMeeting;

        public PairedRoomInfo(String roomName, String deviceId, String sharingKey, @Nullable String meetingNumber,
                              boolean oldFlow, boolean supportsApps, boolean supportsHandoff, boolean canControlMeeting) {
            mRoomName = roomName;
            mDeviceId = deviceId;
            mSharingKey = sharingKey;
            mMeetingNumber = meetingNumber;
            mOldFlow = oldFlow;
            mSupportsApps = supportsApps;
            mSupportsHandoff = supportsHandoff;
            mCanControlMeeting = canControlMeeting;
        }
    }

    private static final ZmZRMgr sInstance = new ZmZRMgr();
    private static volatile boolean sWebAllowPairButton;

    @Nullable
    private volatile PairedRoomInfo mPaired;
    private final List<Integer> mRatings = new ArrayList<>();

    @NonNull
    public static ZmZRMgr getInstance() {
        return sInstance;
    }

    public static boolean isWebAllowShowPairZRButton() {
        return sWebAllowPairButton;
    }

    /** The engine paired this client with a room. */
    public void pairRoom(@NonNull PairedRoomInfo info) {
        mPaired = info;
    }

    public void clearPairedInfo() {
        mPaired = null;
    }

    @Nullable
    public PairedRoomInfo getPairedRoomInfo() {
        return mPaired;
    }

    public boolean isPairedZR() {
        return mPaired != null;
    }

    public boolean isPairedWithOldFlow() {
        PairedRoomInfo p = mPaired;
        return p != null && p.mOldFlow;
    }

    @Nullable
    public String getZRName() {
        PairedRoomInfo p = mPaired;
        return p == null ? null : p.mRoomName;
    }

    @Nullable
    public String getZRMeetingNumber() {
        PairedRoomInfo p = mPaired;
        return p == null ? null : p.mMeetingNumber;
    }

    /** The room's meeting number for tracking; "" when there is none. */
    @NonNull
    public String getTrackingMeetingNumber() {
        String number = getZRMeetingNumber();
        return number == null ? "" : number;
    }

    @NonNull
    public String getPairedDeviceId() {
        PairedRoomInfo p = mPaired;
        return p == null ? "" : p.mDeviceId;
    }

    public boolean isSupportOpenApps() {
        PairedRoomInfo p = mPaired;
        return p != null && p.mSupportsApps;
    }

    /** Apps open on the room only while it is in a meeting. */
    public boolean isSupportOpenAppsInMeeting() {
        return isSupportOpenApps() && getZRMeetingNumber() != null;
    }

    public boolean isSupportHandoffMeetingToZR() {
        PairedRoomInfo p = mPaired;
        return p != null && p.mSupportsHandoff;
    }

    public boolean canControlZRMeeting() {
        PairedRoomInfo p = mPaired;
        return p != null && p.mCanControlMeeting;
    }

    /** The "connect to a room" entry shows while pairing is allowed and no room is paired. */
    public boolean canShowConnectToDevice() {
        return sWebAllowPairButton && mPaired == null;
    }

    /** The user rated the room they met in (1 to 5 stars). */
    public synchronized void rateRoom(int stars) {
        mRatings.add(stars);
    }

}
