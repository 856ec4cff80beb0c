/*
 * The camera's availability for the app's screens: it goes unavailable when the camera in use
 * disconnects, and available again when a capture starts.
 */
package us.zoom.business.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class CameraStateModel {

    private final MutableLiveData<Boolean> mCameraAvailable = new MutableLiveData<>(true);

    /** The camera disconnected; source is who reported it. */
    public void onCameraDisconnected(Object source) {
        mCameraAvailable.postValue(false);
    }

    public void onCameraStarted() {
        mCameraAvailable.postValue(true);
    }

    @NonNull
    public LiveData<Boolean> getCameraAvailable() {
        return mCameraAvailable;
    }
}
