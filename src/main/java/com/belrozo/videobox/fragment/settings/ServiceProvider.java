/*
 * Hands out the one instance a service source keeps (e.g. IDataServiceListenerUI's companion):
 * getService and get are the same call.
 */
package com.belrozo.videobox.fragment.settings;

import androidx.annotation.NonNull;

public final class ServiceProvider {

    /** Something that keeps one instance of a service. */
    public interface Source {
        @NonNull
        Object getInstance();
    }

    private ServiceProvider() {
    }

    @NonNull
    public static Object getService(@NonNull Source source) {
        return source.getInstance();
    }

    @NonNull
    public static Object get(@NonNull Source source) {
        return source.getInstance();
    }
}
