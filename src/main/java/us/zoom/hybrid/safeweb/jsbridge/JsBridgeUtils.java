/*
 * Encodes text for the JS bridge: UTF-8, then Base64 without line breaks, so any JSON travels as
 * one plain token that the page decodes with atob.
 */
package us.zoom.hybrid.safeweb.jsbridge;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

public class JsBridgeUtils {

    @NonNull
    public static String encode(@NonNull String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
