package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class DimensionEntry extends BaseEntry {

    private int width;
    private int height;

    public DimensionEntry(String title) {
        this(title, null);
    }

    public DimensionEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null, 0, 0, 0);
    }

    public DimensionEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, data, key, 0, 0, 0);
    }

    public DimensionEntry(String title, @Nullable PollingAnswer data, @Nullable String key, int level, int width, int height) {
        super(title, data, key);
        this.itemType = 4;
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
