/*
 * Stands in for the native green-room (webinar backstage) manager: whether the meeting has a green
 * room and whether this client is joining or in it, as the engine sets them.
 */
package com.belrozo.videobox.confapp.gr;

public class GRMgr {

    private static final GRMgr sInstance = new GRMgr();

    private volatile boolean mGREnable;
    private volatile boolean mJoiningOrInGreenRoom;

    public static GRMgr getInstance() {
        return sInstance;
    }

    public boolean isGREnable() {
        return mGREnable;
    }

    public boolean isJoiningOrInGreenRoom() {
        return mJoiningOrInGreenRoom;
    }

}
