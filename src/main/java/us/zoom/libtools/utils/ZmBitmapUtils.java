/*
 * Bitmap helpers: saving to a file, reading an image file's type, and whether a context can still
 * load images (an activity that is finishing or destroyed cannot).
 */
package us.zoom.libtools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileOutputStream;
import java.io.IOException;

public class ZmBitmapUtils {

    /** Writes the bitmap as JPEG at that quality (0 to 100); false when it could not be written. */
    public static boolean saveBitmapToFile(@NonNull Bitmap bitmap, @NonNull String path, int quality) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** The type the decoder reads from the image file's header; null when it is no image. */
    @Nullable
    public static String getImageMimeType(@Nullable String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    public static boolean isContextValid(@Nullable Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
