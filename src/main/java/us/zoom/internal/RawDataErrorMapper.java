/*
 * Turns the native result code of a raw-data call into the SDK's raw-data error: the code is the
 * error's position in MobileRTCRawDataError; a code outside it is MobileRTCRawData_Unknown.
 */
package us.zoom.internal;

import androidx.annotation.NonNull;

import us.zoom.sdk.MobileRTCRawDataError;

public class RawDataErrorMapper {

    @NonNull
    public static MobileRTCRawDataError map(int code) {
        MobileRTCRawDataError[] errors = MobileRTCRawDataError.values();
        return code >= 0 && code < errors.length ? errors[code] : MobileRTCRawDataError.MobileRTCRawData_Unknown;
    }
}
