/*
 * Puts media the app saved into the device's gallery: a picture file is copied into the shared
 * images collection (the media store), where gallery apps list it.
 */
package us.zoom.uicommon.utils;

import android.content.Context;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;

public class ZmMediaUtils {

    /** True when the gallery took the picture. */
    public static boolean insertImageToGallery(@NonNull Fragment fragment, @NonNull File image) {
        Context context = fragment.getContext();
        if (context == null || !image.exists()) {
            return false;
        }
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), image.getAbsolutePath(),
                    image.getName(), null) != null;
        } catch (FileNotFoundException e) {
            return false;
        }
    }
}
