/*
 * Exercises the photo picker pieces on a Robolectric IMActivity. These are the builder that checks
 * storage access before starting the picker for a result, and the selection bookkeeping of
 * BasePhotoAdapter. They also include the PhotoAdapter thumbnail strip, whose select and delete
 * rules come from a PhotoActionListener, and the PhotoPagerAdapter, which shows full-size pages
 * and opens the media player for videos. Started activities are read from the activity shadow's
 * queue, where each getNextStartedActivity call removes one entry.
 */
package us.zoom.zmsg.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.IMActivity;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.mediaplayer.ZMMediaPlayerActivity;
import us.zoom.zmsg.photopicker.entity.MediaEntity;
import us.zoom.zmsg.photopicker.entity.MediaFolder;

/** The picker's intent, its selection and thumbnail strip, and its full-size pager. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerMessagingTest {

    @Test
    public void builderStartsThePickerWithItsExtras_onlyWithStorageAccess() {
        IMActivity activity = Robolectric.buildActivity(IMActivity.class).setup().get();
        PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.createBuilder().setMaxCount(3).setShowGif(true)
                .setFromSessionId("s1");
        // With no media permissions granted, start asks for them first.
        builder.start(activity, IMActivity.class);
        // Without storage access the permission is asked for and the picker is not started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // After the request entry is taken the queue is empty, so the picker itself was not
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granting both image and video read access lets the same builder start the picker.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        builder.start(activity, IMActivity.class);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result under REQUEST_CODE_PICK, and the builder's settings
        // travel as intent extras.
        assertEquals(PhotoPicker.REQUEST_CODE_PICK, started.requestCode);
        Intent picker = started.intent;
        assertEquals(3, picker.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 0));
        assertTrue(picker.getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false));
        assertEquals("s1", picker.getStringExtra(PhotoPicker.EXTRA_FROM_SESSION_ID));
    }

    @Test
    public void selectionTogglesByKey_andTheStripDeletesAndSelects() {
        // A grid with no rows and no view holders is enough, because only the base adapter's
        // selection bookkeeping is used.
        BasePhotoAdapter<RecyclerView.ViewHolder> grid = new BasePhotoAdapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        };
        MediaEntity photo = new MediaEntity(Uri.parse("content://media/1"), "/sdcard/a.jpg", 10, "image/jpeg");
        // Selection is keyed on the entity: the first toggle adds it, and the second removes it,
        // leaving the count at zero.
        grid.toggleSelection(photo);
        assertTrue(grid.isSelected(photo));
        // The selected photo's path is the content Uri string, not the file path given to
        // MediaEntity.
        assertEquals("content://media/1", grid.getPhotoList().get(0).getPath());
        grid.toggleSelection(photo);
        assertEquals(0, grid.getSelectedCount());

        IMActivity activity = Robolectric.buildActivity(IMActivity.class).setup().get();
        List<PhotoInfo> photos = new ArrayList<>(Arrays.asList(new PhotoInfo("/sdcard/a.jpg"), new PhotoInfo("/sdcard/b.jpg")));
        List<String> deleted = new ArrayList<>();
        // The listener refuses selection for b.jpg and records each deletion; the strip edits the
        // same photos list passed in, which is checked at the end.
        PhotoAdapter strip = new PhotoAdapter(Glide.with(activity), photos, true, new PhotoActionListener() {
            public void onItemClicked(View v, String path, int position) { }
            public boolean canSelect(String path, int position) { return !path.endsWith("b.jpg"); }
            public void onItemDeleted(String path, int position) { deleted.add(path); }
        }, PhotoAdapter.STYLE_PHOTO);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(strip);
        activity.setContentView(list);
        // Measuring and laying out the list makes it create the child rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 0 (a.jpg) can be selected, so its cover is hidden; row 1 (b.jpg) is refused, so it
        // is covered.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cover).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.cover).getVisibility());
        View delete = list.getChildAt(0).findViewById(R.id.iv_delete);
        delete.performClick();
        // A second quick tap before the strip is laid out again removes nothing more.
        delete.performClick();
        // Only one deletion reaches the listener, and one photo is left in the list.
        assertEquals(Arrays.asList("/sdcard/a.jpg"), deleted);
        assertEquals(1, photos.size());
    }

    @Test
    public void pagerShowsAVideoWithAPlayButtonThatOpensThePlayer() {
        IMActivity activity = Robolectric.buildActivity(IMActivity.class).setup().get();
        // The pager tells pages apart by path, showing clip.mp4 as a video page and pic.jpg as an
        // image page.
        List<PhotoInfo> pages = Arrays.asList(new PhotoInfo("/sdcard/clip.mp4"), new PhotoInfo("/sdcard/pic.jpg"));
        PhotoPagerAdapter pager = new PhotoPagerAdapter(Glide.with(activity), pages, null, ZimMsgModule.getInstance());
        FrameLayout container = new FrameLayout(activity);
        // instantiateItem builds the page view for the given position and returns it, so the test
        // reads the pages without a ViewPager.
        View video = (View) pager.instantiateItem(container, 0);
        View picture = (View) pager.instantiateItem(container, 1);
        // Only the video page shows the play button; the picture page hides it and shows its image
        // view instead.
        assertEquals(View.VISIBLE, video.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.VISIBLE, ((ImageView) picture.findViewById(R.id.viewImage)).getVisibility());

        // Tapping play starts ZMMediaPlayerActivity with the page's file path as the media path
        // extra.
        video.findViewById(R.id.btnPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZMMediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", play.getStringExtra(ZMMediaPlayerActivity.EXTRA_MEDIA_PATH));
    }
}
