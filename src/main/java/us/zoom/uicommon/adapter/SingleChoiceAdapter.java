/*
 * A single-choice list of ChoiceItem rows. The checked flag lives on the items themselves, and
 * selectedPosition records which one this adapter last checked. setSelectedPosition unchecks the
 * old item, checks the new one and redraws every row. Clicks are reported with the row's bind-time
 * position, and the caller decides whether to select it. Optional stable ids use the item's
 * hashCode.
 */
package us.zoom.uicommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.videomeetings.R;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.ChoiceViewHolder> {

    /**
     * Only changes what getItemId returns; fixed at construction.
     */
    private final boolean stableIds;
    private List<ChoiceItem<?>> items;
    /**
     * -1 means no row has been selected through setSelectedPosition.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;

    public SingleChoiceAdapter(boolean stableIds) {
        this.stableIds = stableIds;
    }

    public void setItems(List<ChoiceItem<?>> value) {
        // The caller's list is kept by reference, and every row is redrawn.
        items = value;
        notifyDataSetChanged();
    }

    @Nullable
    public ChoiceItem<?> getItemAt(int itemIdx) {
        if (items != null && itemIdx >= 0 && itemIdx < items.size()) {
            return items.get(itemIdx);
        }
        return null;
    }

    public void setSelectedPosition(int position) {
        // Indices outside the list are ignored for both the old and the new selection. Passing -1
        // therefore just clears the current check. Example: moving from 1 to 3 unchecks item 1 and
        // checks item 3.
        if (selectedPosition >= 0 && items != null && selectedPosition < items.size()) {
            items.get(selectedPosition).setChecked(false);
        }
        selectedPosition = position;
        if (selectedPosition >= 0 && items != null && selectedPosition < items.size()) {
            items.get(selectedPosition).setChecked(true);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the ChoiceItem's hashCode, built from label and value, so two items with the
        // same label and value get the same id.
        if (stableIds) {
            Object data = getItemData(position);
            if (data == null) {
                return super.getItemId(position);
            }
            if (data instanceof ChoiceItem<?>) {
                return ((ChoiceItem<?>) data).hashCode();
            }
        }
        return super.getItemId(position);
    }

    @Nullable
    public Object getItemData(int position) {
        if (items == null) {
            return null;
        }

        // As in getItemAt, both ends of the range are checked here.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.zm_item_single_choice, parent, false);
        return new ChoiceViewHolder(itemView);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {

        final TextView titleView;
        final ImageView iconView;
        final View dividerView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            iconView = itemView.findViewById(R.id.imgSelected);
            dividerView = itemView.findViewById(R.id.divider);
        }

        public void bind(int position) {
            if (items == null) {
                return;
            }

            ChoiceItem<?> item = items.get(position);
            titleView.setText(item.getLabel());
            iconView.setImageResource(item.getIconRes());
            iconView.setContentDescription(item.getDescription());
            // INVISIBLE rather than GONE keeps the check mark's space, so titles stay aligned
            // whether or not a row is checked.
            iconView.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
            // The last row hides its divider. With 3 items, rows 0 and 1 show one and row 2 does
            // not.
            dividerView.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position is captured at bind time, which holds because setItems and
                        // setSelectedPosition redraw every row.
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
