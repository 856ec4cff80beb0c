/*
 * Stands in for the meeting audio engine: whether the meeting's join and leave tones are muted.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

public class ConfAudioHelper {

    private static final ConfAudioHelper sInstance = new ConfAudioHelper();

    private boolean mToneMuted;

    @NonNull
    public static ConfAudioHelper getInstance() {
        return sInstance;
    }

    /** @param muteTone whether the audio tones are muted */
    public synchronized void enableConfAudio(boolean muteTone) {
        mToneMuted = muteTone;
    }

    public synchronized boolean isToneMuted() {
        return mToneMuted;
    }
}
