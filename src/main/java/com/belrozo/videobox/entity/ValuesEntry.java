/*
 * Entry of item type 23 holding a SparseArray of strings and an index, both set only by the
 * constructor.
 */
package com.belrozo.videobox.entity;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

/**
 * 键值对项
 */
public class ValuesEntry extends BaseEntry {

    private SparseArray<String> values;
    int index = 0;

    public ValuesEntry(String title, @Nullable PollingAnswer data, @Nullable String key, SparseArray<String> values, int index) {
        super(title, data, key);
        this.itemType = 23;
        // Stores the caller's SparseArray itself, so changes made to it later are seen through
        // getValues.
        this.values = values;
        this.index = index;
    }

    public SparseArray<String> getValues() {
        return values;
    }

    public int getIndex() {
        return index;
    }
}
