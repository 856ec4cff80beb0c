/*
 * Lists the video effects choices that ask for confirmation, and each one carries the string
 * resource used as its title.
 */
package us.zoom.feature.videoeffects.ui

import us.zoom.videomeetings.R

/**
 * Sealed, so a when over these four options can cover them all without an else branch.
 */
sealed class ZmVideoEffectsConfirmOption(val titleResId: Int) {

    object ApplyAvatarToAll : ZmVideoEffectsConfirmOption(R.string.zm_video_effects_apply_avatar_to_all_meeting_428914)

    object ApplyFilterToAll : ZmVideoEffectsConfirmOption(R.string.zm_video_effects_apply_filter_to_all_meeting_428914)

    object ApplyBackgroundToAll : ZmVideoEffectsConfirmOption(R.string.zm_video_effects_apply_background_to_all_meeting_428914)

    object MirrorMyVideo : ZmVideoEffectsConfirmOption(R.string.zm_video_effects_mirror_my_video_210764)

}
