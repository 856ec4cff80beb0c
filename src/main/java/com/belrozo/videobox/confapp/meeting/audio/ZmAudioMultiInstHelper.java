/*
 * Picks the conference instance whose audio the user hears: the one they are in now.
 */
package com.belrozo.videobox.confapp.meeting.audio;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ZmAudioMultiInstHelper {

    private static final ZmAudioMultiInstHelper sInstance = new ZmAudioMultiInstHelper();

    @NonNull
    public static ZmAudioMultiInstHelper getInstance() {
        return sInstance;
    }

    public int getCurrentConfInstType() {
        return ConfInstManager.getInstance().getCurrentConfInstType();
    }
}
