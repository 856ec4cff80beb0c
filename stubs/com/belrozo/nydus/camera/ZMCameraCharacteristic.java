/*
 * Stands in for the capture library's camera constants: which way a lens faces.
 */
package com.belrozo.nydus.camera;

import android.hardware.camera2.CameraCharacteristics;

public class ZMCameraCharacteristic {

    public static final int FACING_FRONT = CameraCharacteristics.LENS_FACING_FRONT;
    public static final int FACING_BACK = CameraCharacteristics.LENS_FACING_BACK;
}
