/*
 * The result of a PT sign-in as the meeting hears it: success, the URL action and the screen name.
 */
package com.belrozo.videobox.conference.model.data;

public class LoginResultData {

    private final boolean mSuccess;
    private final int mUrlAction;
    private final String mScreenName;

    public LoginResultData(boolean success, int urlAction, String screenName) {
        mSuccess = success;
        mUrlAction = urlAction;
        mScreenName = screenName;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public int getUrlAction() {
        return mUrlAction;
    }

    public String getScreenName() {
        return mScreenName;
    }
}
