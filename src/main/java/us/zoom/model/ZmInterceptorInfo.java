/*
 * Describes one custom navigation interceptor: its class, its priority (the key it is registered
 * under), its name and description, and the interceptor object itself.
 */
package us.zoom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmInterceptorInfo<T> {

    @NonNull
    private final Class<T> interceptorClass;
    /** Lower runs first. */
    private final int priority;
    @NonNull
    private final String name;
    @NonNull
    private final String desc;
    @Nullable
    private T interceptor;

    public ZmInterceptorInfo(@NonNull Class<T> interceptorClass, int priority, @NonNull String name, @NonNull String desc) {
        this.interceptorClass = interceptorClass;
        this.priority = priority;
        this.name = name;
        this.desc = desc;
    }

    @NonNull
    public ZmInterceptorInfo<T> setInterceptor(@Nullable T interceptor) {
        this.interceptor = interceptor;
        return this;
    }
}
