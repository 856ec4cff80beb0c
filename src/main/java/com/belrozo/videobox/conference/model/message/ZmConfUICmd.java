/*
 * A UI command from the meeting engine: its header (type, instance) and its data.
 */
package com.belrozo.videobox.conference.model.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ConfViewModelHelper.dispatchUICommand hands each command and its getData() to every registered
 * view model on the main thread. T follows the header's type, such as the requester's node id for
 * a leave request.
 */
public class ZmConfUICmd<T> {

    @NonNull
    private final ConfUICmdHeaderModel mCmdInfo;
    @Nullable
    private final T mData;

    public ZmConfUICmd(@NonNull ConfUICmdHeaderModel cmdInfo, @Nullable T data) {
        mCmdInfo = cmdInfo;
        mData = data;
    }

    @NonNull
    public ConfUICmdHeaderModel getCmdInfo() {
        return mCmdInfo;
    }

    @Nullable
    public T getData() {
        return mData;
    }

    @NonNull
    @Override
    public String toString() {
        // Shows the header as type@instance and the data through its own toString, or as "null"
        // when there is no data.
        return "ZmConfUICmd{" + mCmdInfo + ", data=" + mData + "}";
    }
}
