/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.chat;

public interface IMeetingChatService {

    /** The chat's handler of the organization's custom emoji. */
    Object getCustomEmojiHandler();

    /** Whether custom emoji are on in the meeting's chat. */
    boolean isCustomEmojiEnable();
}
