/*
 * Sorts session status entries: pinned items first, then entries with a positive type, then those
 * with a positive priority, and last either an activity order or a detailed status order, chosen
 * by keepUnreadOnTop. The flag is fixed at construction, from an explicit override or from the
 * notification settings, and equals and hashCode depend on it alone.
 */
package us.zoom.zmsg.model;

import java.util.Comparator;
import java.util.Objects;

import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;
import us.zoom.zmsg.view.mm.PinnedItem;

public class SessionComparator implements Comparator<MessageStatus> {
    /**
     * False unless forced on or enabled in the notification settings; when true, compareDetailed
     * is used instead of compareByActivity.
     */
    private boolean keepUnreadOnTop;

    public SessionComparator(NavigationContext navigationContext) {
        this(navigationContext, false);
    }

    /**
     * Muted entries that are not self always sort after the rest, before activity is compared.
     */
    public int compareByActivity(MessageStatus messageStatus, MessageStatus messageStatus2) {
        int compareMutedReversed = compareMutedReversed(messageStatus.isMuted() && !messageStatus.isSelf(), messageStatus2.isMuted() && !messageStatus2.isSelf());
        if (compareMutedReversed != 0) {
            return compareMutedReversed;
        }
        // Each side's sort value is the larger of its row id and timestamp, newest first: row id
        // 500 with timestamp 300 gives 500, which sorts ahead of an entry whose larger value is
        // 400.
        return compareTimestamps(Math.max(messageStatus.getRowId(), messageStatus.getTimeStamp()), Math.max(messageStatus2.getRowId(), messageStatus2.getTimeStamp()));
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparators with the same flag produce the same ordering, so they compare equal.
        if (obj != null && getClass() == obj.getClass()) {
            return this.keepUnreadOnTop == ((SessionComparator) obj).keepUnreadOnTop;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(this.keepUnreadOnTop));
    }

    public SessionComparator(NavigationContext navigationContext, boolean forceUnreadOnTop) {
        if (forceUnreadOnTop) {
            this.keepUnreadOnTop = true;
            return;
        }
        NotificationSettingMgr settingMgr = navigationContext.getNotificationSettingMgr();
        // With no settings manager the flag stays false.
        if (settingMgr != null) {
            this.keepUnreadOnTop = settingMgr.keepAllUnreadChannelOnTop();
        }
    }

    public int compareDetailed(MessageStatus messageStatus, MessageStatus messageStatus2) {
        int compareMutedReversed = compareMutedReversed(messageStatus.isMuted() && !messageStatus.isSelf(), messageStatus2.isMuted() && !messageStatus2.isSelf());
        if (compareMutedReversed != 0) {
            return compareMutedReversed;
        }
        int status = messageStatus.getStatus();
        int status2 = messageStatus2.getStatus();
        // A positive status sorts ahead of zero or negative; when both statuses are nonzero, the
        // newer timestamp wins.
        int compareCounts = compareCounts(status, status2);
        if (compareCounts != 0) {
            return compareCounts;
        }
        if (status != 0 && status2 != 0) {
            return compareTimestamps(messageStatus.getTimeStamp(), messageStatus2.getTimeStamp());
        }
        // When either status is zero, self entries go first, and two self entries compare by row
        // id, newest first.
        int compareMuted = compareMuted(messageStatus.isSelf(), messageStatus2.isSelf());
        return compareMuted != 0 ? compareMuted : (messageStatus.isSelf() && messageStatus2.isSelf()) ? compareTimestamps(messageStatus.getRowId(), messageStatus2.getRowId()) : compareTimestamps(messageStatus.getTimeStamp(), messageStatus2.getTimeStamp());
    }

    @Override // java.util.Comparator
    public int compare(MessageStatus messageStatus, MessageStatus messageStatus2) {
        if (messageStatus == messageStatus2) {
            return 0;
        }
        boolean firstPinned = messageStatus instanceof PinnedItem;
        if (firstPinned && !(messageStatus2 instanceof PinnedItem)) {
            return -1;
        }
        if (!firstPinned && (messageStatus2 instanceof PinnedItem)) {
            return 1;
        }
        if (messageStatus instanceof PinnedItem) {
            if (messageStatus2 instanceof PinnedItem) {
                long timeStamp = messageStatus.getTimeStamp();
                long timeStamp2 = messageStatus2.getTimeStamp();
                if (timeStamp < timeStamp2) {
                    return -1;
                }
                // Two pinned items sort by ascending timestamp, oldest first, unlike the
                // descending order used everywhere else.
                return timeStamp > timeStamp2 ? 1 : 0;
            }
        }
        int compareCounts = compareCounts(messageStatus.getType(), messageStatus2.getType());
        if (compareCounts != 0) {
            return compareCounts;
        }
        int compareCounts2 = compareCounts(messageStatus.getPriority(), messageStatus2.getPriority());
        if (compareCounts2 != 0) {
            return compareCounts2;
        }
        return this.keepUnreadOnTop ? compareDetailed(messageStatus, messageStatus2) : compareByActivity(messageStatus, messageStatus2);
    }

    /**
     * Positive values sort before zero or negative ones, and two positives or two non-positives
     * tie. Example: (3, 0) gives -1, (2, 5) gives 0 and (0, 4) gives 1.
     */
    private int compareCounts(int first, int second) {
        if (first > 0 && second <= 0) {
            return -1;
        }
        return (first > 0 || second <= 0) ? 0 : 1;
    }

    /**
     * Descending: the larger value sorts first.
     */
    private int compareTimestamps(long first, long second) {
        if (first > second) {
            return -1;
        }
        if (first < second) {
            return 1;
        }
        return 0;
    }

    /**
     * True sorts before false; used with isSelf, so self entries go first.
     */
    private int compareMuted(boolean first, boolean second) {
        if (first && !second) {
            return -1;
        }
        return (first || !second) ? 0 : 1;
    }

    /**
     * False sorts before true, so muted entries go last.
     */
    private int compareMutedReversed(boolean first, boolean second) {
        if (first && !second) {
            return 1;
        }
        return (first || !second) ? 0 : -1;
    }
}
