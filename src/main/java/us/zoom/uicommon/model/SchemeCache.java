/*
 * The last link (scheme URL) the app was opened with, kept until it is handled.
 */
package us.zoom.uicommon.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SchemeCache {

    private static final SchemeCache sInstance = new SchemeCache();

    @Nullable
    private volatile String mScheme;

    @NonNull
    public static SchemeCache getInstance() {
        return sInstance;
    }

    public void setScheme(@Nullable String scheme) {
        mScheme = scheme;
    }

    @Nullable
    public String getScheme() {
        return mScheme;
    }
}
