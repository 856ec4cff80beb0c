/*
 * Exposes the user's messenger presence, snooze countdown and do-not-disturb schedule to the UI as
 * LiveData, reading and writing them through the messenger's presence handler and the notification
 * setting manager. The constructor registers two listeners whose callbacks re-read presence and
 * resynchronise the snooze and DND CountDownTimers whenever the native side reports a change, and
 * onCleared removes them again. Each timer ticks once a minute, pushing the remaining time into
 * its LiveData, and on finish it clears the snooze or disables DND through this view model. Every
 * LiveData write uses setValue, so the public mutators and the listener callbacks must run on the
 * main thread.
 */
package com.belrozo.videobox.viewmodel;

import android.os.CountDownTimer;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

import us.zoom.core.helper.LogHelper;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.navigation.MessengerNavigation;
import us.zoom.zmsg.cmmlib.CmmTime;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.NotificationSettingUI;
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.ptapp.trigger.ZoomPresenceHandler;

public final class PresenceViewModel extends ViewModel {

    private static final String TAG = "d";
    /**
     * Both timers call onTick at this period, so the remaining-time LiveData values change once a
     * minute rather than continuously.
     */
    private static final int TICK_INTERVAL_MS = 60000;
    /**
     * Reacts to native presence changes in a fixed order: publish the new presence, resynchronise
     * both timers with the current settings, and only then report the change to event tracking.
     */
    private final SimpleZoomMessengerUIListener messengerListener =
        new SimpleZoomMessengerUIListener() {
            @Override
            public void On_MyPresenceChanged(final int myPresence, final int presenceStatus,
                final MessageApp messageApp) {
                super.On_MyPresenceChanged(myPresence, presenceStatus, messageApp);
                LogHelper.info(TAG, "On_MyPresenceChanged: %d", myPresence);
                postPresence(myPresence);
                restartSnoozeTimer();
                restartDndTimer();
                logPresenceChange(myPresence, presenceStatus);
            }
        };
    /**
     * Neither callback receives the new setting values, so each one re-reads the presence from the
     * handler and recomputes the derived state itself.
     */
    private final NotificationSettingUI.SimpleNotificationSettingUIListener notificationListener =
        new NotificationSettingUI.SimpleNotificationSettingUIListener() {

            @Override
            public void OnDNDSettingsUpdated() {
                super.OnDNDSettingsUpdated();
                LogHelper.info(TAG, "OnDNDSettingsUpdated");
                final int presence = getMyPresence();
                postPresence(presence);
                restartSnoozeTimer();
                // Only the DND path refreshes dndEnabled and dndRange. The DND timer is also
                // restarted here, so it follows the current schedule and enable flag.
                refreshDndState();
                restartDndTimer();
            }

            @Override
            public void OnSnoozeSettingsUpdated() {
                super.OnSnoozeSettingsUpdated();
                LogHelper.info(TAG, "OnSnoozeSettingsUpdated");
                final int presence = getMyPresence();
                postPresence(presence);
                restartSnoozeTimer();
            }
        };
    /**
     * Stays empty until a listener fires or refreshPresence or setPresence runs, so observers
     * should not assume an initial value.
     */
    @NonNull
    private final MutableLiveData<Integer> presence =
        new MutableLiveData<>();
    /**
     * Package-private so that SnoozeTimer can write the remaining milliseconds directly on each
     * tick.
     */
    final MutableLiveData<Long> snoozeLeft = new MutableLiveData<>();
    /**
     * Milliseconds until the next DND end, as computed by getDndRemaining. It is written by the
     * setters, by disableDnd and, through refreshDndRemaining, by DndTimer.
     */
    final MutableLiveData<Long> dndRemaining =
        new MutableLiveData<>();
    private final MutableLiveData<Boolean> dndEnabled = new MutableLiveData<>();
    private final MutableLiveData<Pair<Calendar, Calendar>> dndRange = new MutableLiveData<>();
    /**
     * At most one instance of each timer runs at a time, because every restart cancels the
     * previous timer before replacing it. A null value means no countdown is active.
     */
    private CountDownTimer snoozeTimer = null;
    private CountDownTimer dndTimer = null;

