/*
 * Menu adapter for the meeting context menu. It carries the meeting the menu was opened for and
 * gets each item's fallback icon path from the messenger's chat item formatter.
 */
package com.belrozo.videobox.view.mm.pmi;

import android.content.Context;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.uicommon.adapter.BaseMenuAdapter;
import us.zoom.uicommon.model.ContextMenuItem;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ChatItemFormatter;

public class PMIContextMenuListAdapter<T extends ContextMenuItem> extends BaseMenuAdapter<T> {

    private static final String TAG = "PMIContextMenuListAdapter";

    private ScheduledMeetingItem meetingItem;

    public PMIContextMenuListAdapter(Context context, ScheduledMeetingItem meetingItem) {
        super(context);
        // A null meeting is replaced by an empty ScheduledMeetingItem, so getMeetingItem never
        // returns null.
        this.meetingItem = meetingItem == null ? new ScheduledMeetingItem() : meetingItem;
    }

    @Override
    protected String resolveIconPath(Object obj) {
        return ChatItemFormatter.format(ZimMsgModule.getInstance(), obj);
    }

    public ScheduledMeetingItem getMeetingItem() {
        return meetingItem;
    }
}
