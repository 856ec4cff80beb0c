/*
 * Container that fans every meeting render event out to its child extensions. Each callback walks
 * mChildrenSet in the set's own iteration order and forwards the same call, with the same event
 * object, to children that implement MeetingRenderExtension; other children are skipped. A child
 * that is itself a dispatcher forwards again, so one call reaches the whole nested tree. Nothing
 * is caught, so an exception from one child stops delivery to the children after it.
 */
package us.zoom.common.meeting.render.extensions;

import com.belrozo.videobox.conference.model.data.UserInfoChangeEvent;
import com.belrozo.videobox.conference.model.data.UserStatusChangeEvent;
import com.belrozo.videobox.conference.model.data.ZmRenderChangeEvent;

import java.util.Iterator;

import us.zoom.common.render.extensions.RenderExtension;
import us.zoom.common.render.extensions.RenderExtensionContainer;

public abstract class MeetingRenderEventDispatcher extends RenderExtensionContainer implements MeetingRenderExtension {
    /**
     * Carries no payload; children get only the notification, with any detail left for them to
     * look up.
     */
    @Override
    public void onActiveVideoChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            // The instanceof check also skips null entries, since instanceof is false for null.
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onActiveVideoChanged();
            }
        }
    }

    /**
     * Forwarded independently of onBeforeSwitchCamera; the dispatcher does not enforce the
     * before/after order and relays calls as the caller makes them.
     */
    @Override
    public void onAfterSwitchCamera() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onAfterSwitchCamera();
            }
        }
    }

    /**
     * Like every callback here it returns nothing and records no state, so a child added later
     * never receives a missed whitelist change.
     */
    @Override
    public void onAttentionWhitelistChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onAttentionWhitelistChanged();
            }
        }
    }

    /**
     * The event instance is shared by all children in turn, so any change one child makes to it is
     * visible to those after it.
     */
    @Override
    public void onAudioStatusChanged(UserStatusChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onAudioStatusChanged(event);
            }
        }
    }

    /**
     * No permission value travels with this call; children see only that it changed.
     */
    @Override
    public void onAvatarPermissionChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onAvatarPermissionChanged();
            }
        }
    }

    /**
     * Children see this before onAfterSwitchCamera only if the caller fires them in that order.
     */
    @Override
    public void onBeforeSwitchCamera() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onBeforeSwitchCamera();
            }
        }
    }

    /**
     * Name and name-tag changes are separate callbacks; each is forwarded only to the child's
     * method of the same name, so a child handling both overrides both.
     */
    @Override
    public void onNameChanged(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onNameChanged(event);
            }
        }
    }

    /**
     * The UserInfoChangeEvent reaches children unchanged; the dispatcher never reads it.
     */
    @Override
    public void onNameTagChanged(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onNameTagChanged(event);
            }
        }
    }

    /**
     * Separate from onNetworkStatusChanged: restriction-mode changes are never forwarded as status
     * changes or the other way round.
     */
    @Override
    public void onNetworkRestrictionModeChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onNetworkRestrictionModeChanged();
            }
        }
    }

    /**
     * Forwards only to the event overload; the no-argument onNetworkStatusChanged below is a
     * distinct path.
     */
    @Override
    public void onNetworkStatusChanged(UserStatusChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onNetworkStatusChanged(event);
            }
        }
    }

    /**
     * Children receive the UserStatusChangeEvent exactly as passed, including null.
     */
    @Override
    public void onPictureReady(UserStatusChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onPictureReady(event);
            }
        }
    }

    /**
     * Pin and spotlight changes both carry no payload and are relayed the same way.
     */
    @Override
    public void onPinStatusChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onPinStatusChanged();
            }
        }
    }

    /**
     * The dispatcher does not filter by the event's contents, so every meeting child sees every
     * such render change.
     */
    @Override
    public void onRenderEventChanged(ZmRenderChangeEvent zmRenderChangeEvent) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onRenderEventChanged(zmRenderChangeEvent);
            }
        }
    }

    /**
     * Relayed like the name events; skin tone data stays inside the event object.
     */
    @Override
    public void onSkintoneChanged(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onSkintoneChanged(event);
            }
        }
    }

    /**
     * Each smart name tag callback below maps one to one onto the child's method of the same name,
     * and none triggers another.
     */
    @Override
    public void onSmartNameTagModeChanged(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onSmartNameTagModeChanged(event);
            }
        }
    }

    /**
     * Position changes arrive separately from mode changes, so a child may see either without the
     * other.
     */
    @Override
    public void onSmartNameTagPositionChanged(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onSmartNameTagPositionChanged(event);
            }
        }
    }

    /**
     * Avatar updates for the smart name tag user follow the same single-pass relay.
     */
    @Override
    public void onSmartNameTagUserAvatarChanged(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onSmartNameTagUserAvatarChanged(event);
            }
        }
    }

    /**
     * This is the single-stream user change; the multi-stream variant below goes only to its own
     * method.
     */
    @Override
    public void onSmartNameTagUserChanged(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onSmartNameTagUserChanged(event);
            }
        }
    }

    /**
     * Kept distinct from onSmartNameTagUserChanged, so children that handle both layouts override
     * both.
     */
    @Override
    public void onSmartNameTagUserChangedInMultiStream(UserInfoChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onSmartNameTagUserChangedInMultiStream(event);
            }
        }
    }

    /**
     * Forwarded without payload, like pin changes.
     */
    @Override
    public void onSpotlightStatusChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onSpotlightStatusChanged();
            }
        }
    }

    /**
     * Mirrors onAttentionWhitelistChanged for the video focus mode whitelist.
     */
    @Override
    public void onVideoFocusModeWhitelistChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onVideoFocusModeWhitelistChanged();
            }
        }
    }

    /**
     * Event form of video status; it pairs with the no-argument onVideoStatusChanged at the end.
     */
    @Override
    public void onVideoStatusChanged(UserStatusChangeEvent event) {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onVideoStatusChanged(event);
            }
        }
    }

    /**
     * The no-argument overloads of audio, network, picture and video status never call the event
     * forms, and the reverse also holds, so each overload reaches children separately.
     */
    @Override
    public void onAudioStatusChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onAudioStatusChanged();
            }
        }
    }

    /**
     * Reaches children through their no-argument onNetworkStatusChanged only.
     */
    @Override
    public void onNetworkStatusChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onNetworkStatusChanged();
            }
        }
    }

    /**
     * Same relay as onPictureReady(event), but with no event for children to inspect.
     */
    @Override
    public void onPictureReady() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onPictureReady();
            }
        }
    }

    /**
     * Last of the no-argument status relays; like all of them it iterates the whole set on every
     * call.
     */
    @Override
    public void onVideoStatusChanged() {
        Iterator<RenderExtension> iterator = mChildrenSet.iterator();
        while (iterator.hasNext()) {
            RenderExtension next = iterator.next();
            if (next instanceof MeetingRenderExtension) {
                ((MeetingRenderExtension) next).onVideoStatusChanged();
            }
        }
    }
}
