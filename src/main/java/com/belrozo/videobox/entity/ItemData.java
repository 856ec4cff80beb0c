/*
 * Holder for a named item with an integer flag set, an optional OptionListener target and a
 * visibility switch that starts true.
 */
package com.belrozo.videobox.entity;

import androidx.annotation.Nullable;

import com.belrozo.videobox.OptionListener;

public class ItemData {
    private String name;

    private int flags = 0;

    @Nullable
    private OptionListener target;

    private boolean visible = true;

    public ItemData(String name, int flags) {
        this.name = name;
        this.flags = flags;
    }

    /**
     * The two-argument constructor leaves target null; setTarget can fill it later.
     */
    public ItemData(String name, int flags, @Nullable OptionListener target) {
        this.name = name;
        this.flags = flags;
        this.target = target;
    }

    public String getName() {
        return name;
    }

    public int getFlags() {
        return flags;
    }

    @Nullable
    public OptionListener getTarget() {
        return target;
    }

    /**
     * Tests only bit 0x0100 of flags: 0x0101 gives true, 0x0001 gives false, and no other bit
     * matters.
     */
    public boolean hasExtendedFlag() {
        return (flags & 0x0100) == 0x0100;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTarget(@Nullable OptionListener target) {
        this.target = target;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
