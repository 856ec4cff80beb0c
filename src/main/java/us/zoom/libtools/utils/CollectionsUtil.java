/*
 * Collection helpers.
 */
package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

import java.util.Collection;

public class CollectionsUtil {

    /** True for null or an empty collection. */
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
