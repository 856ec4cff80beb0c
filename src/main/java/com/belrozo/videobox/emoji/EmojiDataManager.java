/*
 * Holds the emoji categories of the emoji package, loaded from a data source. It is ready once a
 * load found a package; ready listeners hear of every package that arrives, and of the one already
 * loaded when they are added (not of plain reloads).
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.core.data.emoji.EmojiCategory;

public class EmojiDataManager {

    private final EmojiDataSource mDataSource;
    private final List<Runnable> mReadyListeners = new CopyOnWriteArrayList<>();
    private volatile List<EmojiCategory> mCategories;

    public EmojiDataManager(@NonNull EmojiDataSource dataSource) {
        mDataSource = dataSource;
    }

    public void addOnReadyListener(@NonNull Runnable listener) {
        mReadyListeners.add(listener);
        if (isReady()) {
            listener.run();
        }
    }

    public boolean isReady() {
        return mCategories != null;
    }

    public void reload() {
        List<EmojiCategory> categories = mDataSource.loadCategories();
        mCategories = categories == null ? null : new ArrayList<>(categories);
    }

    /** A (new) package arrived: it is loaded and the ready listeners hear of it. */
    public void onPackageReady() {
        reload();
        if (isReady()) {
            for (Runnable listener : mReadyListeners) {
                listener.run();
            }
        }
    }

    /** The package's categories; empty while not ready. */
    @NonNull
    public List<EmojiCategory> getEmojiCategories() {
        List<EmojiCategory> categories = mCategories;
        return categories == null ? new ArrayList<>() : new ArrayList<>(categories);
    }
}
