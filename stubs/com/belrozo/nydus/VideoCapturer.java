/*
 * Stands in for the capture library's video capturer: it opens the camera the app chose (or the
 * device's first one when that is gone), starts and stops capturing from it, and hands out the
 * camera in use.
 */
package com.belrozo.nydus;

import androidx.annotation.Nullable;

import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.nydus.camera.ZMCameraMgr;

import us.zoom.common.capture.data.CaptureDataManager;

public class VideoCapturer {

    private static final VideoCapturer sInstance = new VideoCapturer();

    /** The open camera; null before the first start or when the device has none. */
    @Nullable
    private AbsCameraCapture mCamera;

    public static VideoCapturer getInstance() {
        return sInstance;
    }

    @Nullable
    public synchronized AbsCameraCapture getCamera() {
        return mCamera;
    }

    /** Opens and starts a camera; false when the device has none. */
    public synchronized boolean startCapture() {
        String[] ids = ZMCameraMgr.getCameraIds();
        String cameraId = CaptureDataManager.getInstance().getCameraId();
        if (cameraId == null || !java.util.Arrays.asList(ids).contains(cameraId)) {
            if (ids.length == 0) {
                return false;
            }
            cameraId = ids[0];
            CaptureDataManager.getInstance().setCameraId(cameraId);
        }
        if (mCamera == null || !cameraId.equals(mCamera.getCameraId())) {
            mCamera = new AbsCameraCapture(cameraId) {
            };
        }
        mCamera.start();
        return true;
    }

    public synchronized void stopCapture() {
        if (mCamera != null) {
            mCamera.stop();
        }
    }

    public synchronized boolean isCapturing() {
        return mCamera != null && mCamera.isCapturing();
    }
}
