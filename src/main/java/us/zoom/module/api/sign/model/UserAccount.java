/*
 * A saved sign-in account: the user id, the web domain it signs in at and how (snsType); isSelected
 * marks it in a selection list.
 */
package us.zoom.module.api.sign.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserAccount implements Parcelable {

    @Nullable
    public String zoomUid;
    @Nullable
    public String url;
    /** How the account signs in (e.g. 100 own password, 101 SSO, 102 none). */
    public int snsType;
    public boolean isSelected;

    public UserAccount(@Nullable String zoomUid, @Nullable String url, int snsType) {
        this.zoomUid = zoomUid;
        this.url = url;
        this.snsType = snsType;
    }

    protected UserAccount(@NonNull Parcel in) {
        zoomUid = in.readString();
        url = in.readString();
        snsType = in.readInt();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(zoomUid);
        dest.writeString(url);
        dest.writeInt(snsType);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAccount> CREATOR = new Creator<UserAccount>() {
        @Override
        public UserAccount createFromParcel(Parcel in) {
            return new UserAccount(in);
        }

        @Override
        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };
}
