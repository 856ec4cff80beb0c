/*
 * Renders MenuItem rows in a RecyclerView with one of four row layouts per item: new-style,
 * multi-icon, expandable or default. getItemViewType picks the type from the item's flags,
 * onCreateViewHolder inflates the matching layout and attaches list-position accessibility info,
 * and onBindViewHolder sends each row to its binder. The multi-icon and expandable binders set
 * their one extra view and then call the shared bind. toggleItem opens and closes expandable
 * parents in place by splicing the parent's children into mData directly after it, which shifts
 * the positions of every later row. setData records the index of the first new-style item, and
 * that index decides where a divider is drawn.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.libtools.image.ImageLoader;
import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.model.MenuItem;
import us.zoom.uicommon.model.RichTextStyle;
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.extension.RichTextExtension;

public abstract class BaseMenuAdapter<T extends MenuItem> extends BaseRecyclerAdapter<T> {
    
    /**
     * View-type codes produced by getItemViewType and matched by onCreateViewHolder and
     * onBindViewHolder; the three methods must agree on them.
     */
    protected static final int TYPE_DEFAULT = 1;

    protected static final int TYPE_NEW_STYLE = 2;

    protected static final int TYPE_MULTI_ICON = 3;

    protected static final int TYPE_EXPANDABLE = 4;

    // Position of the first new-style item in the data
    private int selectedPosition = 0;

    public BaseMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Shared binder for every layout except new-style. Each view is found by id and skipped when
     * the layout lacks it, so the same code fills the default, multi-icon and expandable rows.
     * Every property is set on both branches because views are recycled, and a value left from an
     * earlier item would otherwise show through.
     */
    protected void bind(BaseViewHolder holder, T item) {
        TextView lblTitle = holder.itemView.findViewById(R.id.menu_text);
        ImageView imgIcon = holder.itemView.findViewById(R.id.menu_icon);
        TextView lblDesc = holder.itemView.findViewById(R.id.menu_desc);
        if (lblTitle != null && item != null) {
            lblTitle.setText(item.getLabel());
            // The announced text is the accessibility string resource formatted with the item's
            // label.
            lblTitle.setContentDescription(mContext.getString(R.string.zm_accessibility_button_99142, item.getLabel()));
            // A text color of 0 means none was set, so the themed color state list is applied.
            // Applying it here also replaces a custom color left on a recycled view.
            if (item.getTextColor() != 0) {
                lblTitle.setTextColor(item.getTextColor());
            } else {
                final Context context = lblTitle.getContext();
                final ColorStateList titleStateList =
                        AppCompatResources.getColorStateList(context,
                                R.color.zm_v2_btn_black_text_color);
                lblTitle.setTextColor(titleStateList);
            }
            // A disabled item greys out through the view's enabled state rather than through a
            // separate color.
            lblTitle.setEnabled(!item.isDisabled());
            List<RichTextStyle> richTextStyleList = item.getRichTextStyles();
            // Styles are applied after setText because they address start/end character ranges of
            // the label just set. The list must be non-null; an empty list leaves the title plain.
            for (RichTextStyle richTextStyle : richTextStyleList) {
                RichTextExtension.applyStyle(lblTitle, richTextStyle.getStart(), richTextStyle.getEnd(),
                        richTextStyle.getStyle(), richTextStyle.getValue());
            }
            lblTitle.setGravity(item.getGravity());
            if (item.isSingleLine()) {
                lblTitle.setEllipsize(TextUtils.TruncateAt.END);
                lblTitle.setSingleLine(true);
            } else {
                lblTitle.setEllipsize(null);
                lblTitle.setSingleLine(false);
            }
        }
        if (imgIcon != null && item != null) {
            if (item.isShowIcon()) {
                imgIcon.setEnabled(!item.isDisabled());
                imgIcon.setVisibility(View.VISIBLE);
                if (item.getIconContentDescription() != null) {
                    imgIcon.setContentDescription(item.getIconContentDescription());
                }
                // Icon sources are tried in a fixed order: resource id (-1 means none), then file
                // path, then Drawable, then a generic source loaded by Glide. If none is present
                // the icon is hidden. The synchronous branches clear the view through ImageLoader
                // before setting the image.
                if (item.getIconRes() != -1) {
                    ImageLoader.getInstance().cancelLoad(imgIcon);
                    imgIcon.setImageResource(item.getIconRes());
                } else if (!TextUtils.isEmpty(item.getIconPath())) {
                    // 加载失败时使用由 item 数据解析出的路径
                    String fallbackPath = resolveIconPath(item.getExtraData());
                    // The fallback comes from the subclass's resolveIconPath applied to the item's
                    // extra data, passed through StringUtils.safeString.
                    loadIcon(imgIcon, item.getIconPath(), StringUtils.safeString(fallbackPath));
                } else if (item.getIcon() != null) {
                    ImageLoader.getInstance().cancelLoad(imgIcon);
                    imgIcon.setImageDrawable(item.getIcon());
                } else if (item.getIconSource() != null) {
                    ImageLoader.getInstance().cancelLoad(imgIcon);
                    Glide.with(imgIcon.getContext())
                            .load(item.getIconSource())
                            .into(imgIcon);
                } else {
                    imgIcon.setVisibility(View.GONE);
                }
            } else {
                imgIcon.setVisibility(View.GONE);
            }
        }

        // set menu item desc
        if (lblDesc != null && item != null) {
            if (!StringUtils.isEmptyOrNull(item.getDescription())) {
                lblDesc.setText(item.getDescription());
                lblDesc.setEnabled(!item.isDisabled());
                lblDesc.setVisibility(View.VISIBLE);
            } else {
                lblDesc.setVisibility(View.GONE);
            }
        }
        // A single listener serves the row and, for parents, the icon. It reads
        // holder.getAdapterPosition() at click time rather than the bind-time position, so it
        // still reports the right row after expand or collapse has shifted the rows below.
        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        };
        if (imgIcon != null && item != null) {
            // The icon becomes clickable only for items that have children, so a tap on a parent's
            // icon reaches the same listener as a tap on the row.
            if (!CollectionUtils.isEmpty((Collection<?>) item.getChildren())) {
                imgIcon.setOnClickListener(onclickListener);
            }
        }
        holder.itemView.setOnClickListener(onclickListener);
    }

    /**
     * Supplies the image path used when the item's own icon path fails to load in loadIcon. It
     * receives item.getExtraData().
     */
    protected abstract String resolveIconPath(Object data);

    @Override
    public int getItemViewType(int position) {
        // The order of the checks sets precedence. An item that is both new-style and has children
        // is bound as TYPE_NEW_STYLE, and a multi-icon item with children is bound as
        // TYPE_MULTI_ICON.
        MenuItem item = (MenuItem) getItem(position);
        if (item != null && item.isNewStyle()) {
            return TYPE_NEW_STYLE;
        } else if (item != null && item.isMultiIcon()) {
            return TYPE_MULTI_ICON;
        } else if (item != null && !CollectionUtils.isEmpty((Collection<?>) item.getChildren())) {
            return TYPE_EXPANDABLE;
        } else {
            return TYPE_DEFAULT;
        }
    }

    /**
     * Records the index of the first new-style item before handing the list to the base class. For
     * example, [default, default, new, new] sets selectedPosition to 2 and stops scanning. Every
     * element must be non-null because isNewStyle is called on each one up to the first match.
     */
    @Override
    public void setData(List<T> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isNewStyle()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        super.setData(data);
    }

    /**
     * Removes the parent's children from mData. It relies on them sitting directly after the
     * parent, as expandChildren places them. Example: a parent at 3 with 2 children removes index
     * 4 twice and reports the removed range (4, 2).
     */
    private void collapseChildren(T item, int position) {
        if (CollectionUtils.isEmpty((Collection<?>) item.getChildren())) {
            return;
        }
        ArrayList<MenuItem> children = item.getChildren();
        item.setExpanded(false);
        for (MenuItem ignored : children) {
            // Since the indexes of the elements shift, each time we delete,
            // we delete the one at the current index + 1.
            mData.remove(position + 1);
        }
        if (position < selectedPosition) {
            selectedPosition -= children.size();
        }
        notifyItemRangeRemoved(position + 1, children.size());
    }

    /**
     * parentPosition must be the parent's current index in mData, since the children are spliced
     * relative to it. The parent is re-notified so its expand/collapse status icon and description
     * rebind.
     */
    public void toggleItem(int parentPosition) {
        MenuItem item = (MenuItem) getItem(parentPosition);
        if (item == null) {
            return;
        }

        if (item.isExpanded()) {
            collapseChildren((T)item, parentPosition);
        } else {
            expandChildren((T)item, parentPosition);
        }
        notifyItemChanged(parentPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder's view type is the one it was created with, so the binder chosen here always
        // matches the inflated layout.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == TYPE_NEW_STYLE) {
            MenuItem item = (MenuItem) getItem(position);
            int selectedIdx = selectedPosition;
            // Only the first new-style row draws its divider, and only when it is not at index 0,
            // so it separates new-style rows from the rows above them. With selectedPosition 2,
            // row 2 shows a divider and other new-style rows do not; with 0, no row does.
            boolean showDivider = position == selectedIdx && selectedIdx != 0;
            bindNewStyleItem(holder, (T) item, showDivider);
        } else if (itemViewType == TYPE_MULTI_ICON) {
            bindMultiIconItem(holder, (T) getItem(position));
        } else if (itemViewType == TYPE_EXPANDABLE) {
            bindExpandableItem(holder, (T) getItem(position));
        } else {
            bind(holder, (T) getItem(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_NEW_STYLE) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_context_menu_item_new_style, parent, false);
        } else if (viewType == TYPE_MULTI_ICON) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_context_menu_item_multi_icon, parent, false);
        } else if (viewType == TYPE_EXPANDABLE) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_context_expandable_menu_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zm_context_menu_item, parent, false);
        }
        BaseViewHolder viewHolder = new BaseViewHolder(itemView);
        // Every row reports itself as a one-cell collection item. The row index comes from
        // getBindingAdapterPosition at query time, with row span 1, column 0, column span 1 and no
        // heading, so screen readers announce the item's place in the list.
        itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfoCompat compat = AccessibilityNodeInfoCompat.wrap(info);
                compat.setCollectionItemInfo(
                        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                                viewHolder.getBindingAdapterPosition(), 1, 0, 1, false));
            }
        });
        return viewHolder;
    }

    /**
     * Binds the new-style layout: title, right-hand subtitle from the description, icon, divider
     * and click listener. Click positions are read at click time, as in bind.
     */
    private void bindNewStyleItem(BaseViewHolder holder, T item, boolean showDivider) {
        if (item == null) {
            return;
        }

        TextView lblTitle = holder.itemView.findViewById(R.id.menu_text);
        if (lblTitle != null) {
            lblTitle.setText(item.getLabel());
        }

        TextView lblSubTitle = holder.itemView.findViewById(R.id.menu_text_right);
        if (lblSubTitle != null && !StringUtils.isEmptyOrNull(item.getDescription())) {
            lblSubTitle.setText(item.getDescription());
        } else if (lblSubTitle != null) {
            lblSubTitle.setText("");
        }

        ImageView imgIcon = holder.itemView.findViewById(R.id.menu_icon);
        if (imgIcon != null && mContext != null) {
            // A non-empty icon path wins over a Drawable. Both are loaded through Glide with the
            // adapter context; with neither, the recycled row's icon is cleared.
            if (!StringUtils.isEmptyOrNull(item.getIconPath())) {
                Glide.with(mContext).load(item.getIconPath()).into(imgIcon);
            } else if (item.getIcon() != null) {
                Glide.with(mContext).load(item.getIcon()).into(imgIcon);
            } else {
                Glide.with(mContext).clear(imgIcon);
            }
        }

        View dividerView = holder.itemView.findViewById(R.id.divider);
        if (dividerView != null) {
            dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Inserts the children into mData right after the parent, in their own order. Example: a
     * parent at 3 with children A and B puts A at 4 and B at 5, then reports the inserted range
     * (4, 2). Each child is cast to T, so children must be instances of the adapter's item type.
     */
    private void expandChildren(T item, int position) {
        if (CollectionUtils.isEmpty((Collection<?>) item.getChildren())){
            return;
        }
        ArrayList<MenuItem> children = item.getChildren();
        item.setExpanded(true);
        int currentPosition = position;
        for (MenuItem child : children) {
            mData.add(++currentPosition, (T)  child);
        }
        if (position < selectedPosition) {
            selectedPosition += children.size();
        }
        notifyItemRangeInserted(position + 1, children.size());
    }

    /**
     * Sets the secondary icon and then runs the shared bind for title, main icon and description.
     * The sub-icon shows only when the item shows icons and has a sub-icon resource other than -1.
     */
    protected void bindMultiIconItem(BaseViewHolder holder, T item) {
        ImageView imgIcon = holder.itemView.findViewById(R.id.menu_sub_icon);
        if (imgIcon != null && item != null) {
            if (item.isShowIcon()) {
                imgIcon.setEnabled(!item.isDisabled());
                imgIcon.setVisibility(View.VISIBLE);
                if (item.getSubIconContentDescription() != null) {
                    imgIcon.setContentDescription(item.getSubIconContentDescription());
                }
                if (item.getSubIconRes() != -1) {
                    ImageLoader.getInstance().cancelLoad(imgIcon);
                    imgIcon.setImageResource(item.getSubIconRes());
                } else {
                    imgIcon.setVisibility(View.GONE);
                }
            } else {
                imgIcon.setVisibility(View.GONE);
            }
        }
        bind(holder, item);
    }

    /**
     * The status arrow and its spoken description follow isExpanded. toggleItem's
     * notifyItemChanged brings the parent back here after each toggle.
     */
    private void bindExpandableItem(BaseViewHolder holder, T item) {
        ImageView imgStatus = holder.itemView.findViewById(R.id.imgStatus);
        if (imgStatus != null && item != null) {
            imgStatus.setImageResource(item.isExpanded() ?
                    R.drawable.zm_ic_parent_menu_item_expanded :
                    R.drawable.zm_ic_parent_menu_item_collapsed);

            if (mContext != null) {
                imgStatus.setContentDescription(item.isExpanded() ?
                        mContext.getString(R.string.zm_accessibility_menu_item_expanded_641902) :
                        mContext.getString(R.string.zm_accessibility_menu_item_collapsed_641902));
            }
        }
        bind(holder, item);
    }

    /**
     * Glide's cache key for the file gets the file's last-modified time as its signature, so
     * rewriting the file at the same path loads fresh pixels. A missing file gets no signature. If
     * the primary load fails, the error request loads fallbackPath. That request has no error
     * drawable, so when both fail the view stays empty, and placeholder(null) keeps it empty while
     * loading.
     */
    private void loadIcon(@NonNull ImageView imageView, String iconPath, String fallbackPath) {
        if (TextUtils.isEmpty(iconPath)) {
            return;
        }
        File iconFile = new File(iconPath);
        String signature = null;
        if (iconFile.exists()) {
            signature = String.valueOf(iconFile.lastModified());
        }

        RequestBuilder<Drawable> fallbackBuilder = Glide.with(imageView.getContext())
                .load(fallbackPath)
                .placeholder(null)
                .error((Drawable) null);

        RequestBuilder<Drawable> primaryBuilder = Glide.with(imageView.getContext())
                .load(iconPath)
                .placeholder(null)
                .error(fallbackBuilder);
        if (signature != null) {
            primaryBuilder.signature(new ObjectKey(signature));
        }
        primaryBuilder.into(imageView);
    }
}
