/*
 * Stands in for the capture library's camera capture: one camera device, started and stopped by
 * the capturer. What the device reports (frames, a disconnect, a status change) goes to the
 * registered callbacks; frames only while the data source wants them.
 */
package com.belrozo.nydus.camera;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.common.capture.camera.CameraCaptureCallback;
import us.zoom.common.capture.camera.CameraCaptureDataSource;

public abstract class AbsCameraCapture {

    private final String mCameraId;
    @Nullable
    private volatile CameraCaptureDataSource mDataSource;
    private final List<CameraCaptureCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean mCapturing;

    protected AbsCameraCapture(String cameraId) {
        mCameraId = cameraId;
    }

    public String getCameraId() {
        return mCameraId;
    }

    public void setCameraCaptureDataSource(@Nullable CameraCaptureDataSource dataSource) {
        mDataSource = dataSource;
    }

    public void resetCameraCaptureDataSource() {
        mDataSource = null;
    }

    public void addCameraCaptureCallback(CameraCaptureCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeCameraCaptureCallback(CameraCaptureCallback callback) {
        mCallbacks.remove(callback);
    }

    public boolean isCapturing() {
        return mCapturing;
    }

    public void start() {
        mCapturing = true;
        for (CameraCaptureCallback callback : mCallbacks) {
            callback.onCameraStarted(mCameraId);
        }
    }

    public void stop() {
        mCapturing = false;
    }

    /** The device captured a frame. */
    public void onFrame(Bitmap bitmap, int width, int height) {
        CameraCaptureDataSource dataSource = mDataSource;
        if (!mCapturing || dataSource == null || !dataSource.isCaptureEnabled()) {
            return;
        }
        for (CameraCaptureCallback callback : mCallbacks) {
            callback.onFrameCaptured(bitmap, width, height);
        }
    }

    /** The device went away. */
    public void onDisconnected() {
        mCapturing = false;
        for (CameraCaptureCallback callback : mCallbacks) {
            callback.onCameraDisconnected(mCameraId);
        }
    }

    public void onStatusChanged(int status) {
        for (CameraCaptureCallback callback : mCallbacks) {
            callback.onCameraStatusChanged(mCameraId, status);
        }
    }
}
