/*
 * Questions about people and groups answered from a messenger: who owns a group, and whether a
 * person belongs to my account. Without a messenger, a person or a group the answers are "no".
 */
package us.zoom.zmsg.ptapp;

import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZmMessengerHelper {

    /** The jid of the group's owner, or null for an unknown group. */
    @Nullable
    public static String getGroupOwner(@Nullable ZoomMessenger messenger, @Nullable String groupId) {
        ZoomGroup group = messenger == null ? null : messenger.getGroupById(groupId);
        return group == null ? null : group.getGroupOwner();
    }

    /** Whether the person with this jid belongs to the same account as me (me included). */
    public static boolean isSomeoneSameAccountWithMe(@Nullable ZoomMessenger messenger, @Nullable String jid) {
        if (messenger == null) {
            return false;
        }
        ZoomBuddy me = messenger.getMyself();
        ZoomBuddy buddy = messenger.getBuddyWithJID(jid);
        return me != null && buddy != null && me.getAccountId() != null && me.getAccountId().equals(buddy.getAccountId());
    }

    public static boolean amISameAccountWithGroupOwner(@Nullable ZoomMessenger messenger, @Nullable String groupId) {
        return isSomeoneSameAccountWithMe(messenger, getGroupOwner(messenger, groupId));
    }
}
