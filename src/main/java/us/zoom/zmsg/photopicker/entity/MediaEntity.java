/*
 * One photo or video of the device's media: its content link (Android 10 and later), its file
 * path, size and type.
 */
package us.zoom.zmsg.photopicker.entity;

import android.net.Uri;

import androidx.annotation.Nullable;

public class MediaEntity {

    @Nullable
    private final Uri uri;
    @Nullable
    private final String path;
    private final long size;
    @Nullable
    private final String mimeType;

    public MediaEntity(@Nullable Uri uri, @Nullable String path, long size, @Nullable String mimeType) {
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.mimeType = mimeType;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    @Nullable
    public String getMimeType() {
        return mimeType;
    }
}
