/*
 * Stands in for the avatar engine's device check: whether this device can render 3D avatars.
 * Not until the engine reports it.
 */
package us.zoom.component.businessline.meeting.utils;

public final class AvatarSupportUtils {

    public static final AvatarSupportUtils INSTANCE = new AvatarSupportUtils();

    private volatile boolean mSupported;

    private AvatarSupportUtils() {
    }

    public boolean is3DAvatarSupported() {
        return mSupported;
    }

}
