/*
 * The rows of a context menu (ContextMenuItem entries), built one add at a time; the menu's owner
 * says how an entry's extra data becomes its fallback icon path.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.uicommon.model.ContextMenuItem;

public abstract class ContextMenuAdapter<T extends ContextMenuItem> extends BaseMenuAdapter<T> {

    public ContextMenuAdapter(@NonNull Context context) {
        super(context);
    }

    public void add(@NonNull T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }
}
