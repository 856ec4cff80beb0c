/*
 * Immutable wrapper carrying a single int value fixed at construction.
 */
package us.zoom.zmsg.model;

public class IntHolder {
    private final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
