/*
 * Adds four given strings to a hash set in one call; equal strings are stored once.
 */
package us.zoom.libtools.model;

import java.util.HashSet;

public final class StringSetUtils {
    public static void addAll(HashSet<String> hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }
}
