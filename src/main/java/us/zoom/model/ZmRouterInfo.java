/*
 * One route of the bridge's tables: the kind of target, its class, the path it is found under and
 * the group that holds it, and for a service route the factory that makes its provider. Immutable.
 */
package us.zoom.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ZmRouterInfo {

    @NonNull
    private final ZmRouterType type;
    @NonNull
    private final Class<?> target;
    @NonNull
    private final String path;
    /** The group label written in the table; not always the path's first segment. */
    @NonNull
    private final String group;
    /** Makes the provider of a service route; null for routes of the group tables. */
    @Nullable
    private final ServiceFactory<?> factory;

    private ZmRouterInfo(@NonNull ZmRouterType type, @NonNull Class<?> target, @NonNull String path,
                         @NonNull String group, @Nullable ServiceFactory<?> factory) {
        this.type = type;
        this.target = target;
        this.path = path;
        this.group = group;
        this.factory = factory;
    }

    /**
     * The tables pass their last argument as a ServiceFactory, {@code (String[]) null} or a bare
     * null, so it is taken as an Object: a ServiceFactory or null.
     */
    @NonNull
    public static ZmRouterInfo build(@NonNull ZmRouterType type, @NonNull Class<?> target, @NonNull String path,
                                     @NonNull String group, @Nullable Object factory) {
        return new ZmRouterInfo(type, target, path, group, (ServiceFactory<?>) factory);
    }

    @NonNull
    public ZmRouterType getType() {
        return type;
    }

    @NonNull
    public Class<?> getTarget() {
        return target;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public String getGroup() {
        return group;
    }

    @Nullable
    public ServiceFactory<?> getFactory() {
        return factory;
    }
}
