/*
 * Shows Labeled items as single-text rows in the default context-menu layout. Each tap is reported
 * to the inherited listener with the row's position at the moment of the click.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import us.zoom.uicommon.interfaces.Labeled;
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter;
import us.zoom.videomeetings.R;

public class SingleLabelAdapter<T extends Labeled> extends BaseRecyclerAdapter<T> {
    public SingleLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Reads mData directly, so the backing list must already exist when the RecyclerView asks
        // for the count.
        return mData.size();
    }

    private void bindLabel(BaseViewHolder holder, T item) {
        TextView tvLabel = holder.itemView.findViewById(R.id.menu_text);
        if (tvLabel != null) {
            tvLabel.setText(item.getLabel());
        }

        // The listener reads getAdapterPosition at click time, so the position it reports follows
        // later inserts or removals without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public T getItem(int i) {
        return (T) super.getItem(i);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType != -2) {
            // A null item leaves the recycled row showing whatever it held before.
            T t = getItem(i);
            if (t != null) {
                bindLabel(holder, t);
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_context_menu_item, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares a single view type, so any holder can be reused for any position.
        return 2;
    }
}
