/*
 * One entry of a menu: the action it stands for, its label, whether it can be picked, an optional
 * icon (a drawable, -1 for none), and the rich-text styles of its label. Menus hand
 * the picked entry's action back to their caller.
 */
package us.zoom.uicommon.model;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

public class MenuItem {

    /** Icons of the chat menu categories. */
    public static final int ICON_DEFAULT = R.drawable.zm_ic_menu_default;
    public static final int ICON_TYPE_3 = R.drawable.zm_ic_menu_type_3;
    public static final int ICON_TYPE_4 = R.drawable.zm_ic_menu_type_4;
    public static final int ICON_TYPE_5 = R.drawable.zm_ic_menu_type_5;
    public static final int ICON_TYPE_6 = R.drawable.zm_ic_menu_type_6;
    public static final int ICON_TYPE_7 = R.drawable.zm_ic_menu_type_7;
    public static final int ICON_TYPE_10 = R.drawable.zm_ic_menu_type_10;
    public static final int ICON_TYPE_11 = R.drawable.zm_ic_menu_type_11;
    public static final int ICON_TYPE_12 = R.drawable.zm_ic_menu_type_12;

    private final int action;
    @Nullable
    private final String label;
    private final boolean enabled;
    /** The icon's drawable, or -1 for none. */
    private final int iconRes;
    @Nullable
    private final ArrayList<RichTextStyle> richTextStyles;
    private boolean expanded;

    public MenuItem(int action, @Nullable String label) {
        this(action, label, true, -1);
    }

    public MenuItem(int action, @Nullable String label, boolean enabled, int iconRes) {
        this(action, label, enabled, iconRes, null);
    }

    /** The value (a count, an id) belongs to the caller; the entry only shows its label. */
    public MenuItem(int action, @Nullable String label, int value, int iconRes) {
        this(action, label, true, iconRes, null);
    }

    public MenuItem(int action, @Nullable String label, int iconRes, @Nullable ArrayList<RichTextStyle> richTextStyles) {
        this(action, label, true, iconRes, richTextStyles);
    }

    private MenuItem(int action, @Nullable String label, boolean enabled, int iconRes,
            @Nullable ArrayList<RichTextStyle> richTextStyles) {
        this.action = action;
        this.label = label;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.richTextStyles = richTextStyles;
    }

    public int getAction() {
        return action;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    /** Whether the entry can be picked: an enabled one can, unless its kind never can. */
    public boolean isSelectable() {
        return enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The styles laid over the label; empty when it is plain. */
    @NonNull
    public ArrayList<RichTextStyle> getRichTextStyles() {
        return richTextStyles == null ? new ArrayList<>() : richTextStyles;
    }

    /** An entry shows its icon when it has one. */
    public boolean isShowIcon() {
        return iconRes != -1;
    }

    /** The icon's spoken description: the label. */
    @Nullable
    public String getIconContentDescription() {
        return label;
    }

    /**
     * The app's menu entries are plain rows: a label in the row's own colour, on one line, with
     * at most one icon from the app's drawables. None has a description, sub entries, a second
     * icon or an icon to load from elsewhere; these answer so.
     */
    public int getTextColor() {
        return 0;
    }

    public int getGravity() {
        return Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public boolean isSingleLine() {
        return true;
    }

    public boolean isNewStyle() {
        return false;
    }

    public boolean isMultiIcon() {
        return false;
    }

    @Nullable
    public String getDescription() {
        return null;
    }

    @Nullable
    public ArrayList<MenuItem> getChildren() {
        return null;
    }

    @Nullable
    public String getIconPath() {
        return null;
    }

    @Nullable
    public Drawable getIcon() {
        return null;
    }

    @Nullable
    public Object getIconSource() {
        return null;
    }

    @Nullable
    public Object getExtraData() {
        return null;
    }

    public int getSubIconRes() {
        return -1;
    }

    @Nullable
    public String getSubIconContentDescription() {
        return null;
    }

    /** Whether the entry's sub entries show under it. */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
