/*
 * File helpers: the app's data folder (files the user sends are kept there), copying, existence
 * and the type of a file by its content link.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ZmFileUtils {

    /**
     * The path of the app's data folder, made if missing: external storage when asked and
     * available, else internal; with ending, the path ends with a separator. Null when no folder
     * can be made.
     */
    @Nullable
    public static String getDataPath(@NonNull Context context, boolean external, boolean ending) {
        File dir = external ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        String path = dir.getAbsolutePath();
        return ending ? path + File.separator : path;
    }

    /** A file of that name in the data folder (not made); null without a data folder. */
    @Nullable
    public static File getDataFile(@NonNull Context context, @NonNull String name) {
        String dir = getDataPath(context, true, false);
        return dir == null ? null : new File(dir, name);
    }

    /** Copies src to dest, replacing dest only when overwrite; true when dest now holds the copy. */
    public static boolean copyFile(@Nullable String src, @Nullable String dest, boolean overwrite) {
        if (src == null || dest == null || !new File(src).isFile()) {
            return false;
        }
        File target = new File(dest);
        if (target.exists() && !overwrite) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean fileExists(@Nullable String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isFileExist(@Nullable String path) {
        return fileExists(path);
    }

    /** The MIME type of a content or file link: the provider's answer, else the one of its extension. */
    @Nullable
    public static String getMimeType(@NonNull Context context, @NonNull Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null && uri.getLastPathSegment() != null) {
            type = ZmMimeTypeUtils.getMimeTypeFromFileName(uri.getLastPathSegment());
        }
        return type;
    }

    /** The app's cache directory (files there may be removed by the system). */
    @NonNull
    public static File getCacheDirectory(@NonNull Context context) {
        return context.getCacheDir();
    }

    /**
     * Creates an empty file at the path, with its missing parent directories; replaceExisting
     * empties a file that is there. False when it can't be made.
     */
    public static boolean createFile(@Nullable String path, boolean replaceExisting) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            if (file.exists()) {
                return !replaceExisting || (file.delete() && file.createNewFile());
            }
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
