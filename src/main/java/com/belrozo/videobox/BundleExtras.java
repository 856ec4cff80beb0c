/*
 * Stores a class's name under one Bundle key and a paired string value under another.
 */
package com.belrozo.videobox;

import android.os.Bundle;

public final class BundleExtras {
  public static void putClassAndValue(Class<?> cls, Bundle bundle, String key, String valueKey, String value) {
    bundle.putString(key, cls.getName());
    bundle.putString(valueKey, value);
  }
}
