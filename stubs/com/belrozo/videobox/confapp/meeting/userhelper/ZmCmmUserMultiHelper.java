/*
 * Stands in for the native per-instance user settings: the participant list (with this client's
 * own user) of the default and of the current conference instance.
 */
package com.belrozo.videobox.confapp.meeting.userhelper;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ZmCmmUserMultiHelper {

    private static final ZmCmmUserMultiHelper sInstance = new ZmCmmUserMultiHelper();

    @NonNull
    public static ZmCmmUserMultiHelper getInstance() {
        return sInstance;
    }

    @NonNull
    public CmmUserList getDefaultInstUserSetting() {
        return ConfInstManager.getInstance().getDefaultConfInst().getUserList();
    }

    @NonNull
    public CmmUserList getCurrentInstUserSetting() {
        return ConfInstManager.getInstance().getCurrentConfInstance().getUserList();
    }

    /** The participant list of the instance the current scene shows (the current instance). */
    @NonNull
    public CmmUserList getSceneInstUserSetting() {
        return getCurrentInstUserSetting();
    }
}
