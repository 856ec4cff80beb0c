/*
 * Reads a value packed into a Parcel's bytes (Parcel.writeValue then marshall), the form the meeting
 * process's requests carry. Bytes that do not unpack give null.
 */
package us.zoom.libtools.utils;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmParcelUtils {

    @Nullable
    public static Object unPacketParcel(@NonNull byte[] data) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return parcel.readValue(ZmParcelUtils.class.getClassLoader());
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
