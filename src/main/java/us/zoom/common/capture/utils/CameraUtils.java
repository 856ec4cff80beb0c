/*
 * Turns a display rotation index (0–3) into a camera-specific rotation index and reports the
 * current camera's facing. resolveCameraRotation chains the steps: index to angle,
 * NydusUtil.getRotation for the camera id, then the angle back to an index, with no state kept
 * between calls.
 */
package us.zoom.common.capture.utils;

import android.content.Context;

import com.belrozo.nydus.NydusUtil;
import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;

import us.zoom.common.capture.data.CaptureDataManager;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.StringUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;

public class CameraUtils {
    private static final String TAG = "ZmCameraUtils";

    /**
     * Always returns 0–3; for example, newRotation 2 becomes 180 for NydusUtil, and a returned 180
     * maps back to index 2.
     */
    public static int resolveCameraRotation(String cameraId, Integer newRotation) {
        // without an explicit rotation, fall back to the current display rotation
        int rotation;
        if (newRotation == null) {
            rotation = getCameraRotation(ZmBaseApplication.getInstance(), cameraId);
        } else {
            rotation = getCameraRotationFromDegrees(newRotation, cameraId);
        }
        int rotationIndex = toRotationIndex(rotation);
        return rotationIndex;
    }

    public static int getCameraRotation(Context context, String cameraId) {
        // A null context yields 0 without querying the display.
        if (context == null) {
            return 0;
        }
        int rotation = ZmDeviceUtils.getDisplayRotation(context);
        return getCameraRotationFromDegrees(rotation, cameraId);
    }

    public static int getCameraRotationFromDegrees(int intRotation, String cameraId) {
        // An empty or null camera id short-circuits to 0 before NydusUtil is called.
        if (StringUtil.isEmptyOrNull(cameraId)) {
            return 0;
        }
        // map the display rotation index to the angle passed to NydusUtil
        switch(intRotation) {
            case  0: 
            // Values outside 0–3, such as an angle like 90, fall through to 0.
            default:
                intRotation = 0;
                break;
            case  1: 
                // The angle runs opposite to the index, (360 - 90 * index) % 360, so index 1 gives
                // 270 and index 3 gives 90.
                intRotation = 270;
                break;
            case  2: 
                intRotation = 180;
                break;
            case  3: 
                intRotation = 90;
                break;
        }
        return NydusUtil.getRotation(cameraId, intRotation);
    }

    public static int getCurrentCameraFacing() {
        String currentCameraId = CaptureDataManager.getInstance().getCameraId();
        // With no camera selected yet, front facing is assumed.
        if (StringUtil.isEmptyOrNull(currentCameraId)) {
            return ZMCameraCharacteristic.FACING_FRONT;
        }
        return ZMCameraMgr.getCameraFacing(currentCameraId);
    }

    /**
     * Only exact 0, 90, 180 and 270 are recognised; anything else, such as 45, 360 or -90, returns
     * 0.
     */
    public static int toRotationIndex(int cameraRotation) {
        int rotation = 0;
        switch (cameraRotation) {
            case 0:
                rotation = 0;
                break;
            case 90:
                rotation = 1;
                break;
            case 180:
                rotation = 2;
                break;
            case 270:
                rotation = 3;
                break;
        }
        return rotation;
    }
}
