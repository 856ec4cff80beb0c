/*
 * Stands in for the native meeting audio session: whether this client's meeting audio is connected,
 * the tone played on mute and unmute, and which conference instance holds the microphone (a phone
 * call or push-to-talk may have taken it; the meeting asks for it back between begin and end).
 */
package com.belrozo.videobox.confapp;

public class AudioSessionMgr {

    /** Nothing holds the microphone. */
    public static final int MIC_FREE = -1;
    /** A phone call holds the microphone. */
    public static final int MIC_PHONE = -2;

    private volatile boolean mAudioConnected;
    private volatile int mMuteTone;
    private volatile int mMicHolder = MIC_FREE;
    private volatile int mRequestingInstType = MIC_FREE;

    public boolean isAudioConnected() {
        return mAudioConnected;
    }

    /** The engine connected (or dropped) this client's meeting audio. */
    public void setAudioConnected(boolean connected) {
        mAudioConnected = connected;
    }

    /** Disconnects the meeting audio; false when it was not connected. */
    public boolean disableMeetingAudio() {
        if (!mAudioConnected) {
            return false;
        }
        mAudioConnected = false;
        return true;
    }

    public int getAudioMuteTone() {
        return mMuteTone;
    }

    public void updateAudioMuteTone(int tone) {
        mMuteTone = tone;
    }

    public void beginGetMeetingMic(int confInstType) {
        mRequestingInstType = confInstType;
    }

    /** Gives the microphone to the instance asking within begin/end; false outside that or without audio. */
    public boolean getMeetingMic(int confInstType) {
        if (mRequestingInstType != confInstType || !mAudioConnected) {
            return false;
        }
        mMicHolder = confInstType;
        return true;
    }

    public void endGetMeetingMic(int confInstType) {
        if (mRequestingInstType == confInstType) {
            mRequestingInstType = MIC_FREE;
        }
    }
}
