/*
 * Stands in for the chat engine's clock: the time the engine schedules by. It is the device clock
 * corrected by the offset to the server's clock the engine learned at sign-on (none here until the
 * server tells it).
 */
package us.zoom.zmsg.cmmlib;

public class CmmTime {

    /** Server clock minus device clock, in milliseconds. */
    private static volatile long sServerOffset;

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sServerOffset;
    }

}
