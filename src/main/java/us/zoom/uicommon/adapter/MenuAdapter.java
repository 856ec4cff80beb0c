/*
 * Binds MenuItem rows into the default context-menu layout and lets callers address rows by action
 * code instead of position. getActionPosition does a linear search for the first matching action;
 * removeItems and updateAction are built on it. Stable ids are optional: when enabled, an item's
 * id is its hashCode.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.model.MenuItem;
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter;
import us.zoom.videomeetings.R;

/**
 * 常规 menu item (菜单项) 的适配器
 * <p>
 * item 类型需为 {@link MenuItem}
 **/
public class MenuAdapter<T extends MenuItem> extends BaseRecyclerAdapter<T> {

    /**
     * 是否支持 Item Id 唯一
     */
    private boolean mEnableStableIds = false;

    private ColorStateList mDefaultTitleColors;

    public MenuAdapter(Context context) {
        super(context);
    }

    /**
     * Null holders or items are ignored, so a missing item leaves the recycled row as it was.
     */
    protected void bind(BaseViewHolder holder, T item) {
        if (holder == null || item == null) {
            return;
        }
        bindMenuItem(holder, item);
    }

    /**
     * 获取 action 所在的 item 位置
     */
    public int getActionPosition(int action) {
        // Returns the first row whose action matches, or -1 when none does. Cost grows with the
        // list size.
        for (int i = 0, size = getData().size(); i < size; i++) {
            MenuItem menuItem = (MenuItem) getItem(i);
            if (menuItem != null && menuItem.getAction() == action) {
                return i;
            }
        }
        return -1;
    }

    public Object getDataAtPosition(int position) {
        // Out-of-range positions return null instead of throwing; getItemId relies on this to fall
        // back to the default id.
        if (position < 0 || position >= getData().size()) {
            return null;
        }
        return getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, the id is the MenuItem's hashCode widened to long. Items with equal
        // hash codes therefore share an id.
        if (mEnableStableIds) {
            Object data = getDataAtPosition(position);
            if (data == null) {
                return super.getItemId(position);
            }
            if (data instanceof MenuItem) {
                return ((MenuItem) data).hashCode();
            }
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void removeItems(int[] actions) {
        // Each action's position is looked up just before its own removal, so rows that shifted
        // after an earlier removal are still found.
        for (int action : actions) {
            remove(getActionPosition(action));
        }
    }

    @Override
    public void setData(List<T> datas) {
        super.setData(datas);
    }

    public void setEnableStableIds(boolean enableStableIds) {
        mEnableStableIds = enableStableIds;
    }

    /**
     * 更新 item
     */
    public void updateAction(int action, T item) {
        // Replaces the first row with this action, or appends the item when the action is absent.
        if (getActionPosition(action) != -1) {
            super.update(getActionPosition(action), item);
        } else {
            super.add(item);
        }
    }

    /**
     * 绑定 menu item 数据
     *
     * @param holder view holder
     * @param item item 数据
     */
    private void bindMenuItem(BaseViewHolder holder, T item) {
        TextView lblTitle = holder.itemView.findViewById(R.id.menu_text);
        ImageView imgIcon = holder.itemView.findViewById(R.id.menu_icon);
        TextView lblDesc = holder.itemView.findViewById(R.id.menu_desc);
        // set menu item title
        if (lblTitle != null) {
            lblTitle.setText(item.getLabel());
            // A color of 0 keeps the layout's own text color.
            if (mDefaultTitleColors == null) {
                mDefaultTitleColors = lblTitle.getTextColors();
            }
            if (item.getTextColor() != 0) {
                lblTitle.setTextColor(item.getTextColor());
            } else if (mDefaultTitleColors != null) {
                lblTitle.setTextColor(mDefaultTitleColors);
            }
            // 设置 menu item 文字置灰
            lblTitle.setEnabled(!item.isDisabled());
        }
        // set menu item icon
        if (imgIcon != null) {
            if (item.isShowIcon()) {
                // A resource id other than -1 wins over a Drawable.
                if (item.getIconRes() != -1) {
                    imgIcon.setImageResource(item.getIconRes());
                } else if (item.getIcon() != null) {
                    imgIcon.setImageDrawable(item.getIcon());
                } else {
                    imgIcon.setImageDrawable(null);
                }
                // 设置 menu item icon 置灰
                imgIcon.setEnabled(!item.isDisabled());
                imgIcon.setVisibility(View.VISIBLE);
            } else {
                imgIcon.setVisibility(View.GONE);
            }
        }
        // set menu item desc
        if (lblDesc != null) {
            if (!StringUtils.isEmptyOrNull(item.getDescription())) {
                lblDesc.setText(item.getDescription());
                // 设置 menu item desc 置灰
                lblDesc.setEnabled(!item.isDisabled());
                lblDesc.setVisibility(View.VISIBLE);
            } else {
                lblDesc.setVisibility(View.GONE);
            }
        }

        // The position is read at click time through getAdapterPosition.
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
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bind(holder, (T) getItem(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // getItemViewType returns only 0, so every row uses the default layout.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_context_menu_item, parent, false);
        }
        return new BaseViewHolder(itemView);
    }
}
