/*
 * The business lines (processes) that exchange requests over the business-line messenger: the
 * platform (PT, the main app), the meeting and the clips process. A request names its sender and
 * receiver by ordinal, so every line shares this order.
 */
package us.zoom.component.blbase.blcore;

import androidx.annotation.NonNull;

public enum IZmBusinessLine {
    Platform,
    Meeting,
    Clips;

    /** The line's name for a log line, or "unknown(n)". */
    @NonNull
    public static String getNameByOrdinal(int ordinal) {
        IZmBusinessLine[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal].name() : "unknown(" + ordinal + ")";
    }

    @NonNull
    public static String nameOf(int ordinal) {
        return getNameByOrdinal(ordinal);
    }

    @NonNull
    public static String valueToString(int ordinal) {
        return getNameByOrdinal(ordinal);
    }
}
