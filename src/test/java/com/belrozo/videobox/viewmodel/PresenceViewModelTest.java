/*
 * Exercises PresenceViewModel against the messenger from ZimMsgModule, advancing Robolectric's
 * main looper by hand so the model's posted work and countdown timers run. setUp signs the
 * messenger on before creating the model in its own ViewModelStore. tearDown ends any snooze and
 * do-not-disturb, drains the looper, clears the store and disconnects. The messenger comes from a
 * shared getInstance call, so this cleanup keeps one test's state out of the next.
 */
package com.belrozo.videobox.viewmodel;

import static org.junit.Assert.*;

import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Presence, snooze and do-not-disturb through the messenger, with the timers ticking. */
@RunWith(RobolectricTestRunner.class)
public class PresenceViewModelTest {

    /**
     * A private store, so store.clear() in tearDown ends this model's scope and clears it.
     */
    private final ViewModelStore store = new ViewModelStore();
    private ZoomMessenger messenger;
    private PresenceViewModel vm;

    @Before
    public void setUp() {
        messenger = ZimMsgModule.getInstance().getZoomMessenger();
        // Signing on comes first; the last part of the first test shows that a disconnected
        // messenger refuses presence changes.
        messenger.signOn(new ZoomBuddy("me@xmpp.example.invalid", "Me", "me@example.invalid", "acc"));
        vm = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(PresenceViewModel.class);
    }

    @After
    public void tearDown() {
        // snooze(0) cancels any running snooze. idle(0) then lets the work posted by these calls
        // finish before the model is cleared.
        vm.snooze(0);
        vm.disableDnd();
        idle(0);
        store.clear();
        messenger.disconnect();
    }

    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void presenceIsSetThroughTheMessengerAndFollowsItsReports() {
        vm.setPresence(3);
        // The live value updates at once, but the messenger-side value is read only after idle(0)
        // runs the posted work.
        assertEquals(Integer.valueOf(3), vm.getPresence().getValue());
        idle(0);
        assertEquals(3, vm.getMyPresence());

        // A change made elsewhere reaches the view model through the messenger's listener hub.
        messenger.getZoomPresenceHandler().onPresenceChangedByServer(2, 1);
        idle(0);
        assertEquals(Integer.valueOf(2), vm.getPresence().getValue());
        assertEquals(1, vm.getPresenceStatus());

        // Offline, the presence can't be set.
        messenger.disconnect();
        vm.setPresence(1);
        // The live value stays at the server-reported 2, so the offline set was refused.
        assertEquals(Integer.valueOf(2), vm.getPresence().getValue());
    }

    @Test
    public void snoozeCountsDownAndClearsItself() {
        vm.snooze(30);
        assertTrue(vm.isSnoozed());
        // 30 minutes becomes 30 × 60,000 = 1,800,000 ms left.
        assertEquals(Long.valueOf(30 * 60_000L), vm.getSnoozeLeft().getValue());
        // idle(0) first runs posted start-up work. The 31-minute jump then carries the clock one
        // minute past the end, so the countdown reaches 0 and the snooze clears itself.
        idle(0);
        idle(Duration.ofMinutes(31).toMillis());
        assertFalse(vm.isSnoozed());
        assertEquals(Long.valueOf(0), vm.getSnoozeLeft().getValue());
    }

    @Test
    public void doNotDisturbWindowIsSetAndCleared() {
        vm.enableDnd();
        assertEquals(Boolean.TRUE, vm.getDndEnabled().getValue());
        Pair<Calendar, Calendar> range = vm.getDndRange().getValue();
        // With no earlier window set in this test, enabling gives a window from 17:00 to 09:00.
        assertEquals(17, range.first.get(Calendar.HOUR_OF_DAY));
        assertEquals(9, range.second.get(Calendar.HOUR_OF_DAY));
        long remaining = vm.getDndRemainingLive().getValue();
        // The time left is positive and at most one day, whatever the wall-clock time of the run.
        assertTrue(remaining > 0 && remaining <= Duration.ofDays(1).toMillis());

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 7);
        end.set(Calendar.MINUTE, 30);
        // Only the hour and minute of today's date are changed; the checks below read 07:30 back
        // from both getDndEnd and the range.
        vm.setDndEnd(end);
        idle(0);
        assertEquals(7, vm.getDndEnd().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, vm.getDndRange().getValue().second.get(Calendar.MINUTE));

        // Setting a presence ends do-not-disturb and any snooze.
        vm.snooze(10);
        // Snoozing first shows that setPresence clears the snooze as well as do-not-disturb.
        vm.setPresence(1);
        assertFalse(vm.isDndEnabled());
        assertFalse(vm.isSnoozed());
        assertEquals(Boolean.FALSE, vm.getDndEnabled().getValue());

        // Turned on again, the last window comes back.
        vm.enableDnd();
        // The 07:30 end set earlier comes back, so disabling keeps the window.
        assertEquals(7, vm.getDndRange().getValue().second.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void anOvernightWindowHoldsBeforeItsEnd() {
        // setDndStart and setDndEnd change the stored window, which later enables restore. This
        // field of the settings manager is saved by reflection and put back in finally, so other
        // tests keep their window.
        Object history = ReflectionHelpers.getField(messenger.getNotificationSettingMgr(), "historyDndSetting");
        try {
            // Start later than end, as a window over midnight is stored; now lies before its end.
            Calendar start = Calendar.getInstance();
            // For example, at 10:00 the start is 12:00 and the end is 11:00. A start after the end
            // makes an overnight window, and 10:00 lies before its 11:00 end, so it counts as
            // inside.
            start.add(Calendar.HOUR_OF_DAY, 2);
            Calendar end = Calendar.getInstance();
            end.add(Calendar.HOUR_OF_DAY, 1);
            vm.setDndStart(start);
            vm.setDndEnd(end);
            assertTrue(vm.isInDndWindow());
        } finally {
            ReflectionHelpers.setField(messenger.getNotificationSettingMgr(), "historyDndSetting", history);
        }
    }

    @Test
    public void presenceFeaturesFollowTheAccount() {
        // With the third flag false, the first two turn on out-of-office and busy presence. With
        // it true, both read as disabled even though the first two are still true. The final call
        // sets all three false for later tests.
        messenger.setPresenceFeatures(true, true, false);
        assertTrue(vm.isOooPresenceEnabled());
        assertTrue(vm.isBusyPresenceEnabled());
        messenger.setPresenceFeatures(true, true, true);
        assertFalse(vm.isOooPresenceEnabled());
        assertFalse(vm.isBusyPresenceEnabled());
        messenger.setPresenceFeatures(false, false, false);
    }
}
