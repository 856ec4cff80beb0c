/*
 * Tests the ImageLoader singleton and the app's Glide setup against real PNG files written into
 * the app's files directory. Glide decodes on worker threads and delivers results on the main
 * thread, so waitFor alternates draining the main looper with real sleeps until a condition holds.
 * The first test follows the URL-to-file map through a full cycle: a load records the cached file,
 * the map reaches the "imgcache" file, and initHandler reloads a hand-written map, drops entries
 * whose files are missing and writes the smaller map back. The remaining tests check the typed
 * Glide chain classes and how displayAvatar behaves with and without a name.
 */
package us.zoom.libtools.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import com.belrozo.videobox.IMActivity;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import us.zoom.core.helper.PathHelper;
import us.zoom.libtools.avatar.AvatarParams;
import us.zoom.libtools.glide.GlideRequestBuilder;
import us.zoom.libtools.glide.GlideRequestManager;

/** Images and avatars load through the app's typed Glide chains; the URL-to-file map persists. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * The application context; its files directory holds both the test PNGs and the saved map
     * file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lets the main looper and the worker threads run until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The cap is 500 rounds with a 20 ms sleep each, which gives at most 10 seconds. The
        // looper is drained every round so main-thread callbacks from worker threads can land.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if the condition never became true within the cap.
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> savedMap() throws Exception {
        // Reads the serialized map straight from disk; a missing or half-written file throws,
        // which the callers treat as not yet saved.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), "imgcache")))) {
            return (Map<String, String>) in.readObject();
        }
    }

    private File png(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        // An 8 x 8 red bitmap is enough for Glide to decode; PNG is lossless, so the quality
        // argument has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void loadedImagesAreRecordedAndSavedAndTheMapIsReloadedAndPruned() throws Exception {
        // The app's start set the loader going: an image loaded through Glide gets its cached file recorded under
        // its URL, and saved.
        ImageLoader loader = ImageLoader.getInstance();
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        ImageView view = new ImageView(screen);
        String photo = png("photo.png").getAbsolutePath();
        loader.loadImage(view, photo, 64, 0);
        waitFor(() -> view.getDrawable() != null);
        // The local path itself serves as the URL key under which the cached file is recorded.
        waitFor(() -> loader.getCachedPath(photo) != null);
        assertTrue(loader.getCacheFile(photo).exists());
        // Advances the paused main looper's clock by a second before polling the saved file, since
        // waitFor's idle() only runs work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            try {
                return savedMap().containsKey(photo);
            } catch (Exception e) {
                return false;
            }
        });

        // The next start reloads the saved map and drops the entries whose files are gone.
        File kept = png("kept.png");
        HashMap<String, String> saved = new HashMap<>();
        saved.put("https://files.videobox.test/p/kept.png", kept.getAbsolutePath());
        // This path is never created, so its entry must be pruned on reload.
        saved.put("https://files.videobox.test/p/gone.png", new File(context.getFilesDir(), "gone.png").getAbsolutePath());
        // Replaces the saved file with a serialized HashMap, the same format savedMap reads back.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput("imgcache", Context.MODE_PRIVATE))) {
            out.writeObject(saved);
        }
        // Sets the server base so that the server-relative path checked below can resolve to the
        // full URL key.
        PathHelper.setServerUrl("https://files.videobox.test");
        loader.initHandler();
        waitFor(() -> loader.getCachedPath("https://files.videobox.test/p/kept.png") != null);
        waitFor(() -> loader.getCachedPath("https://files.videobox.test/p/gone.png") == null);
        // A server-relative path names the same entry.
        assertEquals(kept.getAbsolutePath(), loader.getCachedPath("/p/kept.png"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the kept entry survives; the photo entry from the first half went when the file was
        // overwritten.
        waitFor(() -> {
            try {
                return savedMap().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void glideChainsAreTheAppsTypedOnes() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        // Each of the three chain starts is checked separately, because with(), asBitmap() and
        // load() each return their own type.
        assertTrue(Glide.with(screen) instanceof GlideRequestManager);
        assertTrue(Glide.with(screen).asBitmap() instanceof GlideRequestBuilder);
        assertTrue(Glide.with(screen).load("https://files.videobox.test/a.png") instanceof GlideRequestBuilder);
    }

    @Test
    public void avatarWithoutPictureShowsTheNameShapedByItsParams() throws Exception {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        ImageView view = new ImageView(screen);
        AvatarParams round = new AvatarParams(0f, Color.WHITE, true, 64, 64, 2);

        // The null argument leaves no picture, so the drawable waited for below is the one built
        // from the name.
        ImageLoader.getInstance().displayAvatar(view, "Ann Lee", "ann@videobox.test", round, null, 64, false, 0);

        waitFor(() -> view.getDrawable() instanceof RoundedInsetDrawable);
    }

    @Test
    public void avatarWithNothingToShowIsNotLoaded() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        ImageView view = new ImageView(screen);

        // Name and email are both null, so there is neither a picture nor a name to draw. After
        // the looper drains, the view must still have no drawable.
        ImageLoader.getInstance().displayAvatar(view, null, null, "sign", null, null, null, 64, false, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(view.getDrawable());
    }
}
