/*
 * Stops a meeting from starting while a clip is recorded: the block dialog with its message.
 */
package com.belrozo.videobox.dialog;

import us.zoom.videomeetings.R;

public class MeetingBlockedByClipsDialog extends BusinessBlockDialog {

    @Override
    protected int getMessage() {
        return R.string.zm_meeting_blocked_by_clips;
    }
}
