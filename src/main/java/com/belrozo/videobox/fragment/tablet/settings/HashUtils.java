/*
 * Folds the long to an int, adds the seed and multiplies; int overflow wraps.
 */
package com.belrozo.videobox.fragment.tablet.settings;

public final class HashUtils {

    public static int combineHash(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }
}
