/*
 * Returns a new Bundle holding exactly one string entry under the given key.
 */
package com.belrozo.videobox;

import android.os.Bundle;

public final class SingleBundleUtils {
    public static Bundle makeBundle(String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        return args;
    }
}
