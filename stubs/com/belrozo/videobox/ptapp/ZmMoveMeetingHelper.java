/*
 * Stands in for the native move-meeting flow: the user's meeting on another device moves to this
 * one, which joins it (as its starter when start). False when this client is in a meeting already.
 */
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ZmMoveMeetingHelper {

    private static final ZmMoveMeetingHelper sInstance = new ZmMoveMeetingHelper();

    @NonNull
    public static ZmMoveMeetingHelper getInstance() {
        return sInstance;
    }

    public boolean moveMeeting(boolean start, long meetingNumber, @Nullable String password, @Nullable String token) {
        ZmConfInst conf = ConfInstManager.getInstance().getDefaultConfInst();
        if (conf.isInMeeting()) {
            return false;
        }
        CmmUser myself = conf.getUserList().getMyself();
        if (start && myself != null) {
            myself.setHost(true);
        }
        conf.joinConference(meetingNumber);
        return true;
    }
}
