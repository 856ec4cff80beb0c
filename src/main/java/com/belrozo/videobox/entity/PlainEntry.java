/*
 * Entry of item type 25; every constructor sets that type, and it adds no state beyond BaseEntry.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class PlainEntry extends BaseEntry {

    public PlainEntry(String title) {
        super(title, null, null);
        this.itemType = 25;
    }

    public PlainEntry(String title, @Nullable PollingAnswer data) {
        super(title, data, null);
        this.itemType = 25;
    }

    public PlainEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        super(title, data, key);
        this.itemType = 25;
    }
}
