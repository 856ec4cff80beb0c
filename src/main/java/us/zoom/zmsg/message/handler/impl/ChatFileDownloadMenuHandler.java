/*
 * The menu of a file in the chat screen's messages: open it once downloaded (else download it),
 * share and save a downloaded file, copy its link, forward it, and see its details.
 */
package us.zoom.zmsg.message.handler.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.MessageFileHelper;
import us.zoom.zmsg.message.handler.impl.base.FileDownloadMenuHandler;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.view.mm.FileMenuItem;
import us.zoom.zmsg.view.mm.MessageItem;

public class ChatFileDownloadMenuHandler extends FileDownloadMenuHandler {

    /**
     * Codes carried by each FileMenuItem. They are distinct values; the order in the menu comes
     * from buildDownloadMenuItems, not from these numbers.
     */
    public static final int ACTION_OPEN = 1;
    public static final int ACTION_SHARE = 2;
    public static final int ACTION_SAVE = 3;
    public static final int ACTION_COPY_LINK = 4;
    public static final int ACTION_FORWARD = 5;
    public static final int ACTION_DOWNLOAD = 6;
    public static final int ACTION_INFO = 7;

    public ChatFileDownloadMenuHandler(@NonNull MessageContext messageContext) {
        super(messageContext);
    }

    /**
     * Without a context, as before attach, the menu is empty. Example: a file not yet on the
     * device that has a link gives download, copy link, forward, info; once downloaded it gives
     * open, share, save, copy link, forward, info.
     */
    @Override
    protected List<FileMenuItem> buildDownloadMenuItems(MessageItem messageItem, MMZoomFile file) {
        Context context = getContext();
        List<FileMenuItem> items = new ArrayList<>();
        if (context == null) {
            return items;
        }
        // The file is looked up again by its index in messageItem.files and its local path is
        // checked for existence; when no file of that index is in the row, it counts as not
        // downloaded and download is offered.
        if (MessageFileHelper.isFileDownloaded(messageItem, (int) file.getFileIndex())) {
            items.add(new FileMenuItem(context.getString(R.string.zm_mm_lbl_open_file), ACTION_OPEN));
            items.add(new FileMenuItem(context.getString(R.string.zm_btn_share), ACTION_SHARE));
            items.add(new FileMenuItem(context.getString(R.string.zm_mm_lbl_save_file), ACTION_SAVE));
        } else {
            items.add(new FileMenuItem(context.getString(R.string.zm_mm_lbl_download_file), ACTION_DOWNLOAD));
        }
        // Copy link is offered only when the file has a non-null link.
        if (file.getFileLink() != null) {
            items.add(new FileMenuItem(context.getString(R.string.zm_mm_copy_link_68764), ACTION_COPY_LINK));
        }
        // Forward and file info are added whenever a context exists, downloaded or not.
        items.add(new FileMenuItem(context.getString(R.string.zm_mm_lbl_forward_to), ACTION_FORWARD));
        items.add(new FileMenuItem(context.getString(R.string.zm_mm_lbl_file_info), ACTION_INFO));
        return items;
    }
}
