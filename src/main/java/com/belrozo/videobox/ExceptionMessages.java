/*
 * Appends an exception's message to a builder and returns the builder's full text.
 */
package com.belrozo.videobox;

public final class ExceptionMessages {
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        return sb.append(e.getMessage()).toString();
    }
}
