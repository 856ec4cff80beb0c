/*
 * Entry of item type 7 with a position and a pressed state that serves as its selection.
 * setSelected and isSelected use pressed, so BaseEntry's own selected field stays false.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class StatefulEntry extends BaseEntry {

    private int position;
    boolean pressed = false;

    /**
     * Calls BaseEntry directly and sets itemType 7 itself.
     */
    public StatefulEntry(String title) {
        super(title, null, null);
        this.itemType = 7;
        this.position = 0;
    }

    public StatefulEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null, 0, 0);
    }

    public StatefulEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, data, key, 0, 0);
    }

    public StatefulEntry(String title, @Nullable PollingAnswer data, @Nullable String key, int position) {
        this(title, data, key, position, 0);
    }

    /**
     * Position comes before level here, the reverse of the order the other entry types use for
     * their trailing ints.
     */
    public StatefulEntry(String title, @Nullable PollingAnswer data, @Nullable String key, int position, int level) {
        super(title, data, key);
        this.itemType = 7;
        this.position = position;
        this.level = level;
    }

    @Override
    public void setSelected(boolean pressed) {
        this.pressed = pressed;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean isSelected() {
        return pressed;
    }

    public int getPosition() {
        return position;
    }
}
