/*
 * Tells whether a message carries a voice (audio) clip the chat can play.
 */
package us.zoom.zmsg.util;

import androidx.annotation.Nullable;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;

public final class AudioDataUtils {

    public static final AudioDataUtils INSTANCE = new AudioDataUtils();

    private AudioDataUtils() {
    }

    /** True when one of the message's files is an audio file. */
    public boolean hasAudioData(@Nullable ZoomMessage message) {
        if (message == null) {
            return false;
        }
        for (MMZoomFile file : message.getFiles()) {
            if (ZmMimeTypeUtils.getMimeTypeFromFileName(file.getFileName()).startsWith("audio/")) {
                return true;
            }
        }
        return false;
    }
}
