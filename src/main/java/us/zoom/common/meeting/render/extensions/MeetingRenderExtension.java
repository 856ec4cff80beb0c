/*
 * The meeting events a render extension can react to; each does nothing unless the extension
 * overrides it. MeetingRenderEventDispatcher hands every one of them to its children.
 */
package us.zoom.common.meeting.render.extensions;

import com.belrozo.videobox.conference.model.data.UserInfoChangeEvent;
import com.belrozo.videobox.conference.model.data.UserStatusChangeEvent;
import com.belrozo.videobox.conference.model.data.ZmRenderChangeEvent;

/**
 * Receives meeting render events through empty default methods, so an implementer overrides only
 * the events it handles and ignores the rest. The events come in three kinds: meeting-wide notices
 * with no argument, per-user changes carrying a UserStatusChangeEvent or UserInfoChangeEvent, and
 * a general ZmRenderChangeEvent. A new method added here needs a default body too, or every
 * existing implementer stops compiling.
 */
public interface MeetingRenderExtension {

    default void onActiveVideoChanged() {
    }

    default void onAfterSwitchCamera() {
    }

    default void onAttentionWhitelistChanged() {
    }

    default void onAvatarPermissionChanged() {
    }

    default void onBeforeSwitchCamera() {
    }

    default void onNetworkRestrictionModeChanged() {
    }

    default void onPinStatusChanged() {
    }

    default void onSpotlightStatusChanged() {
    }

    default void onVideoFocusModeWhitelistChanged() {
    }

    default void onAudioStatusChanged() {
    }

    default void onNetworkStatusChanged() {
    }

    default void onPictureReady() {
    }

    default void onVideoStatusChanged() {
    }

    /**
     * These overload the no-argument status methods above, and Java treats them as distinct
     * methods. Overriding onAudioStatusChanged() does not catch calls to this version with an
     * event, so an implementer that wants both must override both.
     */
    default void onAudioStatusChanged(UserStatusChangeEvent event) {
    }

    default void onNetworkStatusChanged(UserStatusChangeEvent event) {
    }

    default void onPictureReady(UserStatusChangeEvent event) {
    }

    default void onVideoStatusChanged(UserStatusChangeEvent event) {
    }

    default void onNameChanged(UserInfoChangeEvent event) {
    }

    default void onNameTagChanged(UserInfoChangeEvent event) {
    }

    default void onSkintoneChanged(UserInfoChangeEvent event) {
    }

    default void onSmartNameTagModeChanged(UserInfoChangeEvent event) {
    }

    default void onSmartNameTagPositionChanged(UserInfoChangeEvent event) {
    }

    default void onSmartNameTagUserAvatarChanged(UserInfoChangeEvent event) {
    }

    default void onSmartNameTagUserChanged(UserInfoChangeEvent event) {
    }

    default void onSmartNameTagUserChangedInMultiStream(UserInfoChangeEvent event) {
    }

    default void onRenderEventChanged(ZmRenderChangeEvent event) {
    }
}
