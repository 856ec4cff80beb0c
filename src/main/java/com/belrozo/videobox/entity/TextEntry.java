/*
 * Entry of item type 6 with a label, a level and an index.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class TextEntry extends BaseEntry {

    private String label;
    private int index;

    public TextEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null, null, 0, 0);
    }

    /**
     * Calls BaseEntry directly, so the label stays null.
     */
    public TextEntry(String title) {
        super(title, null, null);
        this.itemType = 6;
        this.index = 0;
    }

    public TextEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, data, key, null, 0, 0);
    }

    /**
     * The shorter constructors reach this one with a null label, level 0 and index 0.
     */
    public TextEntry(String title, @Nullable PollingAnswer data, @Nullable String key, String label, int level, int index) {
        super(title, data, key);
        this.label = label;
        this.itemType = 6;
        this.level = level;
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }
}