    /**
     * The listeners are held by singletons, so this registration must be matched by the removal in
     * onCleared, or those singletons keep calling into a dead view model.
     */
    public PresenceViewModel() {
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().addListener(messengerListener);
        NotificationSettingUI.getInstance().addListener(notificationListener);
    }

    @NonNull
    public LiveData<Integer> getPresence() {
        return presence;
    }

    /**
     * Uses setValue rather than postValue despite its name, which is why it is restricted to the
     * main thread.
     */
    @MainThread
    private void postPresence(int value) {
        presence.setValue(value);
    }

    @NonNull
    public LiveData<Long> getSnoozeLeft() {
        return snoozeLeft;
    }

    private void postSnoozeLeft(long value) {
        snoozeLeft.setValue(value);
    }

    @NonNull
    public LiveData<Long> getDndRemainingLive() {
        return dndRemaining;
    }

    /**
     * Uses the device clock while getZoomAppService() returns null and CmmTime's clock once it is
     * available. All remaining-time arithmetic in this class goes through here, so both timers
     * measure against the same source.
     */
    private long now() {
        long now = System.currentTimeMillis();

        final ZimMsgModule zimMsgModule = ZimMsgModule.getInstance();
        if (zimMsgModule.getZoomAppService() != null) {
            now = CmmTime.currentTimeMillis();
        }
        return now;
    }

    /**
     * Returns the milliseconds until the next occurrence of the stored DND end, moving it one day
     * ahead if it has already passed. Example: the end is 09:00 today and now is 10:00, so the end
     * becomes 09:00 tomorrow and the result is 23 h, or 82,800,000 ms.
     */
    final long getDndRemaining() {
        final long now = now();
        final Calendar dndEnd = getDndEnd();
        if (dndEnd.getTimeInMillis() < now) {
            dndEnd.add(Calendar.DAY_OF_MONTH, 1);
        }
        final long endTime = dndEnd.getTimeInMillis();
        return endTime - now;
    }

    @NonNull
    public LiveData<Boolean> getDndEnabled() {
        return dndEnabled;
    }

    @NonNull
    public LiveData<Pair<Calendar, Calendar>> getDndRange() {
        return dndRange;
    }

    /**
     * Compares only the stored start and end and never the current time, so a snooze whose end has
     * passed still reports true until snooze(0) stores a zero-length window.
     */
    public boolean isSnoozed() {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return false;
        }
        final long[] snoozeSettings = notificationSettingMgr.getSnoozeSettings();
        if (snoozeSettings == null) {
            return false;
        }

