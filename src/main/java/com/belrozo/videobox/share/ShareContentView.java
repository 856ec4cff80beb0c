/*
 * The shared content as the annotation sees it: its size, drawing it, clearing it, and the
 * drawing mode (annotations take the touches).
 */
package com.belrozo.videobox.share;

import android.graphics.Canvas;

public interface ShareContentView {

    void clearContent();

    void drawShareContent(Canvas canvas);

    int getShareContentHeight();

    int getShareContentWidth();

    void onToolbarVisibilityChanged(boolean visibleWithConfToolbar);

    void setDrawingMode(boolean isDrawingMode);
}
