/*
 * A page's result posted on the event bus for the page that waits for it: the value and which kind
 * of result it is (4: the call-out label).
 */
package com.belrozo.videobox.eventbus;

import androidx.annotation.Nullable;

public class FragmentResultEvent {

    @Nullable
    private final String mResult;
    private final int mType;

    public FragmentResultEvent(@Nullable String result, int type) {
        mResult = result;
        mType = type;
    }

    @Nullable
    public String getResult() {
        return mResult;
    }

    public int getType() {
        return mType;
    }
}
