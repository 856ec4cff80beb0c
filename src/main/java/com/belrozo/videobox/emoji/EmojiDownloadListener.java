/*
 * Told how the emoji package download goes: progress, failure, and the package being ready.
 */
package com.belrozo.videobox.emoji;

public interface EmojiDownloadListener {

    void onDownloadProgress(int progress);

    void onDownloadFailed();

    void onPackageReady();
}
