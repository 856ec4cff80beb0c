/*
 * Told what a camera capture does: started, disconnected, status changes and captured frames.
 */
package us.zoom.common.capture.camera;

import android.graphics.Bitmap;

public interface CameraCaptureCallback {

    void onCameraStarted(String deviceId);

    void onCameraDisconnected(String deviceId);

    void onCameraStatusChanged(String deviceId, int status);

    void onFrameCaptured(Bitmap bitmap, int capWidth, int capHeight);
}
