/*
 * Builds the small argument bundles pages are opened with.
 */
package com.belrozo.videobox.conference.helper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BundleHelper {

    private BundleHelper() {
    }

    /** A bundle of one string and one int entry. */
    @NonNull
    public static Bundle create(@NonNull String stringKey, @Nullable String stringValue, @NonNull String intKey, int intValue) {
        Bundle bundle = new Bundle();
        bundle.putString(stringKey, stringValue);
        bundle.putInt(intKey, intValue);
        return bundle;
    }
}
