/*
 * Null-safe checks on collections.
 */
package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

import java.util.Collection;

public class CollectionUtils {

    /** True for a null or empty collection. */
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
