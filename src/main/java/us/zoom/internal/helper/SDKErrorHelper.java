/*
 * Turns the native result code of an SDK call into the SDK's error: the code is the error's
 * position in MobileRTCSDKError (0 is success); a code outside it is SDKERR_UNKNOWN.
 */
package us.zoom.internal.helper;

import androidx.annotation.NonNull;

import us.zoom.sdk.MobileRTCSDKError;

public class SDKErrorHelper {

    @NonNull
    public static MobileRTCSDKError toSDKError(int code) {
        MobileRTCSDKError[] errors = MobileRTCSDKError.values();
        return code >= 0 && code < errors.length ? errors[code] : MobileRTCSDKError.SDKERR_UNKNOWN;
    }
}
