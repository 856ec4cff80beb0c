/*
 * Downloads the files of messages through the engine: a file already on the device is ready at
 * once; the others start their transfer.
 */
package us.zoom.zmsg.repository;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zmsg.message.MessageFileHelper;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

public class MMFileDownloadRepository {

    @NonNull
    private final MessageApp app;

    public MMFileDownloadRepository(@NonNull MessageApp app) {
        this.app = app;
    }

    /** Starts the transfer of the message's files that are not here; returns the indexes of those that are. */
    @NonNull
    public List<Long> downloadFile(@NonNull MessageItem messageItem) {
        List<Long> ready = new ArrayList<>();
        boolean missing = false;
        for (MMZoomFile file : messageItem.files) {
            if (MessageFileHelper.isFileDownloaded(messageItem, (int) file.getFileIndex())) {
                ready.add(file.getFileIndex());
            } else {
                missing = true;
            }
        }
        ZoomMessenger messenger = app.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(messageItem.sessionId);
        if (missing && session != null) {
            session.checkAutoDownloadForMessage(messageItem.messageId);
        }
        return ready;
    }
}
