/*
 * Stands in for a Kubi robot seen over Bluetooth LE: its name, address (its identity) and the signal
 * strength (RSSI, dBm) of the scan that found it.
 */
package com.belrozo.videobox.kubi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KubiDevice implements Parcelable {

    @NonNull
    private final String mName;
    @NonNull
    private final String mAddress;
    private final int mRssi;

    public KubiDevice(@NonNull String name, @NonNull String address, int rssi) {
        mName = name;
        mAddress = address;
        mRssi = rssi;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    public int getRssi() {
        return mRssi;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof KubiDevice && ((KubiDevice) o).mAddress.equals(mAddress);
    }

    @Override
    public int hashCode() {
        return mAddress.hashCode();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mAddress);
        dest.writeInt(mRssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KubiDevice> CREATOR = new Creator<KubiDevice>() {
        @Override
        public KubiDevice createFromParcel(Parcel in) {
            return new KubiDevice(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public KubiDevice[] newArray(int size) {
            return new KubiDevice[size];
        }
    };
}
