/*
 * Stands in for the native common settings bundle: the web addresses (privacy statement, terms,
 * support, ...) by type, as the server sent them to the engine.
 */
package us.zoom.business.common;

import android.util.SparseArray;

import androidx.annotation.Nullable;

public class CommonBundle {

    private final SparseArray<String> mUrls = new SparseArray<>();

    @Nullable
    public synchronized String getURLByType(int type) {
        return mUrls.get(type);
    }

}
