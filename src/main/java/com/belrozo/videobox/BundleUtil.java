/*
 * Builds a new Bundle holding a single boolean under the given key.
 */
package com.belrozo.videobox;

import android.os.Bundle;

public final class BundleUtil {

    public static Bundle createBooleanBundle(String key, boolean value) {
        Bundle data = new Bundle();
        data.putBoolean(key, value);
        return data;
    }
}
