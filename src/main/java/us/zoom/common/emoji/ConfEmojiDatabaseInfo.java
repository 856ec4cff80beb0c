/*
 * Which emoji database the meeting uses: its category set, and whether custom emoji are on.
 */
package us.zoom.common.emoji;

public class ConfEmojiDatabaseInfo {

    /** The emoji set of the meeting's database. */
    public enum CategoryEnum {
        DEFAULT,
        MEETING_REACTIONS
    }

    public CategoryEnum category = CategoryEnum.DEFAULT;
    public boolean customEnabled;
}
