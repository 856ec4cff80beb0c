/*
 * A MenuItem built from a label and a type, with type values 0 to 3 named as constants.
 */
package us.zoom.zmsg.model;

import us.zoom.uicommon.model.MenuItem;

public class SectionItem extends MenuItem {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public SectionItem(String label, int type) {
        super(type, label);
    }
}
