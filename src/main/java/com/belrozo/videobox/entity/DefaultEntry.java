/*
 * Entry of item type 1 with a nesting level.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class DefaultEntry extends BaseEntry {

    public DefaultEntry(String title) {
        super(title, null, null);
        this.itemType = 1;
    }

    public DefaultEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null);
    }

    /**
     * Sets level to 0 here; the four-argument form takes the level from the caller.
     */
    public DefaultEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        super(title, data, key);
        this.itemType = 1;
        this.level = 0;
    }

    public DefaultEntry(String title, @Nullable PollingAnswer data, @Nullable String key, int level) {
        super(title, data, key);
        this.itemType = 1;
        this.level = level;
    }
}
