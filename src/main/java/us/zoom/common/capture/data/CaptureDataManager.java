/*
 * Remembers which camera the app captures from; null until one is opened.
 */
package us.zoom.common.capture.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaptureDataManager {

    private static final CaptureDataManager sInstance = new CaptureDataManager();

    @Nullable
    private volatile String mCameraId;

    @NonNull
    public static CaptureDataManager getInstance() {
        return sInstance;
    }

    @Nullable
    public String getCameraId() {
        return mCameraId;
    }

    public void setCameraId(@Nullable String cameraId) {
        mCameraId = cameraId;
    }
}
