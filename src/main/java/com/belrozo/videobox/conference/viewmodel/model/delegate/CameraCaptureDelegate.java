/*
 * Links the camera capturer to camera sharing. Starting registers this object as both the capture
 * data source and a callback on the current camera, and stopping removes both. As a data source,
 * it reports capture as enabled only while the share presenter has camera share active. Its
 * callbacks turn on the flashlight at camera start when camera share is active and the default
 * conference is not sharing. They forward disconnects and status changes to the camera state
 * handling during a conference, and pass captured frames to the share presenter.
 */
package com.belrozo.videobox.conference.viewmodel.model.delegate;

import android.graphics.Bitmap;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.ModelProvider;
import com.belrozo.videobox.conference.helper.CameraStateHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.business.common.BusinessContext;
import us.zoom.business.model.CameraStateModel;
import us.zoom.common.capture.camera.CameraCaptureCallback;
import us.zoom.common.capture.camera.CameraCaptureDataSource;
import us.zoom.feature.shareout.ShareOutModule;
import us.zoom.feature.shareout.di.SharePresenterDiContainer;
import us.zoom.libtools.utils.ErrorReportUtils;

public class CameraCaptureDelegate implements CameraCaptureDataSource, CameraCaptureCallback {

    @Override
    public boolean isCaptureEnabled() {
        return ((SharePresenterDiContainer) ShareOutModule.Companion.getDiContainer()).getSharePresenter().isCameraShareActive();
    }

    public void startCameraCapture() {
        AbsCameraCapture capture = VideoCapturer.getInstance().getCamera();
        // With no camera present, nothing is registered, so a later call to start is needed.
        if (capture != null) {
            capture.setCameraCaptureDataSource(this);
            capture.addCameraCaptureCallback(this);
        }
    }

    public void stopCameraCapture() {
        AbsCameraCapture capture = VideoCapturer.getInstance().getCamera();
        if (capture != null) {
            // Undoes start in reverse order: the callback first, then the data source.
            capture.removeCameraCaptureCallback(this);
            capture.resetCameraCaptureDataSource();
        }
    }

    @Override
    public void onCameraStarted(String deviceId) {
        if (!ConfInstManager.getInstance().getDefaultConfInst().isSharing()
                && ((SharePresenterDiContainer) ShareOutModule.Companion.getDiContainer()).getSharePresenter().isCameraShareActive()) {
            ZMCameraMgr.turnOnOrOffFlashlight(true);
        }
    }

    @Override
    public void onCameraDisconnected(String deviceId) {
        CameraStateModel model = ModelProvider.getCameraModel();
        // A missing camera model is reported, and the conference helper is not notified either.
        if (model == null) {
            ErrorReportUtils.report("onCameraDisconnected");
            return;
        }
        model.onCameraDisconnected(this);
        if (BusinessContext.getInstance().isInConfProcess()) {
            CameraStateHelper.onCameraDisconnected();
        }
    }

    @Override
    public void onCameraStatusChanged(String deviceId, int status) {
        if (BusinessContext.getInstance().isInConfProcess()) {
            CameraStateHelper.onCameraStatusChanged();
        }
    }

    @Override
    public void onFrameCaptured(Bitmap bitmap, int capWidth, int capHeight) {
        // Frames that arrive outside a conference process are dropped.
        if (BusinessContext.getInstance().isInConfProcess()) {
            ((SharePresenterDiContainer) ShareOutModule.Companion.getDiContainer()).getSharePresenter().onCameraFrame(bitmap, capWidth, capHeight);
        }
    }
}
