/*
 * Holds one registered interceptor (or its description) in an interceptor table.
 */
package us.zoom.bridge.template;

public class h<T> {

    private final T value;

    public h(T value) {
        this.value = value;
    }
}
