/*
 * A conference message: its header and the data its kind carries.
 */
package com.belrozo.videobox.conference.model.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * T is the data type named by the header's kind, such as LoginResultData for
 * BROADCAST_LOGIN_RESULT_EVENT. Nothing here checks that T matches the kind, so readers choose T
 * from the header.
 */
public class ConfMessageBodyModel<T> {

    @NonNull
    private final ConfMessageHeaderModel mHeader;
    /**
     * May be null when the kind carries no data.
     */
    @Nullable
    private final T mData;

    public ConfMessageBodyModel(@NonNull ConfMessageHeaderModel header, @Nullable T data) {
        mHeader = header;
        mData = data;
    }

    @NonNull
    public ConfMessageHeaderModel getHeader() {
        return mHeader;
    }

    @Nullable
    public T getData() {
        return mData;
    }
}
