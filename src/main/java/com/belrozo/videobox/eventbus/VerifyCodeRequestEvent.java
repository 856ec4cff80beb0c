/*
 * Asks the phone system to check a call-out verification code the user entered; the answer comes
 * through IDataServiceListenerUI.DataServiceListener.onRequestVerificationResult.
 */
package com.belrozo.videobox.eventbus;

import androidx.annotation.NonNull;

public class VerifyCodeRequestEvent {

    @NonNull
    private final String mCode;
    /** 0: the code came by text, 1: by a call. */
    private final int mType;

    public VerifyCodeRequestEvent(@NonNull String code, int type) {
        mCode = code;
        mType = type;
    }

    @NonNull
    public String getCode() {
        return mCode;
    }

    public int getType() {
        return mType;
    }
}
