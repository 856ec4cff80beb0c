/*
 * A MenuItem built from a label and a type, with two named type values.
 */
package us.zoom.zmsg.model;

import us.zoom.uicommon.model.MenuItem;

public class ChatItem extends MenuItem {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    public ChatItem(String label, int type) {
        super(type, label);
    }
}
