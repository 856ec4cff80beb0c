/*
 * Stands in for the native SIP call engine's call manager. It keeps in memory what the app hands
 * it: each location update (the new fix and the one before it), which the engine would report for
 * emergency calling, can be read back until the next update replaces it; and the account state the
 * engine reports (call-center mode).
 */
package com.belrozo.videobox.sip.server;

import android.location.Location;

public class CmmSIPCallManager {

    private static final CmmSIPCallManager sInstance = new CmmSIPCallManager();

    /** The fix and its predecessor from the latest onLocationUpdate; null until one arrives. */
    private Location mLocation;
    private Location mPreviousLocation;

    /** Whether the engine reported the user as a call-center agent. */
    private boolean mCallCenterMode;

    public static CmmSIPCallManager getInstance() {
        return sInstance;
    }

    /** Whether a phone call is going on, as the engine last reported. */
    private boolean mHasActiveCall;

    public synchronized boolean hasActiveCall() {
        return mHasActiveCall;
    }

    /** The engine's report that a call started (true) or the last one ended (false). */
    public synchronized void setHasActiveCall(boolean hasActiveCall) {
        mHasActiveCall = hasActiveCall;
    }

    public synchronized void onLocationUpdate(Location location, Location previous) {
        mLocation = location;
        mPreviousLocation = previous;
    }

    public synchronized Location getLocation() {
        return mLocation;
    }

    public synchronized Location getPreviousLocation() {
        return mPreviousLocation;
    }

    /** The calling code of the account's SIP country (e.g. 44); 0 until the engine reports it. */
    private int mSipCountryCode;
    /** Whether the account dials numbers exactly as typed (no trunk prefix handling). */
    private boolean mRawNumberMode;

    public synchronized int getSipCountryCode() {
        return mSipCountryCode;
    }

    /** The engine's report of the account's SIP country. */
    public synchronized void setSipCountryCode(int callingCode) {
        mSipCountryCode = callingCode;
    }

    public synchronized boolean isRawNumberMode() {
        return mRawNumberMode;
    }

    /** Caller ID numbers of the account, as the engine reports them. */
    private final java.util.List<String> mCallerIdNumbers = new java.util.ArrayList<>();
    /** Whether the user is in call queues whose admin asks to opt out on sign-out. */
    private boolean mInAutoOptOutCallQueues;

    public synchronized java.util.List<String> getCallerIdNumbers() {
        return new java.util.ArrayList<>(mCallerIdNumbers);
    }

    /** The engine's report of the account's caller ID numbers. */
    public synchronized void setCallerIdNumbers(java.util.List<String> numbers) {
        mCallerIdNumbers.clear();
        mCallerIdNumbers.addAll(numbers);
    }

    public synchronized boolean isInAutoOptOutCallQueues() {
        return mInAutoOptOutCallQueues;
    }

    public synchronized boolean isCallCenterMode() {
        return mCallCenterMode;
    }

    /** The engine's report of the account's call-center mode. */
    public synchronized void setCallCenterMode(boolean callCenterMode) {
        mCallCenterMode = callCenterMode;
    }

    /** Whether the meeting's screens are in front (the phone banner hides behind them). */
    private static volatile boolean sMeetingInFront;
    private boolean mSipCallEnabled;
    private boolean mPbxRestricted;
    private int mSipLoginType;
    private String mSipNumber;
    /** Whether the phone call's audio was given up to a meeting. */
    private boolean mPhoneAudioDisabled;

    public static void onMeetingMovedToFront() {
        sMeetingInFront = true;
    }

    public static void onMeetingMovedToBackground() {
        sMeetingInFront = false;
    }

    public static boolean isMeetingInFront() {
        return sMeetingInFront;
    }

    public synchronized boolean isSipCallEnabled() {
        return mSipCallEnabled;
    }

    /** The account's phone (PBX) state: calling enabled, restricted by policy, login type and number. */
    public synchronized void setSipAccount(boolean callEnabled, boolean pbxRestricted, int loginType, String number) {
        mSipCallEnabled = callEnabled;
        mPbxRestricted = pbxRestricted;
        mSipLoginType = loginType;
        mSipNumber = number;
    }

    public synchronized boolean isPbxRestricted() {
        return mPbxRestricted;
    }

    public synchronized int getSipLoginType() {
        return mSipLoginType;
    }

    public synchronized String getSipNumber() {
        return mSipNumber;
    }

    /** Gives the call's audio up (to a meeting); false when no call goes on or it was given up already. */
    public synchronized boolean disablePhoneAudio() {
        if (!mHasActiveCall || mPhoneAudioDisabled) {
            return false;
        }
        mPhoneAudioDisabled = true;
        return true;
    }

    /** The user goes back to the phone call: it takes its audio back. */
    public synchronized void backToPhoneCall() {
        mPhoneAudioDisabled = false;
    }
}
