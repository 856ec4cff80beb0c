/*
 * Stands in for the engine's profile of the signed-in user: the account features the web enables
 * (Kubi robot support), as the engine reports them.
 */
package com.belrozo.videobox.common.user;

public class PTUserProfile {

    private boolean mKubiFeatureEnabled;

    public synchronized boolean isKubiFeatureEnabled() {
        return mKubiFeatureEnabled;
    }

    /** The engine's report of the account's Kubi feature. */
    public synchronized void setKubiFeatureEnabled(boolean enabled) {
        mKubiFeatureEnabled = enabled;
    }
}
