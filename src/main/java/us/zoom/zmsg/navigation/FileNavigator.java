/*
 * What a chat does with a message's file: a file already on the device is opened, shared or
 * saved from there; one that is not is downloaded first. Files leave the app through its file
 * provider, so other apps get a content link, never the path.
 */
package us.zoom.zmsg.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.utils.ZmFileUtils;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.message.MessageFileHelper;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;

/**
 * Each method takes the fragment or activity it needs per call and returns quietly when that is
 * null; the held app is read only to reach the engine messenger.
 */
public class FileNavigator {

    /** Authority of the app's file provider (AndroidManifest.xml). */
    public static final String FILE_PROVIDER_AUTHORITY = "us.zoom.videomeetings.fileprovider";

    @NonNull
    private final MessageApp app;

    /**
     * The app is kept for forwardFile and getSession, which look up the messenger on each call, so
     * signing out in between is seen.
     */
    FileNavigator(@NonNull MessageApp app) {
        this.app = app;
    }

    /**
     * Opens the tapped file; the other messages of the chat would let a viewer page through
     * them, which the system viewer it goes to does not.
     */
    public void openFile(@NonNull Fragment fragment, @NonNull MessageItem messageItem, @NonNull MMZoomFile file,
            @NonNull List<MessageItem> siblings) {
        // The file's long index is narrowed to int because MessageFileHelper takes int indices.
        int fileIndex = (int) file.getFileIndex();
        // A file not yet on the device only starts a download here; the user taps again once it is
        // there to open it.
        if (MessageFileHelper.isFileDownloaded(messageItem, fileIndex)) {
            openLocalFile(fragment.getActivity(), messageItem, fileIndex);
        } else {
            showFileDownload(fragment, messageItem, fileIndex);
        }
    }

    public void showFileViewer(@NonNull Fragment fragment, @NonNull MessageItem messageItem, int fileIndex) {
        // No file at that index means nothing happens; otherwise the message alone is passed as
        // its own sibling list.
        MMZoomFile file = MessageFileHelper.getFile(messageItem, fileIndex);
        if (file != null) {
            List<MessageItem> one = new ArrayList<>();
            one.add(messageItem);
            openFile(fragment, messageItem, file, one);
        }
    }

