/*
 * The base of the app's emoji helpers: the emoji package's data, the frequently used emoji, and
 * optional animated and extra categories. It listens to the emoji download: progress and failure
 * go to onDownloadProgress / onDownloadFailed, and a finished package is loaded into the data
 * manager (whose ready listeners then hear of it). A package already on the device is loaded when
 * the helper is created.
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.core.interfaces.emoji.CustomEmojiHandler;
import us.zoom.core.interfaces.emoji.EmojiCategoryProvider;

public abstract class ZMBasePtEmojiHelper implements EmojiDownloadListener {

    protected final EmojiDataManager emojiDataManager;
    protected final FrequentlyUsedEmojiProvider frequentlyUsedProvider = new FrequentlyUsedEmojiProvider();
    @Nullable
    protected EmojiCategoryProvider animatedCategoryProvider;
    @Nullable
    protected EmojiCategoryProvider extraCategoryProvider;

    protected ZMBasePtEmojiHelper(@NonNull EmojiDataSource dataSource) {
        emojiDataManager = new EmojiDataManager(dataSource);
        emojiDataManager.reload();
        ZmPtEmojiBroadCastReceiver.setDownloadListener(this);
    }

    protected abstract String getTag();

    public abstract CustomEmojiHandler getCustomEmojiHandler();

    public abstract String getEmojiVersion();

    public abstract void startDownload();

    public abstract void cancelDownload();

    public abstract int getDownloadProgress();

    protected abstract boolean isCustomEmojiAvailable();

    public abstract void onDownloadSuccess();

    public abstract List<EmojiCategory> getCategories();

    @Override
    public void onPackageReady() {
        emojiDataManager.onPackageReady();
    }
}
