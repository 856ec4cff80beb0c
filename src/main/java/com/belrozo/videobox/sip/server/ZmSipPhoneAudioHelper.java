/*
 * Hands the audio of a running phone call over to a meeting.
 */
package com.belrozo.videobox.sip.server;

import androidx.annotation.NonNull;

import us.zoom.core.helper.LogHelper;

public class ZmSipPhoneAudioHelper {

    private static final String TAG = "ZmSipPhoneAudioHelper";
    private static final ZmSipPhoneAudioHelper sInstance = new ZmSipPhoneAudioHelper();

    @NonNull
    public static ZmSipPhoneAudioHelper getInstance() {
        return sInstance;
    }

    /** False when no call goes on or its audio was handed over already; byUser is logged. */
    public boolean disablePhoneAudio(boolean byUser) {
        boolean done = CmmSIPCallManager.getInstance().disablePhoneAudio();
        LogHelper.i(TAG, "disablePhoneAudio byUser=%b done=%b", byUser, done);
        return done;
    }
}
