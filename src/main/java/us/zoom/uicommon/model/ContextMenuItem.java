/*
 * An entry of a context menu. Beyond a plain menu entry it can carry a description under its label,
 * an icon file (with extra data the menu turns into a fallback path), a second icon, sub entries
 * that open under it, and the new-style row look; each is set by the code building the menu.
 */
package us.zoom.uicommon.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ContextMenuItem extends MenuItem {

    @Nullable
    private String description;
    @Nullable
    private String iconPath;
    /** Data the menu's adapter resolves into the fallback icon path (for example a contact). */
    @Nullable
    private Object extraData;
    /** The second icon of a multi-icon row, or -1 for none. */
    private int subIconRes = -1;
    @Nullable
    private ArrayList<MenuItem> children;
    private boolean newStyle;

    public ContextMenuItem(@Nullable String label, int action) {
        super(action, label);
    }

    public ContextMenuItem(@Nullable String label, int action, int iconRes) {
        super(action, label, true, iconRes);
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    public ContextMenuItem setDescription(@Nullable String description) {
        this.description = description;
        return this;
    }

    /** An entry with an icon file shows it even without a drawable icon. */
    @Override
    public boolean isShowIcon() {
        return super.isShowIcon() || iconPath != null || subIconRes != -1;
    }

    @Nullable
    @Override
    public String getIconPath() {
        return iconPath;
    }

    @Nullable
    @Override
    public Object getExtraData() {
        return extraData;
    }

    @Override
    public int getSubIconRes() {
        return subIconRes;
    }

    @Override
    public boolean isMultiIcon() {
        return subIconRes != -1;
    }

    public ContextMenuItem setSubIconRes(int subIconRes) {
        this.subIconRes = subIconRes;
        return this;
    }

    @Nullable
    @Override
    public ArrayList<MenuItem> getChildren() {
        return children;
    }

    public ContextMenuItem setChildren(@Nullable ArrayList<MenuItem> children) {
        this.children = children;
        return this;
    }

    @Override
    public boolean isNewStyle() {
        return newStyle;
    }

    public ContextMenuItem setNewStyle(boolean newStyle) {
        this.newStyle = newStyle;
        return this;
    }
}
