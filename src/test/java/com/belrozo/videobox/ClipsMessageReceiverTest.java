/*
 * Drives the clips process's receiver through the shared messenger, sending every message from the
 * platform line to the clips line. The launcher is set up, the clips process is marked running,
 * and a file is placed in its work directory. The test then checks that the stop-with-clean-up
 * action acts only on a serialized Boolean true, that the in-front query follows the launcher's
 * lifecycle, that mismatched codes or answer types give null or false, and that native bytes reach
 * the clips-to-PT port unchanged.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

import us.zoom.component.blbase.blcore.IZmBusinessLine;
import us.zoom.component.blbase.blcore.ipc.clips.ZClips2PTIPCPort;
import us.zoom.component.blbase.blcore.messenger.BLMessenger;
import us.zoom.libtools.utils.ZmSerializeUtils;
import us.zoom.zclips.data.ZClipsServiceImpl;

import static us.zoom.component.blbase.blcore.messenger.messages.clips.IZmClipsAwareMessage.ACTION_STOP_ZCLIPS_WITH_CLEAN_UP;
import static us.zoom.component.blbase.blcore.messenger.messages.clips.IZmClipsAwareMessage.QUERY_IS_IN_FRONT;

/** The clips process serves PT's two requests, sent over the business-line messenger. */
@RunWith(RobolectricTestRunner.class)
public class ClipsMessageReceiverTest {

    private static final IZmBusinessLine PT = IZmBusinessLine.Platform;
    private static final IZmBusinessLine CLIPS = IZmBusinessLine.Clips;

    @Test
    public void clipsStopsWithCleanUpAndAnswersWhetherItIsInFront() throws IOException {
        // The launcher must be resumed here, because the in-front query reads true while it is
        // resumed and false after start.pause().
        ActivityController<LauncherActivity> start = Robolectric.buildActivity(LauncherActivity.class).setup();
        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        BLMessenger bus = BLMessenger.getInstance();
        app.setZClipsProcessRunning(true);
        // A file inside the work directory makes the clean-up visible: after a successful stop the
        // directory, file included, no longer exists.
        File work = new File(app.getCacheDir(), ZClipsServiceImpl.WORK_DIR);
        assertTrue(work.mkdirs());
        assertTrue(new File(work, "unsaved.mp4").createNewFile());

        // Action and query codes are enum ordinals, so their meaning depends on the declaration
        // order of the message enum.
        int stop = ACTION_STOP_ZCLIPS_WITH_CLEAN_UP.ordinal();
        // A serialized String "true" and a null payload are both refused and leave the running
        // flag set; only a serialized Boolean true stops the process.
        assertFalse(bus.sendAction(PT, CLIPS, stop, ZmSerializeUtils.serialize("true")));
        assertFalse(bus.sendAction(PT, CLIPS, stop, null));
        assertTrue(app.isZClipsProcessRunning());
        assertTrue(bus.sendAction(PT, CLIPS, stop, ZmSerializeUtils.serialize(true)));
        assertFalse(app.isZClipsProcessRunning());
        assertFalse(work.exists());

        // Queries answer as nullable Booleans; TRUE while the launcher is resumed, FALSE once it
        // is paused.
        assertEquals(Boolean.TRUE, bus.queryBoolean(PT, CLIPS, QUERY_IS_IN_FRONT.ordinal(), null));
        start.pause();
        assertEquals(Boolean.FALSE, bus.queryBoolean(PT, CLIPS, QUERY_IS_IN_FRONT.ordinal(), null));
        // Sending the stop code as a query, asking for a String from a Boolean query, or sending
        // the query code as an action all give null or false.
        assertNull(bus.queryBoolean(PT, CLIPS, stop, null));
        assertNull(bus.queryString(PT, CLIPS, QUERY_IS_IN_FRONT.ordinal(), null));
        assertFalse(bus.sendAction(PT, CLIPS, QUERY_IS_IN_FRONT.ordinal(), null));

        byte[] engineMessage = {7, 1, 2};
        // Native bytes are not dispatched as actions; they come out of the clips-to-PT port with
        // the same content.
        bus.sendNativeMessage(PT, CLIPS, engineMessage);
        assertArrayEquals(engineMessage, ZClips2PTIPCPort.getInstance().takeReceived());
        // Stops and destroys the launcher so it is not left running after the test.
        start.stop().destroy();
    }
}
