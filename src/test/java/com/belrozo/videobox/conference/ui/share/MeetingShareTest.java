/*
 * Tests the share operations that the meeting binds into the share module's MeetingShareProvider,
 * plus ShareSource creation. The fields hold the default conference instance and its share state.
 * Tests change that shared state directly, and tearDown resets the sending flag, the Dropbox flag
 * and the source map so later tests start clean. The checks cover option support, frame and bitmap
 * pushes, preview scaling, protobuf parsing, tracking of multi-share choices, the direct-share and
 * information-barrier rules, and share-to requests.
 */
package com.belrozo.videobox.conference.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Pair;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.MeetingTracker;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.ZmShareState;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.List;

import us.zoom.business.common.BusinessConfig;
import us.zoom.share.base.ShareComponent;
import us.zoom.share.base.data.ShareOutOptionType;
import us.zoom.share.base.data.ShareSource;
import us.zoom.share.base.data.ShareSourceType;
import us.zoom.share.base.provider.MeetingShareProvider;

/** The meeting's share operations for the share module; share sources and the provider contracts. */
@RunWith(RobolectricTestRunner.class)
public class MeetingShareTest {

    /**
     * These objects are process-wide singletons, so changes made in one test remain unless
     * tearDown undoes them.
     */
    private final ConfInstManager mgr = ConfInstManager.getInstance();
    private final ZmConfInst inst = mgr.getDefaultConfInst();
    private final ZmShareState state = inst.getShareState();
    private MeetingShareProvider provider;

    @Before
    public void setUp() {
        // The provider is bound when the conference activity is set up, so the activity is built
        // before the provider is fetched.
        Robolectric.buildActivity(ZmConfActivity.class).setup();
        provider = ShareComponent.getShareModule().getMeetingShareProvider();
    }

    @After
    public void tearDown() {
        // Resets the state the tests flip, so a disabled sender or an enabled Dropbox flag does
        // not leak into the next test.
        mgr.getShareSessionState().setSendingDisabled(false);
        inst.getConfContext().setFlag(ZmDefaultConfContext.Flag.DROPBOX_IN_MEETING, false);
        state.sources.clear();
    }

