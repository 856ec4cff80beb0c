/*
 * Menu adapter for the meeting context menu. It carries the meeting the menu was opened for and
 * gets each item's text from the messenger's item text helper.
 */
package com.belrozo.videobox.view.mm.pmi;

import android.content.Context;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.uicommon.adapter.BaseMenuAdapter;
import us.zoom.uicommon.model.ContextMenuItem;
import us.zoom.zimmsg.module.IMModule;
import us.zoom.zmsg.ItemTextUtils;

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
    protected String getItemText(Object obj) {
        return ItemTextUtils.getItemText(IMModule.getMessengerInstance(), obj);
    }

    public ScheduledMeetingItem getMeetingItem() {
        return meetingItem;
    }
}
