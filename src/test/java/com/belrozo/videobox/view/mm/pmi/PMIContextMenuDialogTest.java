/*
 * Drives PMIContextMenuDialog inside an IMActivity. The Builder shows the dialog through the
 * fragment manager, and once the main looper runs the transaction it is found under the tag
 * "BaseReactionContextMenuDialog". The shared adapter holds three rows and a meeting item.
 * Clicking a row reports its position to the listener and dismisses the dialog, and a
 * configuration change also dismisses it, even when the dialog is not cancelable.
 */
package com.belrozo.videobox.view.mm.pmi;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.model.ContextMenuItem;
import us.zoom.videomeetings.R;

/** The meeting (PMI) context menu is built, shown, picked from and closed. */
@RunWith(RobolectricTestRunner.class)
public class PMIContextMenuDialogTest {

    private IMActivity home;
    private FragmentManager fm;
    private PMIContextMenuListAdapter<ContextMenuItem> adapter;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(IMActivity.class).setup().get();
        fm = home.getSupportFragmentManager();
        ScheduledMeetingItem meeting = new ScheduledMeetingItem();
        // The adapter keeps the meeting it was given, and the getter returns that same instance.
        adapter = new PMIContextMenuListAdapter<>(home, meeting);
        List<ContextMenuItem> items = new ArrayList<>();
        items.add(new ContextMenuItem("Start meeting", 1));
        items.add(new ContextMenuItem("Copy invitation", 2));
        items.add(new ContextMenuItem("Edit", 3));
        // Rows carry ids 1 to 3, which differ from their 0-based positions.
        adapter.setData(items);
        assertSame(meeting, adapter.getMeetingItem());
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so any pending show or dismiss transaction is applied, then looks the dialog up
     * by tag. After dismissal the lookup gives null.
     */
    private PMIContextMenuDialog shown() {
        idle();
        return (PMIContextMenuDialog) fm.findFragmentByTag("BaseReactionContextMenuDialog");
    }

    @Test
    public void menuShowsTheRowsAndReportsThePick() {
        List<Integer> picked = new ArrayList<>();
        new PMIContextMenuDialog.Builder(home)
                .setAdapter(adapter, (view, position) -> picked.add(position))
                .setAnchorView(home.getWindow().getDecorView())
                .setTheme(R.style.ZMDialog_Material)
                .show(fm);
        PMIContextMenuDialog dialog = shown();
        assertNotNull(dialog);
        RecyclerView list = dialog.requireView().findViewById(R.id.menu_list);
        // A RecyclerView creates its child views only during layout. Measuring with an unspecified
        // spec and then laying out at 480x600 leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 600);
        assertEquals(3, list.getChildCount());
        assertEquals("Copy invitation",
                ((TextView) list.getChildAt(1).findViewById(R.id.menu_text)).getText().toString());

        list.getChildAt(1).performClick();
        // The listener receives the adapter position 1 for the second row, not its item id 2.
        assertEquals(List.of(1), picked);
        assertNull(shown());
    }

    @Test
    public void aConfigurationChangeClosesTheMenu() {
        // Marking the dialog not cancelable does not stop the dismissal on a configuration change.
        PMIContextMenuDialog dialog = new PMIContextMenuDialog.Builder(home)
                .setAdapter(adapter, (view, position) -> { })
                .setCancelable(false)
                .show(fm);
        assertSame(dialog, shown());
        dialog.onConfigurationChanged(new Configuration());
        assertNull(shown());
    }

    @Test
    public void adapterResolvesTheFallbackIconFromTheItemData() {
        // A null meeting is replaced with a non-null item.
        assertNotNull(new PMIContextMenuListAdapter<>(home, null).getMeetingItem());
        // String item data is returned unchanged as the icon path, while other data, such as an
        // Integer, gives null.
        assertEquals("/sdcard/avatar.png", adapter.resolveIconPath("/sdcard/avatar.png"));
        assertNull(adapter.resolveIconPath(42));
    }
}
