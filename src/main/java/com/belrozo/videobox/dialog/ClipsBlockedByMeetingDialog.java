/*
 * Stops a clip from starting during a meeting: the block dialog with its message.
 */
package com.belrozo.videobox.dialog;

import us.zoom.videomeetings.R;

public class ClipsBlockedByMeetingDialog extends BusinessBlockDialog {

    @Override
    protected int getMessage() {
        return R.string.zm_clips_blocked_by_meeting;
    }
}
