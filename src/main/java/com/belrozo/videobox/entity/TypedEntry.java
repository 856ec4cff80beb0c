/*
 * Entry of item type 21; its three constructors differ only in whether data and key are given.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

public class TypedEntry extends BaseEntry{

    public TypedEntry(String title) {
        super(title, null, null);
        this.itemType = 21;
    }

    public TypedEntry(String title, @Nullable PollingAnswer data) {
        super(title, data, null);
        this.itemType = 21;
    }

    public TypedEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        super(title, data, key);
        this.itemType = 21;
    }
}
