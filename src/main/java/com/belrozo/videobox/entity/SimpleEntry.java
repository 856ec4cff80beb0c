/*
 * Standalone list item that does not extend BaseEntry. It holds a title, a subtitle, and enabled
 * and checked state. Because itemType has no setter, getItemType always returns TYPE_DEFAULT.
 */
package com.belrozo.videobox.entity;

import us.zoom.uicommon.widget.recyclerview.ItemTypeEntity;

public class SimpleEntry implements ItemTypeEntity {

    public static final int TYPE_DEFAULT = 0;

    private int itemType = TYPE_DEFAULT;

    private String title;

    private String subtitle;

    private boolean enabled;

    private boolean checked;

    /**
     * The subtitle comes first, then the title, so swapping them still compiles. Entries start
     * disabled and unchecked.
     */
    public SimpleEntry(String subtitle, String title) {
        this.subtitle = subtitle;
        this.title = title;
        this.enabled = false;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
