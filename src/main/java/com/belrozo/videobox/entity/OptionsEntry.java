/*
 * Entry of item type 24 that carries a list of option strings.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

import java.util.ArrayList;
import java.util.List;

public class OptionsEntry extends BaseEntry {

    List<String> options = new ArrayList<>();

    public OptionsEntry(String title, @Nullable PollingAnswer data, @Nullable String key, List<String> options) {
        super(title, data, key);
        this.itemType = 24;
        // Keeps the caller's list itself, so later edits to it show through getOptions, and a null
        // argument makes getOptions return null.
        this.options = options;
    }

    public List<String> getOptions() {
        return options;
    }
}
