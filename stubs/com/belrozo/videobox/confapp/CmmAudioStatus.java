/*
 * Stands in for a participant's native audio status: the audio type it joined with (0 VoIP,
 * 1 telephone, 2 computer audio shared with the video device, ...).
 */
package com.belrozo.videobox.confapp;

public class CmmAudioStatus {

    private final long mAudiotype;

    public CmmAudioStatus(long audiotype) {
        mAudiotype = audiotype;
    }

    public long getAudiotype() {
        return mAudiotype;
    }
}
