/*
 * The meeting's audio module: it gives the meeting side the audio session it controls.
 */
package com.belrozo.videobox.conference.module;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.AudioSessionMgr;

public class ConfAudioModule {

    private static final ConfAudioModule sInstance = new ConfAudioModule();

    private final AudioSessionMgr mAudioManager = new AudioSessionMgr();

    @NonNull
    public static ConfAudioModule getInstance() {
        return sInstance;
    }

    @NonNull
    public AudioSessionMgr getAudioManager() {
        return mAudioManager;
    }
}
