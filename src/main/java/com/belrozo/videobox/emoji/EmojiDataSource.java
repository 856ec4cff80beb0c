/*
 * Where the emoji data comes from: the categories of the emoji package, or null while there is no
 * package.
 */
package com.belrozo.videobox.emoji;

import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;

public interface EmojiDataSource {

    @Nullable
    List<EmojiCategory> loadCategories();
}
