/*
 * Hands out the app-wide models (the camera state).
 */
package com.belrozo.videobox;

import androidx.annotation.Nullable;

import us.zoom.business.model.CameraStateModel;

public class ModelProvider {

    private static final CameraStateModel sCameraModel = new CameraStateModel();

    @Nullable
    public static CameraStateModel getCameraModel() {
        return sCameraModel;
    }
}
