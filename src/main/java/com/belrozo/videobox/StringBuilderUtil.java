/*
 * Appends a long and a separator to the builder, returning its whole contents.
 */
package com.belrozo.videobox;

public final class StringBuilderUtil {

    public static String buildString(StringBuilder sb, long value, char sep) {
        return sb.append(value).append(sep).toString();
    }
}
