/*
 * Stops a direct share from starting while a clip is recorded: the block dialog with its message.
 */
package com.belrozo.videobox.dialog;

import us.zoom.videomeetings.R;

public class DirectShareBlockedByClipsDialog extends BusinessBlockDialog {

    @Override
    protected int getMessage() {
        return R.string.zm_direct_share_blocked_by_clips;
    }
}
