/*
 * The meeting's share-bookmark module: its manager keeps whether the host pushed a bookmark list
 * that the share screen has not shown yet.
 */
package com.belrozo.videobox.conference.module;

import androidx.annotation.NonNull;

public class BookmarkModule {

    public static class BookmarkManager {
        private volatile boolean mListPushed;

        public synchronized void onBookmarkListPushed() {
            mListPushed = true;
        }

        /** Whether a pushed list waits; reading it takes it. */
        public synchronized boolean takePushedList() {
            boolean pushed = mListPushed;
            mListPushed = false;
            return pushed;
        }
    }

    private static final BookmarkModule sInstance = new BookmarkModule();

    private final BookmarkManager mBookmarkManager = new BookmarkManager();

    @NonNull
    public static BookmarkModule getInstance() {
        return sInstance;
    }

    @NonNull
    public BookmarkManager getBookmarkManager() {
        return mBookmarkManager;
    }
}
