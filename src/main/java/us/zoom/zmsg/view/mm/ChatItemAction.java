/*
 * The entries of the emoji panel that are not emojis: add a custom emoji, open the custom emoji
 * settings.
 */
package us.zoom.zmsg.view.mm;

public enum ChatItemAction {
    CustomEmojiAdd,
    CustomEmojiSetting
}
