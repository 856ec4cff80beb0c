/*
 * Checks that VideoFullscreenHelper attaches a page's video view to the activity's decor view,
 * switches the window to full-sensor orientation with the full-screen flag, and refuses a second
 * video while one is showing. On exit it removes the view, restores the saved orientation and
 * clears the full-screen flags.
 */
package us.zoom.hybrid.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.belrozo.videobox.IMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A page's video goes full screen over the activity and back. */
@RunWith(RobolectricTestRunner.class)
public class VideoFullscreenHelperTest {

    @Test
    public void videoEntersAndLeavesFullScreen() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        // Saved so the orientation after exit can be compared with the starting value.
        int orientation = screen.getRequestedOrientation();
        VideoFullscreenHelper helper = new VideoFullscreenHelper();
        List<String> hidden = new ArrayList<>();
        View video = new View(screen);

        helper.enterFullscreen(screen, video, () -> hidden.add("video"));
        assertSame(screen.getWindow().getDecorView(), video.getParent());
        assertSame(video, helper.getCustomView());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, screen.getRequestedOrientation());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // A second video while one is shown is refused at once.
        helper.enterFullscreen(screen, new View(screen), () -> hidden.add("second"));
        // The refused video's hide callback runs at once, while the shown video's waits for exit.
        assertEquals(List.of("second"), hidden);
        assertSame(video, helper.getCustomView());

        helper.exitFullscreen(screen);
        assertNull(video.getParent());
        assertNull(helper.getCustomView());
        assertEquals(orientation, screen.getRequestedOrientation());
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The status bar shows again.
        assertEquals(0, screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The log shows the refused video reported first and the shown one only when it left full
        // screen.
        assertEquals(List.of("second", "video"), hidden);
    }
}
