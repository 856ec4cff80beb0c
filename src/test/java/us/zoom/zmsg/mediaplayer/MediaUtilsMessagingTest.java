/*
 * Checks MediaUtils against Robolectric's media retriever shadow, which answers only from metadata
 * and frames registered per data source. The helpers must find the video track, read frames and a
 * URI's duration, and save a frame as a non-empty file. For sources with nothing registered they
 * must fall back to false, 0 or null. Path and URI sources are keyed separately, so the URI gets
 * its own DataSource built with the application context.
 */
package us.zoom.zmsg.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** A video's track, duration and frames, through the media retriever. */
@RunWith(RobolectricTestRunner.class)
public class MediaUtilsMessagingTest {

    @Test
    public void videoTrackDurationAndFrameAreRead_andUnreadableFilesGiveNothing() throws Exception {
        String path = "/sdcard/clip.mp4";
        DataSource source = DataSource.toDataSource(path);
        // Only registered keys answer; "yes" is the value hasVideoTrack has to accept.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The shadow answers the no-time frame request with the frame at time 1.
        ShadowMediaMetadataRetriever.addFrame(source, 1, frame);
        // Frame times are microseconds, so 2_000_000 is two seconds into the clip.
        ShadowMediaMetadataRetriever.addFrame(source, 2_000_000, frame);
        assertTrue(MediaUtils.hasVideoTrack(path));
        assertNotNull(MediaUtils.getVideoFrame(path));
        assertNotNull(MediaUtils.getVideoFrameAtTime(path, 2_000_000));

        Uri uri = Uri.parse("content://media/video/7");
        DataSource uriSource = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        // The duration is given as a string of milliseconds, 65000 being 65 seconds, and must come
        // back as the long 65000.
        ShadowMediaMetadataRetriever.addMetadata(uriSource, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        assertEquals(65000L, MediaUtils.getVideoDuration(uri));

        File out = File.createTempFile("frame", ".jpg");
        // Quality 80 on the 0 to 100 scale; the frame registered for this path is what gives the
        // file its bytes.
        assertTrue(MediaUtils.saveFrameToFile(path, out.getAbsolutePath(), 80));
        assertTrue(out.length() > 0);

        // An empty path, an unregistered URI and a missing file have no metadata, giving false, 0
        // and null.
        assertFalse(MediaUtils.hasVideoTrack(""));
        assertEquals(0L, MediaUtils.getVideoDuration(Uri.parse("content://media/video/none")));
        assertNull(MediaUtils.createVideoThumbnail("/sdcard/missing.mp4", 10, 10));
    }
}
