/*
 * The share proxy of a share-out in the meeting: bitmaps it shares go to the meeting through the
 * share module (and are kept as the cached one); the annotation's shared bitmaps are kept by page;
 * a snapshot of the annotations becomes the annotation session's snapshot. Impressions are logged.
 */
package com.belrozo.videobox.conference.ui.share.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZmLog;
import us.zoom.share.base.ShareComponent;
import us.zoom.share.base.ShareDefaults;

/**
 * Routes the bitmaps of a meeting share-out. A shared bitmap becomes the cached one and goes to
 * the share module's meeting share provider for the default conference instance. Annotation page
 * bitmaps are kept in a map by page id, guarded by this object's lock. A merge of annotations over
 * the cached bitmap is shared the same way, and a copy of the cached bitmap becomes the annotation
 * session's snapshot.
 */
public class MeetingShareProxy implements ShareProxy {

    private static final String TAG = "MeetingShareProxy";

    @NonNull
    private final FragmentActivity mActivity;
    @Nullable
    private Bitmap mCachedBitmap;
    /** The annotation's shared bitmaps by page. */
    private final Map<Long, Bitmap> mPages = new HashMap<>();

    public MeetingShareProxy(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    @Nullable
    private static Bitmap decode(@Nullable byte[] imageData) {
        // BitmapFactory returns null for bytes it cannot decode, so callers get null for both
        // missing and undecodable data and skip their step.
        return imageData == null ? null : BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }

    private void send(Bitmap bitmap) {
        // Cached before the provider call, so getCachedBitmap and getDrawingBitmap already return
        // the new bitmap while it is being shared.
        mCachedBitmap = bitmap;
        ShareComponent.getShareModule().getMeetingShareProvider()
                .onShareBitmap(ShareDefaults.defaultConfInstanceType(), bitmap);
    }

    @Nullable
    @Override
    public FragmentActivity getActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public Bitmap getCachedBitmap() {
        return mCachedBitmap;
    }

    @Nullable
    @Override
    public Bitmap getDrawingBitmap() {
        // Drawing happens on the cached bitmap; there is no separate drawing bitmap.
        return mCachedBitmap;
    }

    @Override
    public synchronized void createAnnotateSharedBitmap(long annoPageId, byte[] imageData, int width, int height, long createTime) {
        Bitmap bitmap = decode(imageData);
        if (bitmap != null) {
            // A later bitmap for the same page id replaces the earlier one; an undecodable one
            // leaves the earlier one in place.
            mPages.put(annoPageId, bitmap);
        }
    }

    @Override
    public void updateAnnotateSharedBitmap(long memShareId, long annoPageId, byte[] imageData, int width, int height,
            long createTime) {
        // Update and clip store the page's new bitmap the same way as create, taking the lock
        // through that call.
        createAnnotateSharedBitmap(annoPageId, imageData, width, height, createTime);
    }

    @Override
    public void clipAnnotateShareedBitmap(long memShareId, long annoPageId, byte[] imageData, int width, int height,
            long createTime) {
        createAnnotateSharedBitmap(annoPageId, imageData, width, height, createTime);
    }

    @Override
    public synchronized void destroyAnnotateSharedBitmap(long annoPageId, byte[] imageData, int width, int height, long createTime) {
        mPages.remove(annoPageId);
    }

    @Override
    public void onAnnotateImpressionAPV(int width, int height, int[] partListEdges, int[] partListColors) {
        ZmLog.info(TAG, "annotation impression %dx%d", width, height);
    }

    @Override
    public void onAnnotateImpressionWB(int wbImageId, int width, int height, int[] partListEdges, int[] partListColors) {
        ZmLog.info(TAG, "whiteboard impression %d %dx%d", wbImageId, width, height);
    }

    @Override
    public void shareBitmap(byte[] imageData) {
        Bitmap bitmap = decode(imageData);
        if (bitmap != null) {
            send(bitmap);
        }
    }

    /** Shares the annotations drawn over the cached bitmap. */
    @Override
    public void shareToFireFly(Bitmap annotationBitmap, Bitmap cachedBitmap) {
        if (cachedBitmap == null || annotationBitmap == null) {
            return;
        }
        // Copied into a mutable ARGB_8888 bitmap because a Canvas needs a mutable target, which
        // also leaves the caller's bitmap unchanged; the annotation is drawn at the top-left
        // corner without scaling.
        Bitmap merged = cachedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(merged).drawBitmap(annotationBitmap, 0, 0, null);
        send(merged);
    }

    @Override
    public void startAnnotateOnlySnapshot() {
        Bitmap drawing = getDrawingBitmap();
        // An immutable copy, so later changes to the cached bitmap do not reach the snapshot; with
        // no cached bitmap the snapshot is set to null.
        AnnotationSession.getInstance().setSnapshot(drawing == null ? null : drawing.copy(Bitmap.Config.ARGB_8888, false));
    }
}
