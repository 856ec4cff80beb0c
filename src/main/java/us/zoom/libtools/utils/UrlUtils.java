/*
 * Tests on address strings.
 */
package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

public class UrlUtils {

    /** True for a content-provider address ("content://..."). */
    public static boolean isContentUri(@Nullable String url) {
        return url != null && url.trim().startsWith("content://");
    }

    /** Writes bitmap as a JPEG of the given quality to path; false when it can't be written. */
    public static boolean saveBitmap(@Nullable android.graphics.Bitmap bitmap, @Nullable String path, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
