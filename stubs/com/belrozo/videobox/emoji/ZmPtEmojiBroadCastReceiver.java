/*
 * Stands in for the main app's emoji download service, reached by broadcast. It records the start
 * and cancel requests it receives; the download reports progress and failure to the registered
 * listener, and when it finishes the emoji package (categories, animated emoji, version) is kept
 * and the listener told it is ready.
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;

public class ZmPtEmojiBroadCastReceiver {

    @Nullable
    private static volatile EmojiDownloadListener sListener;
    private static final List<Integer> sRequests = new ArrayList<>();
    @Nullable
    private static volatile List<EmojiCategory> sCategories;
    private static volatile List<String> sAnimatedEmojis = new ArrayList<>();
    private static volatile String sVersion = "";

    public static void setDownloadListener(@Nullable EmojiDownloadListener listener) {
        sListener = listener;
    }

    public static void sendBroadcast(@NonNull EmojiBroadcastMessage message) {
        synchronized (sRequests) {
            sRequests.add(message.getType());
        }
    }

    @NonNull
    public static List<Integer> getRequests() {
        synchronized (sRequests) {
            return new ArrayList<>(sRequests);
        }
    }

    /** The download reports its progress (percent). */
    public static void reportProgress(int progress) {
        EmojiDownloadListener listener = sListener;
        if (listener != null) {
            listener.onDownloadProgress(progress);
        }
    }

    public static void fail() {
        EmojiDownloadListener listener = sListener;
        if (listener != null) {
            listener.onDownloadFailed();
        }
    }

    /** The download finished with this package. */
    public static void finish(@NonNull List<EmojiCategory> categories, @NonNull List<String> animatedEmojis,
            @NonNull String version) {
        sCategories = new ArrayList<>(categories);
        sAnimatedEmojis = new ArrayList<>(animatedEmojis);
        sVersion = version;
        EmojiDownloadListener listener = sListener;
        if (listener != null) {
            listener.onPackageReady();
        }
    }

    /** The package's categories; null before a download finished. */
    @Nullable
    public static List<EmojiCategory> getPackageCategories() {
        List<EmojiCategory> categories = sCategories;
        return categories == null ? null : new ArrayList<>(categories);
    }

    @NonNull
    public static List<String> getPackageAnimatedEmojis() {
        return new ArrayList<>(sAnimatedEmojis);
    }

    @NonNull
    public static String getPackageVersion() {
        return sVersion;
    }
}
