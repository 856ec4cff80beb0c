/*
 * Entry of item type 20 carrying display text, an index, a position and a selected count taken
 * from its PollingAnswer.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class CountEntry extends BaseEntry{

    private int selectedCount;

    private String text;

    private int index;

    private int position;


    public CountEntry(String title, @Nullable PollingAnswer data, @Nullable String key, String text, int index, int position) {
        super(title, data, key);
        this.itemType = 20;
        this.index = index;
        this.text = text;
        this.position = position;

        // The count is read once here, so later changes to the PollingAnswer are not reflected;
        // with null data it stays 0.
        if(data != null) {
            selectedCount = data.getSelectedCount();
        }
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }
}
