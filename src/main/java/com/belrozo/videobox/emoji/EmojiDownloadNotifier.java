/*
 * The hub that tells the emoji screens how the emoji download goes.
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners sit in a copy-on-write list, so adding or removing one during a notify does not
 * disturb it: each loop walks the list as it was when the loop began.
 */
public class EmojiDownloadNotifier {

    public interface Listener {
        void onProgress(int progress);

        void onSuccess();

        void onFailed();
    }

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final EmojiDownloadNotifier sInstance = new EmojiDownloadNotifier();

    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    @NonNull
    public static EmojiDownloadNotifier getInstance() {
        return sInstance;
    }

    /**
     * Duplicates are kept: a listener added twice hears each event twice, and one removeListener
     * drops only one of its entries.
     */
    public void addListener(@NonNull Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * The progress value goes to every listener as is, with no range check.
     */
    public void notifyProgress(int progress) {
        for (Listener listener : mListeners) {
            listener.onProgress(progress);
        }
    }

    public void notifySuccess() {
        for (Listener listener : mListeners) {
            listener.onSuccess();
        }
    }

    public void notifyFailed() {
        for (Listener listener : mListeners) {
            listener.onFailed();
        }
    }
}
