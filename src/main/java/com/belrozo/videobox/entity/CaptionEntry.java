package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class CaptionEntry extends BaseEntry {

    private String label;
    private int index;

    public CaptionEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null, null, 0, 0);
    }

    public CaptionEntry(String title) {
        super(title, null, null);
        this.itemType = 3;
        this.index = 0;
    }

    public CaptionEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, data, key, null, 0, 0);
    }

    public CaptionEntry(String title, @Nullable PollingAnswer data, @Nullable String key, String label, int level, int index) {
        super(title, data, key);
        this.label = label;
        this.itemType = 3;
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
