/*
 * Tells a camera capture whether its frames are wanted (handed to the capture callbacks).
 */
package us.zoom.common.capture.camera;

public interface CameraCaptureDataSource {

    boolean isCaptureEnabled();
}
