/*
 * Names the screen class that shows the meeting.
 */
package com.belrozo.videobox.sdk;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.ui.ZmConfActivity;

/**
 * One shared instance, reached through getInstance, tells callers which activity class hosts the
 * meeting screen.
 */
public class SdkConfUIHelper {

    private static final SdkConfUIHelper sInstance = new SdkConfUIHelper();

    @NonNull
    public static SdkConfUIHelper getInstance() {
        return sInstance;
    }

    @NonNull
    public Class<?> getConfActivityImplClass() {
        // Fixed answer: no condition or setting changes it.
        return ZmConfActivity.class;
    }
}
