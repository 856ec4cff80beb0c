/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.chat;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

import androidx.annotation.Nullable;

public interface IIMChatService {

    @Nullable
    ZoomMessenger getZoomMessenger();

    boolean hasZoomMessenger();

    /** Whether chat has been connected in this session at least once. */
    boolean hasEverConnected();
}