        // snoozeSettings[1] is the snooze start time, snoozeSettings[2] its end time
        return (snoozeSettings[2] - snoozeSettings[1] > 0);
    }

    /**
     * Returns 0 when the messenger or its presence handler is unavailable, which callers cannot
     * tell apart from a real presence code of 0.
     */
    public int getMyPresence() {
        final ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            LogHelper.error(TAG, "getPresence, cannot get ZoomMessenger");
            return 0;
        }
        final ZoomPresenceHandler zoomPresenceHandler = zoomMessenger.getZoomPresenceHandler();
        if (zoomPresenceHandler == null) {
            LogHelper.error(TAG, "getPresence, cannot get zoomPresenceHandler");
            return 0;
        }
        final int presence = zoomPresenceHandler.getMyPresence();
        return presence;
    }

    /**
     * Falls back to 0 in the same way as getMyPresence when either native object is missing.
     */
    public int getPresenceStatus() {
        final ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            LogHelper.error(TAG, "getPresenceStatus, cannot get ZoomMessenger");
            return 0;
        }
        final ZoomPresenceHandler zoomPresenceHandler = zoomMessenger.getZoomPresenceHandler();
        if (zoomPresenceHandler == null) {
            LogHelper.error(TAG, "getPresence, cannot get zoomPresenceHandler");
            return 0;
        }
        return zoomPresenceHandler.getMyPresenceStatus();
    }

    @NonNull
    public Calendar getDndEnd() {
        final Calendar calendar = Calendar.getInstance();
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return calendar;
        }
        final NotificationSettingMgr.DndSetting dndSettings = notificationSettingMgr.getDndSettings();
        if (dndSettings == null) {
            return calendar;
        }
        if (dndSettings.getEnd() == null) {
            return calendar;
        }
        return dndSettings.getEnd();
    }

    @NonNull
    public Calendar getDndStart() {
        final Calendar calendar = Calendar.getInstance();
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return calendar;
        }
        final NotificationSettingMgr.DndSetting dndSettings = notificationSettingMgr.getDndSettings();
        if (dndSettings == null) {
            return calendar;
        }
        if (dndSettings.getStart() == null) {
            return calendar;
        }
        return dndSettings.getStart();
    }

    /**
     * Setting a start also switches DND on. The change is written back to the manager first, and
     * then the range, the remaining time and the timer are refreshed from it. When the manager or
     * its settings are unavailable, nothing happens at all.
     */
    public void setDndStart(@NonNull final Calendar value) {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return;
        }
        final NotificationSettingMgr.DndSetting dndSettings = notificationSettingMgr.getDndSettings();
        if (dndSettings == null) {
            return;
        }

        dndSettings.setEnable(true);
        dndSettings.setStart(value);
        notificationSettingMgr.applyDndSettings(dndSettings);

        dndRange.setValue(Pair.create(value, dndSettings.getEnd()));
        dndRemaining.setValue(getDndRemaining());
        restartDndTimer();
    }

    /**
     * Uses the stored snooze end (index 2) minus now(), clamped at zero. Example: an end 90,000 ms
     * ahead returns 90,000, and an end already passed returns 0. It also returns 0 when the
     * settings are unavailable.
     */
    final long getSnoozeRemaining() {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return 0;
        }
        final long[] snoozeSettings = notificationSettingMgr.getSnoozeSettings();
        if (snoozeSettings == null) {
            return 0;
        }

        final long now = now();
        long deadline = snoozeSettings[2];
        long remain = deadline - now;
        if (remain > 0) {
            return remain;
        }
        return 0;
    }

    /**
     * A countdown runs only while DND is enabled and the current time is inside the window.
     * Otherwise any timer is cancelled and cleared. The duration comes from getDndRemaining, so
     * the timer finishes at the window's end, where DndTimer switches DND off.
     */
    private void restartDndTimer() {
        if (!isDndEnabled() || !isInDndWindow()) {
            if (dndTimer != null) {
                dndTimer.cancel();
                dndTimer = null;
            }
        } else {
            if (dndTimer != null) {
                dndTimer.cancel();
            }
            final long durationMs = getDndRemaining();
            dndTimer = createDndTimer(durationMs);
            dndTimer.start();
        }
    }

    @NonNull
    private CountDownTimer createDndTimer(long durationMs) {
        return new DndTimer(this, durationMs, TICK_INTERVAL_MS);
    }

    /**
     * Reports false when the manager or its settings are unavailable, which turns restartDndTimer
     * into a cancel.
     */
    public boolean isDndEnabled() {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return false;
        }
        final NotificationSettingMgr.DndSetting dndSettings = notificationSettingMgr.getDndSettings();
        if (dndSettings == null) {
            return false;
        }
        return dndSettings.isEnable();
    }

    @NonNull
    private CountDownTimer createSnoozeTimer(long durationMs) {
        return new SnoozeTimer(this, durationMs, TICK_INTERVAL_MS);
    }

    /**
     * Mirror of setDndStart for the end time: it also forces DND on and publishes the range with
     * the stored start.
     */
    public void setDndEnd(@NonNull final Calendar e) {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return;
        }
        final NotificationSettingMgr.DndSetting dndSettings = notificationSettingMgr.getDndSettings();
        if (dndSettings == null) {
            return;
        }

        dndSettings.setEnable(true);
        dndSettings.setEnd(e);
        notificationSettingMgr.applyDndSettings(dndSettings);

        dndRange.setValue(Pair.create(dndSettings.getStart(), e));
        dndRemaining.setValue(getDndRemaining());
        restartDndTimer();
    }

    /**
     * Both bounds are exclusive, so the exact start or end instant counts as outside the window.
     * Example: with a start of 22:00 and an end of 06:00 today, the end moves to 06:00 tomorrow,
     * and 23:00 today lies inside.
     */
    public boolean isInDndWindow() {
        final long now = now();
        final Calendar start = getDndStart();
        final Calendar end = getDndEnd();
        final long startT = start.getTimeInMillis();
        final long endT = end.getTimeInMillis();

        // the DND window crosses midnight
        if (startT > endT) {
            if (now < endT) {
                start.add(Calendar.DAY_OF_MONTH, -1);
            } else {
                end.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        return start.getTimeInMillis() < now && now < end.getTimeInMillis();
    }

    /**
     * The timer length comes from getSnoozeRemaining. If a snooze is still flagged but its end has
     * passed, the length is 0, and CountDownTimer then finishes almost at once, so SnoozeTimer
     * clears the snooze.
     */
    private void restartSnoozeTimer() {
        if (!isSnoozed()) {
            if (snoozeTimer != null) {
                snoozeTimer.cancel();
                snoozeTimer = null;
            }
        } else {
            if (snoozeTimer != null) {
                snoozeTimer.cancel();
            }
            final long durationMs = getSnoozeRemaining();
            snoozeTimer = createSnoozeTimer(durationMs);
            snoozeTimer.start();
        }
    }

    /**
     * Stores a window from now() to now() plus the duration in minutes, converted to milliseconds.
     * Example: 30 minutes gives 1,800,000 ms. snooze(0) stores equal start and end, which makes
     * isSnoozed false and lets restartSnoozeTimer cancel the countdown; this is how a snooze is
     * cleared.
     */
    public void snooze(long durationMinutes) {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return;
        }

        final long now = now();
        final long durationMsec = durationMinutes * 60000;

        long beforeDeadline = now;
        long deadline = beforeDeadline + durationMsec;
        // The manager receives both the minute count and the absolute start and end times in
        // milliseconds.
        notificationSettingMgr.applySnoozeSettings(durationMinutes, beforeDeadline, deadline);
        postSnoozeLeft(durationMsec);
        // Only a positive snooze is tracked as a presence event, so clearing a snooze with 0 logs
        // nothing.
        if (durationMsec > 0) {
            logPresence(4);
        }
        restartSnoozeTimer();
    }

    /**
     * Requires the out-of-office feature flag to be on and internal presence not to be disabled.
     * It reports false when the messenger is unavailable.
     */
    public boolean isOooPresenceEnabled() {
        final ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            LogHelper.error(TAG, "isOOOPresenceStateEnabled, cannot get ZoomMessenger");
            return false;
        }
        return (zoomMessenger.isEnableOOOPresenceState()
            && !zoomMessenger.isDisableInternalPresence());
    }

    /**
     * Only a successful handler.setPresence clears any snooze and DND and publishes the new value.
     * The event is logged whenever both native objects exist, even if setting the presence failed.
     */
    public void setPresence(int p) {
        final ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            LogHelper.error(TAG, "setPresence, cannot get ZoomMessenger");
            return;
        }
        final ZoomPresenceHandler zoomPresenceHandler = zoomMessenger.getZoomPresenceHandler();
        if (zoomPresenceHandler == null) {
            LogHelper.error(TAG, "getPresence, cannot get zoomPresenceHandler");
            return;
        } else {
            if (zoomPresenceHandler.setPresence(p)) {
                if (isSnoozed()) {
                    snooze(0);
                }
                if (isDndEnabled()) {
                    disableDnd();
                }
                postPresence(p);
            }
        }
        logPresence(p);
    }

    /**
     * Uses the same rule as isOooPresenceEnabled, applied to the busy-state flag.
     */
    public boolean isBusyPresenceEnabled() {
        final ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            LogHelper.error(TAG, "isPresenceBusyEnabled, cannot get ZoomMessenger");
            return false;
        }
        return zoomMessenger.isEnableBusyPresenceState()
            && !zoomMessenger.isDisableInternalPresence();
    }

    /**
     * Rebuilds the schedule from the hour and minute of the history setting, or else from the
     * default of 17:00 to 09:00, which crosses midnight. Both Calendars start from the current
     * date and time with only the hour and minute replaced, so their seconds and milliseconds
     * carry over from now.
     */
    public void enableDnd() {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return;
        }

        final NotificationSettingMgr.DndSetting dndSettings = notificationSettingMgr.getDndSettings();

        if (dndSettings == null) {
            return;
        }

        dndSettings.setEnable(true);

        int startHour, startMinutes, endHour, endMinutes;
        NotificationSettingMgr.DndSetting hisSetting = notificationSettingMgr.getHistoryDNDSetting();

        if (hisSetting != null) {
            startHour = hisSetting.getStart().get(Calendar.HOUR_OF_DAY);
            startMinutes = hisSetting.getStart().get(Calendar.MINUTE);
            endHour = hisSetting.getEnd().get(Calendar.HOUR_OF_DAY);
            endMinutes = hisSetting.getEnd().get(Calendar.MINUTE);
        } else {
            startHour = 17;
            startMinutes = 0;
            endHour = 9;
            endMinutes = 0;
        }

        final Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(Calendar.HOUR_OF_DAY, startHour);
        calendarStart.set(Calendar.MINUTE, startMinutes);

        final Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.HOUR_OF_DAY, endHour);
        calendarEnd.set(Calendar.MINUTE, endMinutes);
        dndSettings.setEnd(calendarEnd);
        dndSettings.setStart(calendarStart);
        notificationSettingMgr.applyDndSettings(dndSettings);

        dndRange.setValue(Pair.create(calendarStart, calendarEnd));

        // Unlike the start and end setters, this path also publishes the enabled flag, before
        // computing the remaining time and restarting the timer.
        dndEnabled.setValue(true);
        dndRemaining.setValue(getDndRemaining());
        restartDndTimer();
    }

    /**
     * Stores the disabled flag, stops the countdown and still publishes a remaining time, which is
     * computed against the stored end even though DND is now off. DndTimer.onFinish and
     * setPresence both rely on this method.
     */
    public void disableDnd() {
        final NotificationSettingMgr notificationSettingMgr = MessengerNavigation.getInstance().getNotificationSettingMgr();
        if (notificationSettingMgr == null) {
            return;
        }

        final NotificationSettingMgr.DndSetting dndSettings = notificationSettingMgr.getDndSettings();
        if (dndSettings == null) {
            return;
        }

        dndSettings.setEnable(false);
        notificationSettingMgr.applyDndSettings(dndSettings);

        dndEnabled.setValue(false);
        if (dndTimer != null) {
            dndTimer.cancel();
            dndTimer = null;
        }
        dndRemaining.setValue(getDndRemaining());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters the same listener instances added in the constructor, so no callbacks reach
        // this view model after it is cleared.
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().removeListener(messengerListener);
        NotificationSettingUI.getInstance().removeListener(notificationListener);
        if (snoozeTimer != null) {
            snoozeTimer.cancel();
            snoozeTimer = null;
        }
        if (dndTimer != null) {
            dndTimer.cancel();
            dndTimer = null;
        }
    }

    private void logPresence(int p) {
        ZoomLogEventTracking.eventTrackSetPresence(p);
    }

    private void logPresenceChange(int p, int scs) {
        ZoomLogEventTracking.eventTrackPresenceChange(p, scs);
    }

    /**
     * The refresh methods let the UI seed or re-pull LiveData on demand, because nothing populates
     * these values until a callback or setter runs.
     */
    public void refreshPresence() {
        postPresence(getMyPresence());
    }

    public void refreshDndRemaining() {
        dndRemaining.setValue(getDndRemaining());
    }

    /**
     * The range is published only while DND is enabled. When it is disabled, observers keep the
     * previously published range.
     */
    public void refreshDndState() {
        final boolean isEnabled = isDndEnabled();
        dndEnabled.setValue(isEnabled);
        if (isEnabled) {
            dndRange.setValue(Pair.create(getDndStart(), getDndEnd()));
        }
    }

    public void refreshSnoozeLeft() {
        snoozeLeft.setValue(getSnoozeRemaining());
    }
}
