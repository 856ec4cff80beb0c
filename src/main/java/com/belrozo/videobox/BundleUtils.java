/*
 * Returns a new Bundle with one string and one boolean. If str equals str3, the boolean put
 * replaces the string.
 */
package com.belrozo.videobox;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle createBundle(String str, String str2, String str3, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        bundle.putBoolean(str3, z);
        return bundle;
    }
}
