/*
 * Stands in for the capture library's camera manager, over the device's Camera2 service: the
 * cameras' facing and sensor orientation, the torch of the camera in use, and the base capture
 * size a preview of a given size is taken at (the preview's own size).
 */
package com.belrozo.nydus.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.common.capture.data.CaptureDataManager;
import us.zoom.libtools.ZmBaseApplication;

public class ZMCameraMgr {

    @Nullable
    private static CameraManager cameraManager() {
        Context context = ZmBaseApplication.getAppContext();
        return context == null ? null : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    @Nullable
    private static CameraCharacteristics characteristics(String cameraId) {
        CameraManager manager = cameraManager();
        if (manager == null || cameraId == null) {
            return null;
        }
        try {
            return manager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The device's camera ids; empty without a camera service. */
    @NonNull
    public static String[] getCameraIds() {
        CameraManager manager = cameraManager();
        try {
            return manager == null ? new String[0] : manager.getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }

    /** ZMCameraCharacteristic.FACING_*; front for an unknown camera. */
    public static int getCameraFacing(String cameraId) {
        CameraCharacteristics c = characteristics(cameraId);
        Integer facing = c == null ? null : c.get(CameraCharacteristics.LENS_FACING);
        return facing == null ? ZMCameraCharacteristic.FACING_FRONT : facing;
    }

    /** Clockwise degrees the sensor image is turned from the device's natural orientation. */
    public static int getSensorOrientation(String cameraId) {
        CameraCharacteristics c = characteristics(cameraId);
        Integer orientation = c == null ? null : c.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation == null ? 0 : orientation;
    }

    @NonNull
    public static Point getBasePoint(int previewWidth, int previewHeight) {
        return new Point(previewWidth, previewHeight);
    }

    /** Turns the torch of the camera in use on or off; false when there is none or it fails. */
    public static boolean turnOnOrOffFlashlight(boolean on) {
        CameraManager manager = cameraManager();
        String cameraId = CaptureDataManager.getInstance().getCameraId();
        if (manager == null || cameraId == null) {
            return false;
        }
        try {
            manager.setTorchMode(cameraId, on);
            return true;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return false;
        }
    }
}
