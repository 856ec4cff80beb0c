/*
 * Drives MeetEmojiHelper through the test hooks of the emoji broadcast receiver. Download requests
 * sent by the helper are read back from the receiver. Progress, failure and finish reports from
 * the receiver update the helper's progress, its categories and the listeners of the download
 * notifier. Categories come out as frequently used when the preference holds emoji, then animated,
 * then the package's categories in order, then custom last once the meeting-reactions database
 * turns it on.
 */
package us.zoom.common.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.emoji.EmojiBroadcastMessage;
import com.belrozo.videobox.emoji.EmojiDownloadNotifier;
import com.belrozo.videobox.emoji.FrequentlyUsedEmojiProvider;
import com.belrozo.videobox.emoji.ZmPtEmojiBroadCastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.libtools.storage.PreferenceUtil;

/** Meeting emoji categories and the download of the emoji package. */
@RunWith(RobolectricTestRunner.class)
public class MeetingEmojiTest {

    /** Each test is a new process: the helper is made anew. */
    @Before
    public void newProcess() throws Exception {
        // Clearing the private static instance field by reflection makes the next getInstance
        // build a new helper, which then reads whatever package and preferences exist at that
        // moment.
        java.lang.reflect.Field instance = MeetEmojiHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theDownloadedPackageGivesTheCategoriesInOrder() {
        // The two emoji, separated by a space, become the frequently used category in that order,
        // as checked below.
        PreferenceUtil.saveStringValue(FrequentlyUsedEmojiProvider.PREF_FREQUENTLY_USED, "👍 🎉");
        MeetEmojiHelper helper = MeetEmojiHelper.getInstance();
        // The listener is added before startDownload, so the progress report is heard.
        List<String> heard = listenToDownload();

        helper.startDownload();
        List<Integer> requests = ZmPtEmojiBroadCastReceiver.getRequests();
        assertEquals(Integer.valueOf(EmojiBroadcastMessage.TYPE_START_DOWNLOAD), requests.get(requests.size() - 1));
        ZmPtEmojiBroadCastReceiver.reportProgress(40);
        assertEquals(40, helper.getDownloadProgress());
        helper.cancelDownload();
        // Cancelling resets progress to -1 and sends a cancel request to the receiver; a later
        // failure report also leaves progress at -1.
        assertEquals(-1, helper.getDownloadProgress());
        requests = ZmPtEmojiBroadCastReceiver.getRequests();
        assertEquals(Integer.valueOf(EmojiBroadcastMessage.TYPE_CANCEL_DOWNLOAD), requests.get(requests.size() - 1));

        ZmPtEmojiBroadCastReceiver.fail();
        assertEquals(-1, helper.getDownloadProgress());

        List<EmojiCategory> people = List.of(new EmojiCategory("people", List.of("😀", "😉")),
                new EmojiCategory("nature", List.of("🌲")));
        // Finishing sets progress to 100 and announces success; the second list becomes the
        // animated category's emoji, and the version string is kept.
        ZmPtEmojiBroadCastReceiver.finish(people, List.of("clap"), "7.1");
        assertEquals(100, helper.getDownloadProgress());
        // The listener heard progress, failure and success but nothing from the cancel, so
        // cancelling is not announced as a failure.
        assertEquals(List.of("progress 40", "failed", "success"), heard);

        assertEquals(List.of("frequently_used", "animated", "people", "nature"), names(helper.getCategories()));
        assertEquals(List.of("👍", "🎉"), helper.getCategories().get(0).getEmojis());

        // Custom emoji come last once the meeting's database turns them on.
        helper.setDatabaseInfo(ConfEmojiDatabaseInfo.CategoryEnum.MEETING_REACTIONS, true);
        List<EmojiCategory> withCustom = helper.getCategories();
        assertEquals("custom", withCustom.get(withCustom.size() - 1).getName());
        assertTrue(helper.isCustomEmojiEnabled());
        assertEquals("7.1", helper.getEmojiVersion());
    }

    @Test
    public void aPackageOnTheDeviceShowsAtStartAndEveryNewPackageIsShownAndReported() {
        // The package is already on the device when the helper is made.
        ZmPtEmojiBroadCastReceiver.finish(List.of(new EmojiCategory("people", List.of("😀"))), List.of("wave"), "7.0");
        MeetEmojiHelper helper = MeetEmojiHelper.getInstance();
        // A package finished before getInstance is picked up when the helper is built: progress is
        // already 100, and with no preference set there is no frequently used category.
        assertEquals(100, helper.getDownloadProgress());
        assertEquals(List.of("animated", "people"), names(helper.getCategories()));

        // Listening starts after the helper is built, so only the later progress and finish are
        // heard; the second finish replaces both the categories and the animated list.
        List<String> heard = listenToDownload();
        ZmPtEmojiBroadCastReceiver.reportProgress(30);
        ZmPtEmojiBroadCastReceiver.finish(List.of(new EmojiCategory("people", List.of("😀")),
                new EmojiCategory("food", List.of("🍎"))), List.of("clap"), "7.2");
        assertEquals(100, helper.getDownloadProgress());
        assertEquals(List.of("progress 30", "success"), heard);
        List<EmojiCategory> categories = helper.getCategories();
        assertEquals(List.of("animated", "people", "food"), names(categories));
        assertEquals(List.of("clap"), categories.get(0).getEmojis());
    }

    /** What the download notifier tells from now on. */
    private static List<String> listenToDownload() {
        // Returns a list that the notifier's callbacks append to, so a test can later check what
        // was announced and in what order.
        List<String> heard = new ArrayList<>();
        EmojiDownloadNotifier.getInstance().addListener(new EmojiDownloadNotifier.Listener() {
            @Override
            public void onProgress(int progress) {
                heard.add("progress " + progress);
            }

            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailed() {
                heard.add("failed");
            }
        });
        return heard;
    }

    /**
     * Maps categories to their names in the same order, so whole orderings can be compared.
     */
    private static List<String> names(List<EmojiCategory> categories) {
        List<String> names = new ArrayList<>();
        for (EmojiCategory category : categories) {
            names.add(category.getName());
        }
        return names;
    }
}
