/*
 * Builds a new Bundle holding two string entries; if both keys are equal, the second value
 * replaces the first.
 */
package com.belrozo.videobox;

import android.os.Bundle;

public final class BundleUtils2 {
    public static Bundle makeBundle(String key1, String value1, String key2, String value2) {
        Bundle args = new Bundle();
        args.putString(key1, value1);
        args.putString(key2, value2);
        return args;
    }
}
