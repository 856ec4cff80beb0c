/*
 * Covers meeting render extensions and camera helpers. A dispatcher forwards meeting events to its
 * child extensions and into nested dispatchers. A base extension hides when the default instance's
 * HIDE_EXTENSIONS flag is set and reports each visibility change to its listener. The smart
 * name-tag count image depends on whether the extension is attached to a unit. CameraUtils turns a
 * camera's facing and sensor orientation, together with a display rotation index, into a rotation
 * index. tearDown clears HIDE_EXTENSIONS because the default instance is shared across tests.
 */
package us.zoom.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.robolectric.RuntimeEnvironment;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.model.data.UserStatusChangeEvent;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.capture.data.CaptureDataManager;
import us.zoom.common.capture.utils.CameraUtils;
import us.zoom.common.meeting.render.extensions.MeetingBaseRenderExtension;
import us.zoom.common.meeting.render.extensions.MeetingRenderEventDispatcher;
import us.zoom.common.meeting.render.units.MeetingRenderUnit;
import us.zoom.common.render.extensions.RenderExtension;
import us.zoom.common.render.units.RenderUnitArea;
import us.zoom.common.render.views.RenderView;

/** Meeting render events reach every child extension; camera rotation and facing. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRenderAndCameraTest {

    /** A meeting extension that writes down what it hears. */
    static class RecordingExtension extends MeetingBaseRenderExtension {
        /**
         * Entries appear in delivery order; only video-status and pin events are recorded, so
         * other events leave no trace here.
         */
        final List<Object> heard = new ArrayList<>();

        RecordingExtension(Listener listener) {
            // The listener may be null; the visibility test passes one to capture each change.
            super(1, listener);
        }

        @Override
        public void onVideoStatusChanged(UserStatusChangeEvent event) {
            heard.add(event);
        }

        @Override
        public void onPinStatusChanged() {
            heard.add("pin");
        }

        /**
         * Exposes the protected base check so the tests can call it.
         */
        boolean smartNameTagCountImage() {
            return isNeedShowSmartNameTagCountImage();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ConfInstManager.getInstance().getDefaultConfInst().getConfContext()
                .setFlag(ZmDefaultConfContext.Flag.HIDE_EXTENSIONS, false);
    }

    @Test
    public void dispatcherHandsEveryEventToEachMeetingChildAndNestedDispatchers() {
        // Anonymous subclasses with no overrides, so all forwarding comes from the base
        // dispatcher.
        MeetingRenderEventDispatcher root = new MeetingRenderEventDispatcher() { };
        MeetingRenderEventDispatcher nested = new MeetingRenderEventDispatcher() { };
        RecordingExtension first = new RecordingExtension(null);
        RecordingExtension deep = new RecordingExtension(null);
        // A plain RenderExtension that is not a meeting extension; it sits among the children to
        // show that meeting events pass over it without error.
        RenderExtension plain = () -> 0;
        root.addChild(first);
        root.addChild(plain);
        root.addChild(nested);
        nested.addChild(deep);

        UserStatusChangeEvent event = new UserStatusChangeEvent(1, 16778240L);
        root.onVideoStatusChanged(event);
        root.onPinStatusChanged();
        // RecordingExtension does not record audio status, so the two entries checked below are
        // video and then pin; deep hearing the same list shows that a nested dispatcher forwards
        // every event in the same order.
        root.onAudioStatusChanged(event);

        assertEquals(2, first.heard.size());
        assertSame(event, first.heard.get(0));
        assertEquals("pin", first.heard.get(1));
        assertEquals(first.heard, deep.heard);
    }

    @Test
    public void baseExtensionHidesWhenTheMeetingHidesExtensions() {
        List<Boolean> changes = new ArrayList<>();
        RecordingExtension extension = new RecordingExtension((ext, visible) -> changes.add(visible));
        // Attaching to a 320x180 unit makes the extension visible and reports true to the
        // listener; once the flag is set, refreshVisibility hides it and reports false, which
        // gives the list [true, false].
        extension.attach(new MeetingRenderUnit(new RenderView(context), new RenderUnitArea(320, 180)));
        assertTrue(extension.isVisible());

        ConfInstManager.getInstance().getDefaultConfInst().getConfContext()
                .setFlag(ZmDefaultConfContext.Flag.HIDE_EXTENSIONS, true);
        extension.refreshVisibility();
        assertFalse(extension.isVisible());
        assertEquals(List.of(true, false), changes);
    }

    @Test
    public void smartNameTagCountImageShowsForSmallUnitsOnPhones() {
        RenderView view = new RenderView(context);
        // The view is laid out at 1080x1600 so the two units are measured inside a view of known
        // size.
        view.layout(0, 0, 1080, 1600);
        RecordingExtension small = new RecordingExtension(null);
        small.attach(new MeetingRenderUnit(view, new RenderUnitArea(540, 300)));
        RecordingExtension large = new RecordingExtension(null);
        large.attach(new MeetingRenderUnit(view, new RenderUnitArea(1080, 800)));

        assertTrue(small.smartNameTagCountImage());
        // On a phone even a large unit shows the image.
        assertTrue(large.smartNameTagCountImage());
        // An extension that was never attached has no unit, and the check returns false.
        assertFalse(new RecordingExtension(null).smartNameTagCountImage());
    }

    /**
     * Registers a camera with the given facing and sensor orientation in the shadow camera
     * manager, where CameraUtils reads it through the camera service.
     */
    private void addCamera(String id, int facing, int sensorOrientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera(id, characteristics);
    }

    @Test
    public void cameraRotationFollowsTheDisplayAndTheCamera() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, 90);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, 270);

        // Display index 1 is 270 degrees: back camera (90 - 270) = 180 -> index 2.
        assertEquals(2, CameraUtils.resolveCameraRotation("0", 1));
        // Front camera, mirrored: 360 - (270 + 270) % 360 = 180 -> index 2; at display 0, 90 -> index 1.
        assertEquals(2, CameraUtils.resolveCameraRotation("1", 1));
        assertEquals(1, CameraUtils.resolveCameraRotation("1", 0));
        // Without a rotation the display's own (0 here) is used.
        assertEquals(1, CameraUtils.resolveCameraRotation("0", null));
        // An empty camera id gives index 0, and so does an angle of 45 degrees passed to
        // toRotationIndex.
        assertEquals(0, CameraUtils.resolveCameraRotation("", 1));
        assertEquals(0, CameraUtils.toRotationIndex(45));

        // With no camera id set the facing is front; with id 0, registered above as back-facing,
        // it is back. The id is cleared again because the capture manager is a singleton.
        CaptureDataManager.getInstance().setCameraId(null);
        assertEquals(ZMCameraCharacteristic.FACING_FRONT, CameraUtils.getCurrentCameraFacing());
        CaptureDataManager.getInstance().setCameraId("0");
        assertEquals(ZMCameraCharacteristic.FACING_BACK, CameraUtils.getCurrentCameraFacing());
        CaptureDataManager.getInstance().setCameraId(null);
    }
}
