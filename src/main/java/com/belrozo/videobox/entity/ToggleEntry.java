/*
 * Entry of item type 8 with a nesting level and a boolean flag kept apart from BaseEntry's
 * selected state.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class ToggleEntry extends BaseEntry {

    /**
     * Starts false and changes only through setFlag; setSelected does not touch it.
     */
    boolean flag = false;

    public ToggleEntry(String title) {
        this(title, null);
    }

    public ToggleEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null, 0);
    }

    public ToggleEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this(title, data, key, 0);
    }

    /**
     * Every shorter constructor ends here with level 0.
     */
    public ToggleEntry(String title, @Nullable PollingAnswer data, @Nullable String key, int level) {
        super(title, data, key);
        this.itemType = 8;
        this.level = level;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
