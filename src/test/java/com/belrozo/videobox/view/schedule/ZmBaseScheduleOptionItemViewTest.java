/*
 * Uses Row, a minimal ZmBaseScheduleOptionItemView subclass that logs its hook calls, to check how
 * the base view stays in step with the activity's ZmScheduleViewModel. On attach, the row takes
 * the meeting, recurring flag, state, checked value and range from the view model, then calls
 * setup, enabled, init and refresh in that order. While attached it reacts to changes in the
 * check, meeting-info, option-changed and f2f live data. After detach it drops its range and hears
 * no further changes. The second test checks that saved hierarchy state restores the option and
 * that events published before attach are not replayed.
 */
package com.belrozo.videobox.view.schedule;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A schedule-option row kept in step with the activity's schedule view model. */
@RunWith(RobolectricTestRunner.class)
public class ZmBaseScheduleOptionItemViewTest {

    /** A row following f2f, the shared check and option changes. */
    static class Row extends ZmBaseScheduleOptionItemView {
        /**
         * Hooks append here in call order, which lets the tests assert the exact sequence the base
         * view uses.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Holds the last meeting-info builder handed to the row.
         */
        MeetingInfoProto.Builder info;

        Row(Context context) {
            super(context);
        }

        @Override
        protected void initAttrs(Context context, @Nullable AttributeSet attrs) {
            // Option type 7 is the key the tests later use for the setting range.
            optionData = new ScheduleOptionData(7, true, true, true);
        }

        @Override
        protected void initViewData() {
            calls.add("init");
        }

        @Override
        protected void updateFromMeetingInfo(MeetingInfoProto.Builder meetingInfo) {
            info = meetingInfo;
        }

        @Override
        protected void refreshCheckState() {
            calls.add("check:" + optionData.isChecked());
        }

        @Override
        protected void setupOptionView() {
            calls.add("setup");
        }

        @Override
        protected void updateEnabledState() {
            calls.add("enabled");
        }

        @Override
        protected void refreshView() {
            calls.add("refresh");
        }

        @Override
        protected String getTAG() {
            return "Row";
        }

        @Override
        public void onClick(View v) {
        }
    }

    private IMActivity home;
    private ZmScheduleViewModel vm;
    private FrameLayout content;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(IMActivity.class).setup().get();
        content = new FrameLayout(home);
        home.setContentView(content);
        // The view model is scoped to the activity, so the row, which is created with that
        // activity as its context, works with this same instance.
        vm = new ViewModelProvider(home).get(ZmScheduleViewModel.class);
    }

    @Test
    public void rowFollowsTheScheduleViewModel() {
        ScheduledMeetingItem meeting = new ScheduledMeetingItem();
        vm.setMeetingItem(meeting);
        vm.setRecurringState(true);
        vm.setEditState(2);
        // The range stored for option type 7 is (15, 120), and the row reports it while attached.
        vm.setSettingRange(7, Pair.create(15, 120));
        vm.getOptionCheckLiveData().setValue(true);

        Row row = new Row(home);
        // Attaching is what pulls the view model's values into optionData and runs the hooks.
        content.addView(row);
        assertSame(meeting, row.optionData.getMeetingItem());
        assertTrue(row.optionData.isRecurring());
        // The template state (none) is applied after the edit state.
        assertEquals(0, row.optionData.getState());
        assertTrue(row.optionData.isChecked());
        assertEquals(List.of("setup", "enabled", "init", "refresh"), row.calls);
        assertEquals(Pair.create(15, 120), row.getRange(7));

        row.calls.clear();
        // The check change logs check:false, the meeting-info change hands over the builder, and
        // setTemplateState logs nothing on its own. The option-changed event then runs init and
        // refresh, with the state now 5.
        vm.getOptionCheckLiveData().setValue(false);
        MeetingInfoProto.Builder info = MeetingInfoProto.newBuilder();
        vm.getMeetingInfoLiveData().setValue(info);
        vm.setTemplateState(5);
        vm.getOptionChangedLiveData().setValue(true);
        assertEquals(List.of("check:false", "init", "refresh"), row.calls);
        assertSame(info, row.info);
        assertEquals(5, row.optionData.getState());

        // A face-to-face meeting hides the row; leaving it brings the row back.
        vm.getF2fLiveData().setValue(true);
        // A true f2f value sets the row to GONE.
        assertEquals(View.GONE, row.getVisibility());

        content.removeView(row);
        // Once detached, the row no longer reports a range for type 7.
        assertEquals(null, row.getRange(7));
        // A detached row hears no more of the view model.
        row.calls.clear();
        vm.getOptionChangedLiveData().setValue(true);
        assertTrue(row.calls.isEmpty());
    }

    @Test
    public void savedOptionSurvivesRecreation() {
        vm.getOptionCheckLiveData().setValue(true);
        Row row = new Row(home);
        // saveHierarchyState stores state only for views that have an id, and the restore matches
        // it by that same id.
        row.setId(View.generateViewId());
        content.addView(row);
        SparseArray<Parcelable> state = new SparseArray<>();
        row.saveHierarchyState(state);
        content.removeView(row);

        Row again = new Row(home);
        again.setId(row.getId());
        // The state is restored before the row is attached, so the checked value and type are
        // already in place when it first reads the view model.
        again.restoreHierarchyState(state);
        assertTrue(again.optionData.isChecked());
        assertEquals(7, again.optionData.getmOptionType());
        again.calls.clear();
        // Changes and resets published before the row subscribed are not replayed to it.
        vm.getOptionChangedLiveData().setValue(true);
        // The reset is published as well, and like the option change it is not delivered to the
        // row when it subscribes.
        vm.getResetLiveData().setValue(true);
        content.addView(again);
        // The restored values are kept: no initViewData on this attach.
        assertEquals(List.of("setup", "enabled", "refresh"), again.calls);
    }
}
