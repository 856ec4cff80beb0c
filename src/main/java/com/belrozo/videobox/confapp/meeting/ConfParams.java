/*
 * The options an SDK host passes for a meeting's UI; each is off unless the host sets it.
 */
package com.belrozo.videobox.confapp.meeting;

public class ConfParams {

    /** The host hides the share button of the meeting toolbar. */
    private boolean mShareButtonDisabled;

    public boolean isShareButtonDisabled() {
        return mShareButtonDisabled;
    }

    public void setShareButtonDisabled(boolean disabled) {
        mShareButtonDisabled = disabled;
    }
}
