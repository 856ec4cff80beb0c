/*
 * The meeting's animated emoji category ("animated"), from the downloaded emoji package; none while
 * the package has no animated emoji.
 */
package us.zoom.common.emoji;

import androidx.annotation.Nullable;

import com.belrozo.videobox.emoji.ZmPtEmojiBroadCastReceiver;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.core.interfaces.emoji.EmojiCategoryProvider;

public class MeetAnimatedEmojiProvider implements EmojiCategoryProvider {

    private volatile List<String> mEmojis = new ArrayList<>();

    @Override
    public void init() {
        mEmojis = ZmPtEmojiBroadCastReceiver.getPackageAnimatedEmojis();
    }

    @Override
    public void refresh() {
        init();
    }

    @Nullable
    @Override
    public EmojiCategory getCategory() {
        List<String> emojis = mEmojis;
        return emojis.isEmpty() ? null : new EmojiCategory("animated", emojis);
    }
}
