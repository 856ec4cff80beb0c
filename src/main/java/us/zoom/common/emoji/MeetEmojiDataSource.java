/*
 * The meeting's emoji data: the categories of the emoji package the main app downloaded (none
 * before it has).
 */
package us.zoom.common.emoji;

import androidx.annotation.Nullable;

import com.belrozo.videobox.emoji.EmojiDataSource;
import com.belrozo.videobox.emoji.ZmPtEmojiBroadCastReceiver;

import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;

public class MeetEmojiDataSource implements EmojiDataSource {

    @Nullable
    @Override
    public List<EmojiCategory> loadCategories() {
        return ZmPtEmojiBroadCastReceiver.getPackageCategories();
    }
}
