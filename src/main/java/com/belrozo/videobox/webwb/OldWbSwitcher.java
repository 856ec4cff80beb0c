/*
 * Remembers whether the user chose to go back to the classic whiteboard in this meeting.
 */
package com.belrozo.videobox.webwb;

public class OldWbSwitcher {

    private volatile boolean mOpenOldWb;

    public boolean isOpenOldWb() {
        return mOpenOldWb;
    }

    public void setOpenOldWb(boolean open) {
        mOpenOldWb = open;
    }
}
