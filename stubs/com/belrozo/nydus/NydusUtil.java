/*
 * Stands in for the capture library's helpers: the rotation a camera's frames need for a display
 * turned by the given degrees, from the camera's sensor orientation and facing (front cameras are
 * mirrored).
 */
package com.belrozo.nydus;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;

public class NydusUtil {

    /** Degrees (0, 90, 180 or 270) to turn the camera's frames. */
    public static int getRotation(String cameraId, int displayDegrees) {
        int sensor = ZMCameraMgr.getSensorOrientation(cameraId);
        if (ZMCameraMgr.getCameraFacing(cameraId) == ZMCameraCharacteristic.FACING_FRONT) {
            return (360 - (sensor + displayDegrees) % 360) % 360;
        }
        return (sensor - displayDegrees + 360) % 360;
    }
}
