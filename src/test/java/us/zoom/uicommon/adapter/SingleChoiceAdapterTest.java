/*
 * Checks that SingleChoiceAdapter shows the selection mark on the chosen row only and that the
 * mark follows a click. The click listener both records the position and calls
 * setSelectedPosition, so the test does not rely on the adapter changing the selection by itself.
 * Each change is followed by a manual layout pass before the rows' imgSelected and divider views
 * are read.
 */
package us.zoom.uicommon.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/** The single-choice list checks only the chosen row. */
@RunWith(RobolectricTestRunner.class)
public class SingleChoiceAdapterTest {

    @Test
    public void checkShowsOnlyOnTheChosenRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        // The constructor flag is false here; this test does not check its effect.
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(false);
        list.setAdapter(adapter);
        List<ChoiceItem<?>> items = new ArrayList<>();
        items.add(new ChoiceItem<>(1, "Speaker", R.drawable.zm_ic_tick, "speaker"));
        items.add(new ChoiceItem<>(2, "Earpiece", R.drawable.zm_ic_tick, "earpiece"));
        items.add(new ChoiceItem<>(3, "Headset", R.drawable.zm_ic_tick, "headset"));
        // The items are set after the adapter is attached, and their rows appear on the next
        // layout pass.
        adapter.setItems(items);
        List<Integer> clicks = new ArrayList<>();
        // The selection is moved inside the listener, so a click alone proves only that the
        // listener fires with the row's position.
        adapter.setItemClickListener((view, position) -> {
            clicks.add(position);
            adapter.setSelectedPosition(position);
        });

        // Sets the initial selection before the first layout pass, so row 0 binds as checked.
        adapter.setSelectedPosition(0);
        layout(list);
        assertChecked(list, 0);

        list.getChildAt(2).performClick();
        layout(list);
        assertEquals(List.of(2), clicks);
        assertChecked(list, 2);
        assertEquals(2, adapter.getSelectedPosition());
        // Only the last row hides its divider.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.divider).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.divider).getVisibility());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * Expects exactly three laid-out rows. The chosen row's mark must be VISIBLE and every other
     * mark INVISIBLE rather than GONE, and INVISIBLE keeps the mark's space in the row.
     */
    private static void assertChecked(RecyclerView list, int checked) {
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            int visibility = list.getChildAt(i).findViewById(R.id.imgSelected).getVisibility();
            assertEquals("row " + i, i == checked ? View.VISIBLE : View.INVISIBLE, visibility);
        }
    }
}
