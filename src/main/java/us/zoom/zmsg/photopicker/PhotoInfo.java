/*
 * A picked photo or video as the picker hands it on: its key (a content link or a file path), its
 * size and type. It travels in the picker's intents.
 */
package us.zoom.zmsg.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhotoInfo implements Parcelable {

    @Nullable
    private final String path;
    private long photoSize;
    @Nullable
    private String mimeType;

    public PhotoInfo(@Nullable String path) {
        this.path = path;
    }

    protected PhotoInfo(@NonNull Parcel in) {
        path = in.readString();
        photoSize = in.readLong();
        mimeType = in.readString();
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    @Nullable
    public String getPath() {
        return path;
    }

    public void setPhotoSize(long photoSize) {
        this.photoSize = photoSize;
    }

    @Nullable
    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(photoSize);
        dest.writeString(mimeType);
    }
}
