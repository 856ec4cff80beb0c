/*
 * Stands in for the SDK's native conference: it exists once the SDK is ready, with its raw-data
 * share helper.
 */
package us.zoom.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.internal.helper.SdkStateHelper;

public class RTCConference {

    private static final RTCConference sInstance = new RTCConference();

    private final RTCShareRawDataHelper mShareRawDataHelper = new RTCShareRawDataHelper();

    /** Null while the SDK is not initialized. */
    @Nullable
    public static RTCConference getInstance() {
        return SdkStateHelper.isReady() ? sInstance : null;
    }

    @NonNull
    public RTCShareRawDataHelper getShareRawDataHelper() {
        return mShareRawDataHelper;
    }
}
