/*
 * Entry of item type 5 holding a level and a column and row count.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class NumberEntry extends BaseEntry {

    private int columns;
    private int rows;

    public NumberEntry(String title) {
        this(title, null);
    }

    public NumberEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null, 0, 0, 0);
    }

    public NumberEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, data, key, 0, 0, 0);
    }

    /**
     * The shorter constructors pass 0 for level, columns and rows; the values are stored exactly
     * as given.
     */
    public NumberEntry(String title, @Nullable PollingAnswer data, @Nullable String key, int level, int columns, int rows) {
        super(title, data, key);
        this.itemType = 5;
        this.level = level;
        this.columns = columns;
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }


}
