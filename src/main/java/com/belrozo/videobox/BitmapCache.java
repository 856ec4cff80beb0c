/*
 * A process-wide singleton that draws drawable resources into ARGB_8888 bitmaps at their intrinsic
 * size and looks them up by drawable id in a SparseArray. getBitmap checks the array first and
 * falls back to drawing the resource through the application context.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import us.zoom.libtools.ZmBaseApplication;

public class BitmapCache {
    private static BitmapCache instance = new BitmapCache();
    private SparseArray<Bitmap> bitmaps = new SparseArray<>();

    public static BitmapCache getInstance() {
        return instance;
    }

    public void recycleBitmaps() {
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.valueAt(i);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        // Recycled bitmaps can't be drawn again, so the next getBitmap draws them anew.
        bitmaps.clear();
    }

    public void release() {
    }

    /**
     * Returns null when no application context is available. Otherwise the bitmap takes the
     * drawable's intrinsic size, so a 48x48 icon yields a 48x48 bitmap.
     */
    private Bitmap drawableToBitmap(int drawableId) {
        Context applicaitonContext = ZmBaseApplication.getAppContext();
        if (applicaitonContext == null) {
            return null;
        }

        Drawable drawable = applicaitonContext.getResources().getDrawable(drawableId);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds has to come before draw so the drawable fills the whole canvas.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public Bitmap getBitmap(int drawableId) {
        Bitmap bitmap = bitmaps.get(drawableId);
        if (bitmap == null) {
            bitmap = drawableToBitmap(drawableId);
            if (bitmap != null) {
                bitmaps.put(drawableId, bitmap);
            }
        }
        return bitmap;
    }
}
