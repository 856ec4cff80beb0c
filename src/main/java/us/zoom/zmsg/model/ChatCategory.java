/*
 * Builds non-selectable menu entries. Every constructor forwards the label and type to MenuItem,
 * along with an icon that getIcon picks from the type. The TYPE constants name the type values 0
 * to 12 that getIcon checks.
 */
package us.zoom.zmsg.model;

import java.util.ArrayList;

import us.zoom.uicommon.model.MenuItem;
import us.zoom.uicommon.model.RichTextStyle;

public class ChatCategory extends MenuItem {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;

    public ChatCategory(String label, int type) {
        // getIcon runs inside the super call, so it must stay static and cannot read instance
        // state.
        super(type, label, true, getIcon(type));
    }

    // Maps a category type to its menu icon, or -1 when the type has none.
    private static int getIcon(int type) {
        if (type == 1) {
            return MenuItem.ICON_DEFAULT;
        }
        if (type == 3) {
            return MenuItem.ICON_TYPE_3;
        }
        if (type == 4) {
            return MenuItem.ICON_TYPE_4;
        }
        if (type == 5) {
            return MenuItem.ICON_TYPE_5;
        }
        if (type == 6) {
            return MenuItem.ICON_TYPE_6;
        }
        if (type == 7) {
            return MenuItem.ICON_TYPE_7;
        }
        // Types 8 and 9 skip the checks for 10 to 12 and share ICON_DEFAULT with type 1. Types 0
        // and 2, and any value outside 0 to 12 such as 13, fall through to -1.
        if (type != 8 && type != 9) {
            if (type == 10) {
                return MenuItem.ICON_TYPE_10;
            }
            if (type == 11) {
                return MenuItem.ICON_TYPE_11;
            }
            if (type == 12) {
                return MenuItem.ICON_TYPE_12;
            }
            return -1;
        }
        return MenuItem.ICON_DEFAULT;
    }

    @Override // us.zoom.uicommon.model.MenuItem
    public boolean isSelectable() {
        return false;
    }

    public ChatCategory(String label, int type, int value) {
        super(type, label, value, getIcon(type));
    }

    public ChatCategory(String label, int type, boolean enabled) {
        super(type, label, enabled, getIcon(type));
    }

    public ChatCategory(String label, int type, ArrayList<RichTextStyle> styles) {
        super(type, label, getIcon(type), styles);
    }
}
