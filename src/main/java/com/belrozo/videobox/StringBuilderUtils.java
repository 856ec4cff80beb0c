/*
 * Appends its five arguments in order to a new StringBuilder and returns it unfinished, so callers
 * can keep appending: for example, ("a", 1, "b", 2, "c") gives "a1b2c".
 */
package com.belrozo.videobox;

public final class StringBuilderUtils {
    public static StringBuilder buildLogMessage(String msg, int startRequest, String rspCount, int pageIndex, String alarmStr) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(startRequest);
        sb.append(rspCount);
        sb.append(pageIndex);
        sb.append(alarmStr);
        return sb;
    }
}
