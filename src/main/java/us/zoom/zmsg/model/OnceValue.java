/*
 * Hands out its value once: take returns it the first time and null afterward, while getValue
 * reads it without consuming it.
 */
package us.zoom.zmsg.model;

public class OnceValue<T> {
    private Boolean consumed = Boolean.FALSE;
    private final T value;

    public OnceValue(T value) {
        this.value = value;
    }

    public T take() {
        if (this.consumed.booleanValue()) {
            return null;
        }
        this.consumed = Boolean.TRUE;
        return this.value;
    }

    public Boolean getConsumed() {
        return this.consumed;
    }

    public T getValue() {
        return this.value;
    }
}
