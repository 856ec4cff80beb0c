/*
 * Checks several small utilities, each test on its own with no shared state. Most tests build an
 * IMActivity so views, resources and the input method manager have a real context. Sizes are
 * checked through intrinsic sizes and bounds, the scroll listener through focus and the soft
 * keyboard, and the image-info fallback through the drawable the view ends up with.
 */
package us.zoom.libtools.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrozo.videobox.IMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import us.zoom.libtools.image.ImageLoader;
import us.zoom.libtools.image.RoundedInsetDrawable;

/** The small libtools pieces. */
@RunWith(RobolectricTestRunner.class)
public class SmallLibtoolsTest {

    @Test
    public void roundedDrawableFitsItsShorterSideToTheSmallerMaximum() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        BitmapDrawable wide = new BitmapDrawable(screen.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The target density matches the screen, so the drawable's intrinsic size stays at the
        // bitmap's 200 x 100 pixels rather than being rescaled.
        wide.setTargetDensity(screen.getResources().getDisplayMetrics().densityDpi);
        // The maxima are 100 and 80. The shorter side, 100, is fitted to the smaller maximum, 80,
        // which is a factor of 0.8, so the width becomes 200 x 0.8 = 160.
        RoundedInsetDrawable rounded = new RoundedInsetDrawable(wide, 0.5f, 0, true, 100, 80, 2);

        assertEquals(80, rounded.getIntrinsicHeight());
        assertEquals(160, rounded.getIntrinsicWidth());
        // The same maxima again report no change.
        assertFalse(rounded.setMaxSize(100, 80));
        // A smaller maximum of 50 reports a change and refits the shorter side to 50.
        assertTrue(rounded.setMaxSize(50, 80));
        assertEquals(50, rounded.getIntrinsicHeight());
    }

    @Test
    public void imageSpanTakesOnlyAValidNewSize() {
        ResizableImageSpan span = new ResizableImageSpan(new ColorDrawable());
        span.setSize(20, 10);
        // A zero width is rejected: the bounds and both fields keep the earlier 20 x 10.
        span.setSize(0, 5);

        assertEquals(new Rect(0, 0, 20, 10), span.getDrawable().getBounds());
        assertEquals(20, span.width);
        assertEquals(10, span.height);
    }

    @Test
    public void scrollMovesFocusAndHidesTheKeyboard() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        LinearLayout root = new LinearLayout(screen);
        EditText input = new EditText(screen);
        EditText other = new EditText(screen);
        root.addView(input);
        root.addView(other);
        screen.setContentView(root);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard must be showing first, so the later check proves the scroll hid it.
        imm.showSoftInput(input, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, 60, 0);
        // A 50-pixel downward drag, with distanceY negative as in GestureDetector's convention.
        new ScrollFocusListener(other, root).onScroll(down, move, 0, -50);

        assertTrue(other.hasFocus());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void stringSetKeepsEqualStringsOnce() {
        Set<String> set = new HashSet<>();
        // The cast holds because the set really is a HashSet; the repeated "a" is stored once.
        StringSetUtils.addAll((HashSet<String>) set, "a", "b", "a", "c");
        assertEquals(Set.of("a", "b", "c"), set);
    }

    @Test
    public void imageInfoWithoutPathOrNameShowsItsDefaultIcon() {
        IMActivity screen = Robolectric.buildActivity(IMActivity.class).setup().get();
        ImageView view = new ImageView(screen);
        ImageLoadInfo info = new ImageLoadInfo(view, 48, 48, android.R.drawable.ic_menu_camera, null, null, null, null);

        // No looper step follows, so the default icon must be set during this call.
        ImageLoader.getInstance().displayImageInfo(info, 48, false, 0);

        assertNotNull(view.getDrawable());
    }
}