    /** Opens the downloaded file in the app the system picks for its type. */
    public void openLocalFile(@Nullable Activity activity, @NonNull MessageItem messageItem, int fileIndex) {
        MMZoomFile file = MessageFileHelper.getFile(messageItem, fileIndex);
        // The download is checked again because this method is public and may be called without
        // openFile's check.
        if (activity == null || file == null || !MessageFileHelper.isFileDownloaded(messageItem, fileIndex)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the file name, and the data is a content URI from the provider
        // rather than the local path.
        intent.setDataAndType(contentUri(activity, file), ZmMimeTypeUtils.getMimeTypeFromFileName(file.getFileName()));
        // The read grant covers only this URI and only for the activity that receives the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startOrTell(activity, intent);
    }

    /** Starts downloading the message's file; the row shows the transfer. */
    public void showFileDownload(@NonNull Fragment fragment, @NonNull MessageItem messageItem, long fileIndex) {
        MMZoomFile file = MessageFileHelper.getFile(messageItem, (int) fileIndex);
        ZoomChatSession session = getSession(messageItem);
        // A missing file, an unknown session or a false result from checkAutoDownloadForMessage
        // all lead to the same network toast and no download.
        if (file == null || session == null || !session.checkAutoDownloadForMessage(messageItem.messageId)) {
            ToastUtils.show(R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_SHORT);
            return;
        }
        ToastUtils.show(fragment.getString(R.string.zm_mm_msg_file_downloading, file.getFileName()), Toast.LENGTH_SHORT);
    }

    public void shareFile(@Nullable Activity activity, @NonNull MessageItem messageItem, int fileIndex,
            @NonNull MMZoomFile file) {
        if (activity == null) {
            return;
        }
        // Sharing needs the local copy, so an undownloaded file gets a toast instead of an intent.
        if (!MessageFileHelper.isFileDownloaded(messageItem, fileIndex)) {
            ToastUtils.show(R.string.zm_mm_msg_file_not_downloaded, Toast.LENGTH_SHORT);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(ZmMimeTypeUtils.getMimeTypeFromFileName(file.getFileName()));
        send.putExtra(Intent.EXTRA_STREAM, contentUri(activity, file));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is shown with the share title instead of sending the intent straight to a
        // default app.
        startOrTell(activity, Intent.createChooser(send, activity.getString(R.string.zm_btn_share)));
    }

    /** Copies the downloaded file into the app's downloads folder. */
    public void saveFile(@Nullable Activity activity, @NonNull MessageItem messageItem, int fileIndex) {
        MMZoomFile file = MessageFileHelper.getFile(messageItem, fileIndex);
        if (activity == null || file == null) {
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, which is reported
        // with the same not-downloaded toast.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!MessageFileHelper.isFileDownloaded(messageItem, fileIndex) || dir == null) {
            ToastUtils.show(R.string.zm_mm_msg_file_not_downloaded, Toast.LENGTH_SHORT);
            return;
        }
        // getName drops any directory part of the file name, e.g. "a/b/report.pdf" becomes
        // "report.pdf", so the copy is placed directly in dir.
        String name = new File(file.getFileName()).getName();
        // A name like "x/.." gives "..", and "." or empty would point at dir itself or its parent,
        // so these are refused.
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            ToastUtils.show(activity.getString(R.string.zm_mm_msg_file_save_failed), Toast.LENGTH_SHORT);
            return;
        }
        File dest = new File(dir, name);
        // The success toast shows the full destination path; any failed copy gets one generic
        // message.
        boolean saved = ZmFileUtils.copyFile(file.getLocalPath(), dest.getAbsolutePath(), true);
        ToastUtils.show(saved ? activity.getString(R.string.zm_mm_msg_file_saved, dest.getAbsolutePath())
                : activity.getString(R.string.zm_mm_msg_file_save_failed), Toast.LENGTH_SHORT);
    }

    /** Name, size and owner of the file. */
    public void showFileInfo(@Nullable Context context, @NonNull MessageItem messageItem, int fileIndex) {
        MMZoomFile file = MessageFileHelper.getFile(messageItem, fileIndex);
        if (context == null || file == null) {
            return;
        }
        // The size is formatted for the user's locale, e.g. 1536 bytes as about 1.5 kB.
        String info = context.getString(R.string.zm_mm_file_info, file.getFileName(),
                Formatter.formatShortFileSize(context, file.getFileSize()), file.getOwnerName());
        new ZMAlertDialog.Builder(context).setMessage(info).setPositiveButton(R.string.zm_btn_ok, null).create().show();
    }

    /** Lets the user pick another chat and sends the file there as a new message. */
    public void forwardFile(@Nullable Activity activity, @NonNull MessageItem messageItem, int fileIndex) {
        ZoomMessenger messenger = app.getZoomMessenger();
        if (activity == null || messenger == null) {
            return;
        }
        // The current chat is left out of the targets, since forwarding there would duplicate the
        // file in place.
        List<String> targets = new ArrayList<>();
        for (ZoomChatSession session : messenger.getAllSessions()) {
            if (!session.getSessionId().equals(messageItem.sessionId)) {
                targets.add(session.getSessionId());
            }
        }
        // Titles are added in the same order as targets, so the dialog position which indexes both
        // lists alike.
        List<String> titles = new ArrayList<>();
        for (String sessionId : targets) {
            titles.add(messenger.getGroupTitle(activity, sessionId));
        }
        new ZMAlertDialog.Builder(activity)
                .setTitle(R.string.zm_mm_lbl_forward_to)
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles), (dialog, which) -> {
                    // The source session, message and file index identify the file; the chosen
                    // target receives it and the result picks the toast.
                    boolean sent = messenger.forwardFile(messageItem.sessionId, messageItem.messageId, fileIndex,
                            targets.get(which));
                    ToastUtils.show(sent ? R.string.zm_mm_msg_file_forwarded : R.string.zm_mm_msg_network_unavailable,
                            Toast.LENGTH_SHORT);
                })
                .create()
                .show();
    }

    @Nullable
    private ZoomChatSession getSession(@NonNull MessageItem messageItem) {
        // Null when the user is signed out or the engine does not hold the message's session.
        ZoomMessenger messenger = app.getZoomMessenger();
        return messenger == null ? null : messenger.getSessionById(messageItem.sessionId);
    }

    @NonNull
    private static Uri contentUri(@NonNull Context context, @NonNull MMZoomFile file) {
        // The local path must lie under a root the provider declares, or getUriForFile throws
        // IllegalArgumentException; callers check the download first so the path is set.
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(file.getLocalPath()));
    }

    private static void startOrTell(@NonNull Activity activity, @NonNull Intent intent) {
        try {
            // Only a missing handler activity is caught and turned into a toast; any other
            // exception from startActivity propagates.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.zm_mm_msg_no_app_to_open_file, Toast.LENGTH_SHORT);
        }
    }
}
