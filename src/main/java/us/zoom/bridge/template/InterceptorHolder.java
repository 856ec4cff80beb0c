/*
 * Holds one registered interceptor (or its description) in an interceptor table.
 */
package us.zoom.bridge.template;

public class InterceptorHolder<T> {

    private final T value;

    public InterceptorHolder(T value) {
        this.value = value;
    }
}
