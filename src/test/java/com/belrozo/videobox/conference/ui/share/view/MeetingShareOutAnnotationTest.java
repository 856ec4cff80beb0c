/*
 * Tests that share-out capture drives the annotation overlay through ShareOutAnnotationDelegate,
 * and that a saved annotation reaches the device's media store. The first test attaches the
 * overlay to a container and starts capture and annotation. It checks how touches, the back key
 * and whiteboard pages are handled, saves a snapshot while sharing, and stops capture to tear the
 * overlay down. The second test checks which cached bitmap the delegate returns: the session
 * snapshot for a viewer, or the bitmap the proxy shared once this instance is sharing. tearDown
 * resets the sharing flag and the session snapshot, which persist across tests.
 */
package com.belrozo.videobox.conference.ui.share.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.belrozo.annotate.annoDialog.AnnotateDialog;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.model.data.AnnotateStatus;
import com.belrozo.videobox.conference.model.data.WBPageEvent;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.conference.ui.ZmConfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.feature.shareout.data.ShareOutInfo;
import us.zoom.feature.shareout.state.ShareOutState;
import us.zoom.feature.shareout.ui.view.ShareOutView;
import us.zoom.share.base.data.ShareOutOptionType;

/** Share-out capture drives the annotation overlay; its snapshot is saved to the device. */
@RunWith(RobolectricTestRunner.class)
public class MeetingShareOutAnnotationTest {

    /** The device's media store: images inserted are kept as rows. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        /**
         * Keeps every URI handed out, so the test can count the images that were saved.
         */
        final java.util.List<android.net.Uri> images = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // IDs start at 1 and increase with each insert. The first image is content URI plus 1,
            // which matches the stream registered in the test.
            android.net.Uri image = android.content.ContentUris.withAppendedId(uri, images.size() + 1);
            images.add(image);
            return image;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] selectionArgs, String sortOrder) {
            // Queries return an empty cursor with only an _id column.
            return new android.database.MatrixCursor(new String[] {"_id"});
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            // Every update reports one row changed, whatever was asked.
            return 1;
        }
    }

    private final ZmConfInst inst = ConfInstManager.getInstance().getDefaultConfInst();

    @After
    public void tearDown() {
        // Sharing and the snapshot live on shared singletons, so both are reset after each test.
        inst.setSharing(false);
        AnnotationSession.getInstance().setSnapshot(null);
    }

    @Test
    public void captureStatesDriveTheOverlayAndASavedPhotoIsReported() {
        ZmConfActivity activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        ShareOutAnnotationDelegate delegate = new ShareOutAnnotationDelegate(new MeetingShareProxy(activity));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        // Attaching the delegate adds exactly one child, the annotation overlay, to the container.
        delegate.onContainerInitialized(container, activity);
        assertEquals(1, container.getChildCount());

        ShareOutView content = new ShareOutView(activity);
        // The content view is laid out to 320×240 before it is handed to the delegate.
        content.layout(0, 0, 320, 240);
        delegate.onContentInitialized(new ShareOutInfo(ShareOutOptionType.Image.INSTANCE), content);
        delegate.onCapturingFrameStateChanged(ShareOutState.Capturing.INSTANCE);
        // The click listener makes the content clickable, so before annotation starts it handles
        // the touch and returns true.
        content.setOnClickListener(v -> { });
        android.view.MotionEvent touch = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertTrue(content.dispatchTouchEvent(touch));
        // A start info with true and 9 starts the annotate view.
        delegate.onAnnotateStatusChanged(new AnnotateStatus(false, new AnnotateStatus.StartInfo(true, 9L)));
        assertTrue(delegate.getAnnotateView().isStarted());
        // While annotating, the touches go to the annotation, not the content.
        assertTrue(content.isDrawingMode());
        assertFalse(content.dispatchTouchEvent(touch));
        // The back key is taken over only while the annotation toolbar is visible.
        assertFalse(delegate.shouldInteruptGoBack());
        delegate.onToolbarVisibilityChanged(true);
        assertTrue(delegate.shouldInteruptGoBack());
        delegate.updateWBPageNum(new WBPageEvent(2, 5));
        // Worked example: a page event with 2 and 5 gives a whiteboard page count of 5.
        assertEquals(5, delegate.getAnnotateView().getWBPage().getPageCount());

        // Saving needs a share going on; the photo then lands in the device's images.
        MediaStoreProvider mediaStore = Robolectric.buildContentProvider(MediaStoreProvider.class)
                .create(MediaStore.AUTHORITY).get();
        // The stream is registered on the URI the provider will assign first, so the saved JPEG
        // bytes are captured here.
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        org.robolectric.Shadows.shadowOf(activity.getContentResolver()).registerOutputStream(
                android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        // Saving to the device succeeds only while the instance is sharing.
        inst.setSharing(true);
        delegate.getAnnotateView().saveToDevice();
        ShadowLooper.idleMainLooper();
        // The result dialog is found under its class name as the tag, and reports whether the save
        // succeeded.
        AnnotateDialog dialog = (AnnotateDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(AnnotateDialog.class.getName());
        assertNotNull(dialog);
        assertTrue(dialog.isSaveSuccess());
        assertEquals(1, mediaStore.images.size());
        assertTrue("a JPEG was written", saved.size() > 0);

        // Stopping capture ends annotation, leaves drawing mode and removes the overlay from the
        // container.
        delegate.onCapturingFrameStateChanged(ShareOutState.Stopped.INSTANCE);
        assertFalse(delegate.getAnnotateView().isStarted());
        assertFalse(content.isDrawingMode());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aViewerGetsTheSessionSnapshotAndAPresenterItsOwnBitmap() {
        ZmConfActivity activity = Robolectric.buildActivity(ZmConfActivity.class).setup().get();
        MeetingShareProxy proxy = new MeetingShareProxy(activity);
        ShareOutAnnotationDelegate delegate = new ShareOutAnnotationDelegate(proxy);
        Bitmap snapshot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The session snapshot is set before the proxy shares its own bitmap, so a viewer's result
        // comes from the session.
        AnnotationSession.getInstance().setSnapshot(snapshot);

        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The proxy gets PNG bytes of a 6×6 bitmap, which it caches, but a viewer still sees the
        // session snapshot.
        proxy.shareBitmap(png.toByteArray());
        assertSame(snapshot, delegate.getCachedBitmap());

        inst.setSharing(true);
        // Once this instance is sharing, the delegate returns the proxy's cached bitmap instead.
        assertSame(proxy.getCachedBitmap(), delegate.getCachedBitmap());
    }
}
