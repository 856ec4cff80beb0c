/*
 * Stand-in for the chat engine's group record: a group chat or a channel, its owner and the
 * properties the owner set.
 */
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.HashSet;
import java.util.Set;

public class ZoomGroup {

    @NonNull
    private final String groupId;
    @NonNull
    private final String ownerJid;
    /** A channel (room) rather than a plain group chat. */
    private final boolean room;
    /** The chat of a recurring meeting. */
    private boolean persistentMeetingGroup;
    /** An open channel of a shared space. */
    private boolean sharedSpaceOpenChannel;
    /** I may change the group's members and settings. */
    private boolean groupOperatorable;
    @Nullable
    private IMProtos.zGroupProperty groupProperty;
    /** Jids of the channel's admins besides its owner. */
    private final Set<String> admins = new HashSet<>();

    @Nullable
    private String groupName;
    private boolean isPublic;
    /** The signed-in user is a member. */
    private boolean amIInGroup;

    public ZoomGroup(@NonNull String groupId, @NonNull String ownerJid, boolean room) {
        this.groupId = groupId;
        this.ownerJid = ownerJid;
        this.room = room;
    }

    @NonNull
    public String getGroupID() {
        return groupId;
    }

    @NonNull
    public String getGroupOwner() {
        return ownerJid;
    }

    public boolean isRoom() {
        return room;
    }

    public boolean isPersistentMeetingGroup() {
        return persistentMeetingGroup;
    }

    public void setPersistentMeetingGroup(boolean persistentMeetingGroup) {
        this.persistentMeetingGroup = persistentMeetingGroup;
    }

    public boolean isSharedSpaceOpenChannel() {
        return sharedSpaceOpenChannel;
    }

    public boolean isGroupOperatorable() {
        return groupOperatorable;
    }

    @Nullable
    public IMProtos.zGroupProperty getGroupProperty() {
        return groupProperty;
    }

    public void setGroupProperty(@Nullable IMProtos.zGroupProperty groupProperty) {
        this.groupProperty = groupProperty;
    }

    public boolean isGroupAdmin(@Nullable String jid) {
        return jid != null && admins.contains(jid);
    }

    @Nullable
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(@Nullable String groupName) {
        this.groupName = groupName;
    }

    /** A channel anyone of the account may find and join. */
    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public boolean amIInGroup() {
        return amIInGroup;
    }

    public void setAmIInGroup(boolean amIInGroup) {
        this.amIInGroup = amIInGroup;
    }
}
