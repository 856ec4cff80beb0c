/*
 * The files of a message row by their index in the message, and whether one is on the device.
 */
package us.zoom.zmsg.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.view.mm.MessageItem;

public class MessageFileHelper {

    @Nullable
    public static MMZoomFile getFile(@NonNull MessageItem messageItem, int fileIndex) {
        for (MMZoomFile file : messageItem.files) {
            if (file.getFileIndex() == fileIndex) {
                return file;
            }
        }
        return null;
    }

    public static boolean isFileDownloaded(@NonNull MessageItem messageItem, int fileIndex) {
        MMZoomFile file = getFile(messageItem, fileIndex);
        return file != null && ZmFileUtils.fileExists(file.getLocalPath());
    }
}
