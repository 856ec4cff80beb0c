/*
 * Stands in for the PT engine's meeting helper, the engine's entry for meeting actions started from
 * the main process. The conference app hands out one.
 */
package com.belrozo.videobox.ptapp;

public class MeetingHelper {

    /** Call-outs to room systems made, each "address deviceType callType". */
    private final java.util.List<String> mRoomCallOuts = new java.util.ArrayList<>();

    /** Calls a room system (an H.323 or SIP device) into the meeting; false without an address. */
    public synchronized boolean callOutRoomSystem(String address, int deviceType, int callType) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        mRoomCallOuts.add(address + " " + deviceType + " " + callType);
        return true;
    }

    public synchronized java.util.List<String> getRoomCallOuts() {
        return new java.util.ArrayList<>(mRoomCallOuts);
    }
}
