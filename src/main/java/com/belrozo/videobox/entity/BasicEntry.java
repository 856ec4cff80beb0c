/*
 * Entry of item type 9 that adds nothing to BaseEntry; the shorter forms pass null data and key.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class BasicEntry extends BaseEntry {

    public BasicEntry(String title) {
        this(title, null);
    }

    public BasicEntry(String title, @Nullable PollingAnswer data) {
        super(title, data, null);
        this.itemType = 9;
    }

    public BasicEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        super(title, data, key);
        this.itemType = 9;
    }
}
