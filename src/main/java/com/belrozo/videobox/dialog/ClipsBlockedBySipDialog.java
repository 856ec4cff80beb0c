/*
 * Stops a clip from starting during a call: the block dialog with its message.
 */
package com.belrozo.videobox.dialog;

import us.zoom.videomeetings.R;

public class ClipsBlockedBySipDialog extends BusinessBlockDialog {

    @Override
    protected int getMessage() {
        return R.string.zm_clips_blocked_by_sip;
    }
}
