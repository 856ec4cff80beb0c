/*
 * Rules about a message row's state that the message handlers share: which failures are file
 * transfer errors, which messages may not be deleted, whether a file is on its way; and sending a
 * failed message again and copying a file's link.
 */
package us.zoom.zmsg.view.mm;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.message.MessageFileHelper;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class MessageHelper {

    /** State of a message whose file failed to transfer. */
    public static final int STATUS_FILE_TRANSFER_FAILED = 5;

    /** A file message whose transfer failed with an error code. */
    public static boolean isDownloadError(@NonNull MessageItem messageItem) {
        return !messageItem.files.isEmpty() && messageItem.status == STATUS_FILE_TRANSFER_FAILED
                && messageItem.errorCode != 0;
    }

    /** The account's retention or compliance rules keep the message from being deleted. */
    public static boolean isDeleteBlocked(@NonNull MessageItem messageItem) {
        return messageItem.isDeleteBlocked;
    }

    public static boolean isAutoDownloading(@NonNull MessageItem messageItem) {
        return messageItem.fileTransferState == ZoomMessage.FT_DOWNLOADING;
    }

    /**
     * Sends the failed message again in its session; the row is told by the engine's update.
     * Offline, the user is told the network is unavailable.
     */
    public static boolean retryMessage(@Nullable Context context, @NonNull MessageApp app,
            @NonNull MessageItem messageItem, @Nullable String sessionId) {
        ZoomMessenger messenger = app.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        if (session == null || !messenger.isConnectionGood()) {
            ToastUtils.show(R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_SHORT);
            return false;
        }
        return session.resendPendingMessage(messageItem.messageId);
    }

    /** Puts the link of the message's file on the clipboard. */
    public static void copyFileLink(@Nullable Activity activity, @NonNull MessageItem messageItem, int fileIndex) {
        MMZoomFile file = MessageFileHelper.getFile(messageItem, fileIndex);
        if (activity == null || file == null || file.getFileLink() == null) {
            return;
        }
        ZmMimeTypeUtils.copyText(activity, file.getFileLink());
        ToastUtils.show(activity.getString(R.string.zm_msg_link_copied_to_clipboard_91380), Toast.LENGTH_SHORT);
    }
}
