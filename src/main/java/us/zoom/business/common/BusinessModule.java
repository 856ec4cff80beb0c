/*
 * A business feature that lives with one mainboard (the app's own, the meeting's, ...): it is
 * named, initialized when its mainboard comes up and uninitialized when it goes down. Subclasses
 * set up their feature in initialize and call super last, so isInitialized turns true only once
 * that is done.
 */
package us.zoom.business.common;

import androidx.annotation.NonNull;

import us.zoom.core.model.ZmMainboardType;

public abstract class BusinessModule {

    @NonNull
    private final String mName;
    private boolean mInitialized;

    /** mainboardType: the mainboard the module lives with. */
    protected BusinessModule(@NonNull String name, @NonNull ZmMainboardType mainboardType) {
        mName = name;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void initialize() {
        mInitialized = true;
    }

    public void unInitialize() {
        mInitialized = false;
    }
}
