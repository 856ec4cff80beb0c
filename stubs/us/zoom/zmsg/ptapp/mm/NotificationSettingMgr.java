/*
 * Stands in for the chat engine's notification settings: the three "block all" values (who notifies,
 * 1 all / 2 private and mentions / 3 nothing; the second, mobile's own level; and when, 1 instantly /
 * 2 only when idle), as the engine keeps them; and the do-not-disturb window and the snooze, whose
 * changes the engine reports through NotificationSettingUI, on the main thread, after the call.
 */
package us.zoom.zmsg.ptapp.mm;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import us.zoom.zmsg.ptapp.NotificationSettingUI;

public class NotificationSettingMgr {

    private final int[] mBlockAll = {1, 1, 1};
    private boolean keepAllUnreadChannelOnTop;

    @Nullable
    public synchronized int[] getBlockAllSettings() {
        return mBlockAll.clone();
    }

    public synchronized boolean applyBlockAllSettings(int who, int mobile, int when) {
        mBlockAll[0] = who;
        mBlockAll[1] = mobile;
        mBlockAll[2] = when;
        return true;
    }

    /** Whether every unread chat stays at the top of the chat list. */
    public synchronized boolean keepAllUnreadChannelOnTop() {
        return keepAllUnreadChannelOnTop;
    }

    public synchronized void setKeepAllUnreadChannelOnTop(boolean keep) {
        keepAllUnreadChannelOnTop = keep;
    }

    /** A do-not-disturb window: whether it is on, and its daily start and end. */
    public static class DndSetting {
        private boolean enable;
        @Nullable
        private Calendar start;
        @Nullable
        private Calendar end;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        @Nullable
        public Calendar getStart() {
            return start;
        }

        public void setStart(@Nullable Calendar start) {
            this.start = start;
        }

        @Nullable
        public Calendar getEnd() {
            return end;
        }

        public void setEnd(@Nullable Calendar end) {
            this.end = end;
        }

        @NonNull
        DndSetting copy() {
            DndSetting copy = new DndSetting();
            copy.enable = enable;
            copy.start = start == null ? null : (Calendar) start.clone();
            copy.end = end == null ? null : (Calendar) end.clone();
            return copy;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NonNull
    private DndSetting dndSetting = new DndSetting();
    /** The last window that was switched on, offered again when DND is next turned on. */
    @Nullable
    private DndSetting historyDndSetting;
    /** Snooze: its length in minutes, its start and its end (epoch milliseconds). */
    private final long[] snooze = new long[3];

    /** A copy of the current window, to change and hand back with applyDndSettings. */
    @NonNull
    public synchronized DndSetting getDndSettings() {
        return dndSetting.copy();
    }

    @Nullable
    public synchronized DndSetting getHistoryDNDSetting() {
        return historyDndSetting == null ? null : historyDndSetting.copy();
    }

    public synchronized boolean applyDndSettings(@NonNull DndSetting setting) {
        dndSetting = setting.copy();
        if (setting.isEnable() && setting.getStart() != null && setting.getEnd() != null) {
            historyDndSetting = setting.copy();
        }
        mainHandler.post(() -> NotificationSettingUI.getInstance().OnDNDSettingsUpdated());
        return true;
    }

    @NonNull
    public synchronized long[] getSnoozeSettings() {
        return snooze.clone();
    }

    public synchronized boolean applySnoozeSettings(long minutes, long start, long end) {
        snooze[0] = minutes;
        snooze[1] = start;
        snooze[2] = end;
        mainHandler.post(() -> NotificationSettingUI.getInstance().OnSnoozeSettingsUpdated());
        return true;
    }

    /** The language chat messages are translated into; null when not chosen. */
    @Nullable
    private String mTargetLanguage;

    @Nullable
    public synchronized String getTargetLanguage() {
        return mTargetLanguage;
    }

    public synchronized void setTargetLanguage(@Nullable String language) {
        mTargetLanguage = language;
    }
}
