/*
 * The list of a menu dialog: one row per MenuItem, showing its label (and its icon when the menu
 * shows icons); a disabled entry is greyed out and cannot be picked.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.uicommon.model.MenuItem;

public class ZMMenuAdapter<T extends MenuItem> extends BaseAdapter {

    @NonNull
    private final Context context;
    private final boolean showIcon;
    /**
     * Rows appear in the order they were added, so a position is the index in this list.
     */
    private final List<T> items = new ArrayList<>();

    public ZMMenuAdapter(@NonNull Context context, boolean showIcon) {
        this.context = context;
        this.showIcon = showIcon;
    }

    /**
     * New items are appended with no duplicate check, and the list view is asked to redraw.
     */
    public void addAll(@NonNull Collection<? extends T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing; isEnabled relies on this.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position. Items are only ever appended, so existing rows keep their ids.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        T item = getItem(position);
        // ListView does not deliver clicks for rows reported as disabled, so such entries cannot
        // be picked.
        return item != null && item.isSelectable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and must be the TextView that simple_list_item_1
        // inflates.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        T item = items.get(position);
        row.setText(item.getLabel());
        row.setEnabled(item.isSelectable());
        // An icon resource of -1 means no icon. Passing 0 also clears any icon a recycled row
        // still shows.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(showIcon && item.getIconRes() != -1 ? item.getIconRes() : 0,
                0, 0, 0);
        return row;
    }
}
