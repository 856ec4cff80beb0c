/*
 * Negative integer constants marking invalid, pending and failed status values.
 */
package com.belrozo.videobox;

public interface StatusCodes {
    int STATUS_INVALID = -1;
    int STATUS_PENDING = -2;
    int STATUS_FAILED = -3;
}
