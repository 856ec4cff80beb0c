/*
 * Drives three menu adapters through a real RecyclerView inside a Robolectric activity and checks
 * the rows they bind. Each test builds a list of items and hands it to an adapter with a click
 * listener that records positions in the clicks list. It then attaches the adapter and forces a
 * measure and layout pass so that child views exist to inspect. Rows are read by child index, and
 * the assertions rely on every row being laid out, which the 1600-pixel height allows for these
 * short lists.
 */
package us.zoom.uicommon.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.interfaces.Labeled;
import us.zoom.uicommon.model.ContextMenuItem;
import us.zoom.uicommon.model.MenuItem;
import us.zoom.videomeetings.R;

/** Context-menu rows by view type, their icons, expandable rows and clicks. */
@RunWith(RobolectricTestRunner.class)
public class MenuAdaptersTest {

    private Activity activity;
    private RecyclerView list;
    /**
     * Holds the positions passed to each adapter's click listener, in click order. JUnit creates a
     * new instance for each test, so each test starts with an empty list.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Rows change at once, without remove/insert animations.
        list.setItemAnimator(null);
        // The fixed 480 by 1600 size matches the exact specs that layout() measures with.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 1600));
    }

    /**
     * RecyclerView creates and binds rows only during layout, so each change to the data or to
     * expansion must be followed by this call before any row is read.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private View row(int i) {
        return list.getChildAt(i);
    }

    /**
     * Throws NullPointerException if the row has no view with that id, and ClassCastException if
     * the view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsFollowTheirItemsAndExpandInPlace() {
        // The anonymous subclass supplies resolveIconPath by casting the item's data object to a
        // String.
        BaseMenuAdapter<ContextMenuItem> adapter = new BaseMenuAdapter<ContextMenuItem>(activity) {
            @Override
            protected String resolveIconPath(Object data) {
                return (String) data;
            }
        };
        // These two children get no rows of their own until toggleItem(2) expands their parent,
        // the Invite item.
        ArrayList<MenuItem> children = new ArrayList<>();
        children.add(new ContextMenuItem("Alice", 11));
        children.add(new ContextMenuItem("Bob", 12));
        List<ContextMenuItem> items = new ArrayList<>();
        // Each of the five items covers one binding case: a description, a sub icon without a
        // description, children, a new-style row with right text, and a plain new-style row.
        items.add(new ContextMenuItem("Copy", 1, R.drawable.zm_ic_tick).setDescription("Copies the link"));
        items.add(new ContextMenuItem("Share", 2, R.drawable.zm_ic_tick).setSubIconRes(R.drawable.zm_ic_context_menu_new_tag));
        items.add(new ContextMenuItem("Invite", 3).setChildren(children));
        items.add(new ContextMenuItem("New A", 4).setNewStyle(true).setDescription("right"));
        items.add(new ContextMenuItem("New B", 5).setNewStyle(true));
        adapter.setData(items);
        adapter.setOnItemClickListener((view, position) -> clicks.add(position));
        list.setAdapter(adapter);
        layout();

        // All rows are collapsed, so the five top-level items give exactly five rows.
        assertEquals(5, list.getChildCount());
        assertEquals("Copies the link", text(row(0), R.id.menu_desc));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.menu_icon).getVisibility());
        // The label's content description is the text with ", button" appended.
        assertEquals("Copy, button", row(0).findViewById(R.id.menu_text).getContentDescription().toString());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.menu_sub_icon).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.menu_desc).getVisibility());
        // The status icon's content description reports the collapsed state of the expandable row.
        assertEquals("Collapsed", row(2).findViewById(R.id.imgStatus).getContentDescription().toString());
        // Only the first new-style row draws the divider above it.
        assertEquals("right", text(row(3), R.id.menu_text_right));
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, row(4).findViewById(R.id.divider).getVisibility());

        // Expanding position 2 inserts its two children right after it. That gives 5 + 2 = 7 rows,
        // with the children at 3 and 4 and New A pushed to 5.
        adapter.toggleItem(2);
        layout();
        assertEquals(7, list.getChildCount());
        assertEquals("Alice", text(row(3), R.id.menu_text));
        assertEquals("Bob", text(row(4), R.id.menu_text));
        assertEquals("Expanded", row(2).findViewById(R.id.imgStatus).getContentDescription().toString());

        // After the shift, row 5 is New A, so its click reports position 5. A click on row 2's
        // icon reports that row's own position, 2, through the same listener.
        row(5).performClick();
        row(2).findViewById(R.id.menu_icon).performClick();
        assertEquals(List.of(5, 2), clicks);

        // A second toggle collapses the row again and removes both children, so New A is back at
        // position 3.
        adapter.toggleItem(2);
        layout();
        assertEquals(5, list.getChildCount());
        assertEquals("New A", text(row(3), R.id.menu_text));
    }

    @Test
    public void menuAdapterAddressesRowsByAction() {
        // MenuAdapter rows are looked up and changed by their action ids rather than by index.
        MenuAdapter<MenuItem> adapter = new MenuAdapter<>(activity);
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(10, "Mute"));
        // The false argument leaves this row's text view disabled, as the check on row 1 below
        // shows.
        items.add(new MenuItem(20, "Video", false, R.drawable.zm_ic_tick));
        items.add(new MenuItem(30, "Leave"));
        adapter.setData(items);
        adapter.setOnItemClickListener((view, position) -> clicks.add(position));
        list.setAdapter(adapter);
        layout();
        // getActionPosition maps an action id to its row index; an id held by no item gives -1.
        assertEquals(1, adapter.getActionPosition(20));
        assertEquals(-1, adapter.getActionPosition(99));
        assertEquals(false, row(1).findViewById(R.id.menu_text).isEnabled());

        // Action 99 matches no item and is passed over, so only action 10 is removed, leaving
        // Video and Leave.
        adapter.removeItems(new int[]{99, 10});
        // The item holding action 30 is replaced in place. Action 40 has no row, so it is added at
        // the end, giving Video, End, Record.
        adapter.updateAction(30, new MenuItem(30, "End"));
        adapter.updateAction(40, new MenuItem(40, "Record"));
        layout();
        assertEquals(3, list.getChildCount());
        assertEquals("Video", text(row(0), R.id.menu_text));
        assertEquals("End", text(row(1), R.id.menu_text));
        assertEquals("Record", text(row(2), R.id.menu_text));
        // The appended row reports its new position, 2.
        row(2).performClick();
        assertEquals(List.of(2), clicks);
    }

    @Test
    public void singleLabelRowsShowTheLabel() {
        SingleLabelAdapter<Labeled> adapter = new SingleLabelAdapter<>(activity);
        List<Labeled> labels = new ArrayList<>();
        labels.add(label("Work"));
        labels.add(label("Home"));
        adapter.setData(labels);
        adapter.setOnItemClickListener((view, position) -> clicks.add(position));
        list.setAdapter(adapter);
        layout();
        assertEquals("Home", text(row(1), R.id.menu_text));
        row(1).performClick();
        assertEquals(List.of(1), clicks);
    }

    /**
     * Labeled is implemented with a lambda, so its one abstract method just returns the given
     * text.
     */
    private static Labeled label(String text) {
        return () -> text;
    }
}
