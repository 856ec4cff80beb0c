/*
 * Provides one extra emoji category (animated, ...): loaded by init, reloaded by refresh; null
 * while it has none.
 */
package us.zoom.core.interfaces.emoji;

import androidx.annotation.Nullable;

import us.zoom.core.data.emoji.EmojiCategory;

public interface EmojiCategoryProvider {

    void init();

    void refresh();

    @Nullable
    EmojiCategory getCategory();
}
