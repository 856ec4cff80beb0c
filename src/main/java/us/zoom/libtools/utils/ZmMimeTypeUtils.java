/*
 * File types by name, the clipboard, and how a file is described to the user (its name, for
 * screen readers).
 */
package us.zoom.libtools.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;

import us.zoom.core.data.FileInfo;

public class ZmMimeTypeUtils {

    /** The type of a file by its extension; "application/octet-stream" when unknown. */
    @NonNull
    public static String getMimeTypeFromFileName(@Nullable String name) {
        String type = null;
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
        }
        return type == null ? "application/octet-stream" : type;
    }

    public static boolean isVideoFile(@Nullable String path) {
        return path != null && getMimeTypeFromFileName(path).startsWith("video/");
    }

    /** Puts the text on the clipboard. */
    public static void copyText(@Nullable Context context, @Nullable CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** The file's name, as a screen reader announces the file. */
    @NonNull
    public static String getFileDescription(@NonNull Context context, @NonNull String path) {
        return new File(path).getName();
    }

    /** Name and size of a content link, from its provider; null when the provider has no row. */
    @Nullable
    public static FileInfo getFileInfo(@NonNull Context context, @NonNull Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int size = cursor.getColumnIndex(OpenableColumns.SIZE);
            return new FileInfo(name < 0 ? null : cursor.getString(name), size < 0 ? 0 : cursor.getLong(size));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether some app on the device opens web links (a browser that is installed and enabled). */
    public static boolean isBrowserEnabled(@NonNull Context context) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://"));
        intent.addCategory(android.content.Intent.CATEGORY_BROWSABLE);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