    @Test
    public void theMeetingScreenBindsItsShareOperationsToTheShareModule() {
        assertTrue(provider instanceof MeetingShareProviderImpl);

        inst.getConfContext().setFlag(ZmDefaultConfContext.Flag.DROPBOX_IN_MEETING, true);
        // Turning on the Dropbox flag alone is not enough; Dropbox counts as supported only once a
        // picker URL has also been set.
        assertFalse("no picker url yet", provider.isShareTypeSupported(ShareOutOptionType.Dropbox.INSTANCE));
        inst.getConfContext().setShareFileUrl(ZmDefaultConfContext.Flag.DROPBOX_IN_MEETING, "https://files.example.com/pick");
        assertTrue(provider.isShareTypeSupported(ShareOutOptionType.Dropbox.INSTANCE));
        assertFalse(provider.isShareTypeSupported(ShareOutOptionType.Box.INSTANCE));
        assertFalse(provider.isShareTypeSupported(ShareOutOptionType.Screen.INSTANCE));

        int frames = state.sentFrames.size();
        // Worked example: 320 pixels × 4 bytes per pixel gives a 1280-byte stride, and × 180 rows
        // gives 230400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(320 * 4 * 180);
        assertTrue(provider.pushFrame(1, 320, 180, 320 * 4, 0, 0, 320, 180, pixels));
        // The share state records each frame as "widthxheight", read at the index that was free
        // before the push.
        assertEquals("320x180", state.sentFrames.get(frames));
        mgr.getShareSessionState().setSendingDisabled(true);
        // Once sending is disabled, pushing a frame and sharing a bitmap both fail, and only the
        // first frame stays recorded.
        assertFalse(provider.pushFrame(1, 320, 180, 320 * 4, 0, 0, 320, 180, pixels));
        assertFalse(provider.onShareBitmap(1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(frames + 1, state.sentFrames.size());
    }

    @Test
    public void previewsAreShrunkToTheCameraBaseArea() {
        Bitmap big = Bitmap.createBitmap(2560, 1440, Bitmap.Config.ARGB_8888);
        // Worked example: 2560×1440 against a 1280×720 limit comes back as 1280×720, and the
        // source bitmap is recycled.
        Bitmap preview = provider.processPreview(big, 1280, 720);
        assertEquals(1280, preview.getWidth());
        assertEquals(720, preview.getHeight());
        assertTrue(big.isRecycled());

        Bitmap small = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        // A bitmap already inside the limit is returned as the same object, unscaled.
        assertSame(small, provider.processPreview(small, 1280, 720));
    }

    @Test
    public void protoResultsAreParsedAndMultiShareIsTracked() {
        // With no sorted source bytes in the state, the list is null. With empty default-proto
        // bytes, it parses to a list.
        assertNull(provider.getShareSourceList(1));
        state.sortedSourceList = ConfAppProtos.ShareSourceBriefInfoList.getDefaultInstance().toByteArray();
        assertNotNull(provider.getShareSourceList(1));
        state.sortedSourceList = null;

        MeetingTracker tracker = mgr.getMeetingTracker();
        int tracked = tracker.getShareInteractions().size();
        provider.setMultiShareForType(ShareOutOptionType.Camera.INSTANCE, true);
        // Each multi-share choice adds one record of interaction bytes and a flag, in call order.
        Pair<byte[], Boolean> record = tracker.getShareInteractions().get(tracked);
        assertTrue(record.second);
        // The camera choice records event 427, and the OneDrive choice after it records 428.
        assertEquals(427, parse(record.first).getEventName());
        provider.setMultiShareForType(ShareOutOptionType.OneDrive.INSTANCE, false);
        assertEquals(428, parse(tracker.getShareInteractions().get(tracked + 1).first).getEventName());
    }

    /**
     * Wraps the checked parse exception so the helper can be called inline inside assertions.
     */
    private static ConfAppProtos.MeetingInteractInfo parse(byte[] bytes) {
        try {
            return ConfAppProtos.MeetingInteractInfo.parseFrom(bytes);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void directShareClientFollowsTheSessionAndBarrierRefusesSendingShares() {
        provider.clearShareState();
        // After the share state is cleared, sharing reports blocked and this client is a
        // direct-share client.
        assertTrue(provider.isShareBlocked());
        assertTrue(provider.isDirectShareClient());
        BusinessConfig.getInstance().setSdkMode(true);
        // SDK mode turns off the direct-share client role, and it is switched back off for the
        // rest of the test.
        assertFalse(provider.isDirectShareClient());
        BusinessConfig.getInstance().setSdkMode(false);

        inst.getConfStatus().setShareDisabledByInfoBarrier(true);
        // With the information barrier on, only result 3 with true is accepted; result 2, or a
        // false flag, is refused.
        assertTrue(provider.onShareResult(3L, true));
        assertFalse(provider.onShareResult(2L, true));
        assertFalse(provider.onShareResult(3L, false));
        inst.getConfStatus().setShareDisabledByInfoBarrier(false);
        // Resets the barrier and the direct-share status, because this test leaves them changed.
        mgr.getShareSessionState().setDirectShareClientStatus(false);
    }

    @Test
    public void shareSourcesAreMineOnlyWhenTheMeetingSaysSo() {
        ZmShareState.Source mine = new ZmShareState.Source();
        mine.mine = true;
        mine.handle = 901L;
        state.sources.put(7L, mine);
        ZmShareState.Source other = new ZmShareState.Source();
        other.handle = 902L;
        state.sources.put(8L, other);

        // The source kind follows the meeting's mine flag for the ID, not any field of ShareSource
        // itself.
        ShareSource own = ShareSource.Companion.create(1, 7L);
        ShareSource theirs = ShareSource.Companion.create(1, 8L);
        assertTrue(own instanceof ShareSource.MyShareSource);
        assertEquals(ShareSourceType.MyShareSourceType.INSTANCE, own.getKind());
        assertTrue(own.isValid());
        assertEquals(7L, own.getShareSourceId());
        assertTrue(theirs instanceof ShareSource.NormalShareSource);
        assertFalse(theirs.isValid());
        // A normal source exposes the meeting handle stored for its ID.
        assertEquals(902L, theirs.getMeetingShareSourceId());
        assertEquals(ShareSourceType.NormalShareSourceType.INSTANCE, theirs.getKind());
        // The count includes both the source that is mine and the other one.
        assertEquals(2, provider.getShareSourceCount(1));
        // My sources of one instance are one source, in sets too.
        assertEquals(1, new java.util.HashSet<>(List.of(own, new ShareSource.MyShareSource(new kotlin.Pair<>(1, 9L)))).size());

        List<String> requests = state.requests;
        // A share-to request is stored as "shareTo:sourceId:nodeId".
        assertTrue(provider.requestShareTo(1, 8L, 16778240L));
        assertEquals("shareTo:8:16778240", requests.get(requests.size() - 1));
        // Assigning fails for ID 9, which has no entry in the source map.
        assertFalse(provider.assignShare(1, 9L, 16778240L, true));
    }
}
