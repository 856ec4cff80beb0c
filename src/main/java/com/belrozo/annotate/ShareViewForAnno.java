/*
 * What the annotation needs from the share it draws on: the shared content (size and bitmap),
 * whether the share stopped, and where its results go (shared bitmaps, snapshots, saved photos).
 */
package com.belrozo.annotate;

import android.graphics.Bitmap;

public interface ShareViewForAnno {

    void closeAnnotate();

    void destroyAnnotateSharedBitmap(long annoPageId, byte[] imageData, int width, int height, long createTime);

    void createAnnotateSharedBitmap(long annoPageId, byte[] imageData, int width, int height, long createTime);

    void clipAnnotateShareedBitmap(long memShareId, long annoPageId, byte[] imageData, int width, int height,
            long createTime);

    Bitmap getShareContentBitmap(int width, int height);

    int getShareContentHeight();

    int getShareContentWidth();

    boolean isShareComponentIsStoped();

    void onAnnotateImpressionAPV(int width, int height, int[] partListEdges, int[] partListColors);

    void onAnnotateImpressionWB(int wbImageId, int width, int height, int[] partListEdges, int[] partListColors);

    void savePhotoToDeivce(Bitmap bitmap, boolean isPresenter);

    void shareBitmap(byte[] imageData);

    void shareToFireFly(Bitmap annotationBitmap, Bitmap cachedBitmap);

    void startAnnotateOnlySnapshot();

    void updateAnnotateSharedBitmap(long memShareId, long annoPageId, byte[] imageData, int width, int height,
            long createTime);
}
