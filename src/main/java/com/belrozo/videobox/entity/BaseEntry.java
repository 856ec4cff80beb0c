/*
 * Base for rows of a typed list. Each entry holds a title, an optional PollingAnswer and key,
 * enabled and selected state, a nesting level, and an itemType that subclasses set in their
 * constructors. ItemTypeEntity exposes that type, and equality depends only on the concrete class,
 * itemType and data.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;

import java.util.Objects;

import us.zoom.uicommon.widget.recyclerview.ItemTypeEntity;

/**
 * 表单项基类
 */
public abstract class BaseEntry implements ItemTypeEntity {
    @Nullable
    private PollingAnswer data;
    private String title;

    private boolean enabled = false;
    private boolean selected = false;

    @Nullable
    private String key;
    /**
     * Stays -1 unless a subclass constructor assigns it.
     */
    protected int itemType = -1;

    protected int level = 0;

    public BaseEntry(String title) {
        this(title, null, null);
    }

    public BaseEntry(String title, @Nullable PollingAnswer data) {
        this(title, data, null);
    }

    public BaseEntry(String title, @Nullable PollingAnswer data, @Nullable String key) {
        this.title = title;
        this.data = data;
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Title, key, level, enabled and selected are ignored. Two entries of the same class and type
     * with equal data, or both with null data, are therefore equal even if their titles differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseEntry that = (BaseEntry) o;
        if (itemType != that.itemType) {
            return false;
        }
        return Objects.equals(data, that.data);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Kept consistent with equals: 31 times the data hash (0 for null) plus itemType, so null data
     * with itemType 26 gives 26.
     */
    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + itemType;
        return result;
    }

    @Nullable
    public PollingAnswer getData() {
        return data;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
