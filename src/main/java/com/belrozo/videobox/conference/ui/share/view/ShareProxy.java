/*
 * The share-out that the annotation overlay works with: its screen, its bitmaps (the last shared,
 * the one drawn on), and where the annotation's shared bitmaps, snapshots and results go.
 */
package com.belrozo.videobox.conference.ui.share.view;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public interface ShareProxy {

    @Nullable
    FragmentActivity getActivity();

    @Nullable
    Bitmap getCachedBitmap();

    @Nullable
    Bitmap getDrawingBitmap();

    void createAnnotateSharedBitmap(long annoPageId, byte[] imageData, int width, int height, long createTime);

    void updateAnnotateSharedBitmap(long memShareId, long annoPageId, byte[] imageData, int width, int height,
            long createTime);

    void clipAnnotateShareedBitmap(long memShareId, long annoPageId, byte[] imageData, int width, int height,
            long createTime);

    void destroyAnnotateSharedBitmap(long annoPageId, byte[] imageData, int width, int height, long createTime);

    void onAnnotateImpressionAPV(int width, int height, int[] partListEdges, int[] partListColors);

    void onAnnotateImpressionWB(int wbImageId, int width, int height, int[] partListEdges, int[] partListColors);

    void shareBitmap(byte[] imageData);

    void shareToFireFly(Bitmap annotationBitmap, Bitmap cachedBitmap);

    void startAnnotateOnlySnapshot();
}
