/*
 * Chat model GroupAction. The services table registers its nested provider under
 * ObjectInputStreamResolveClassService.
 */
package us.zoom.zmsg.model;

import com.belrozo.videobox.ObjectInputStreamResolveClassService;

public class GroupAction {

    /** Action types: 3 is members added to the group (the user joined it). */
    public static final int ACTION_ADD_BUDDIES = 3;

    private final int actionType;
    private final String groupId;
    /** For a failed add: how many members the group may have at most; 0 when no limit applies. */
    private final int maxAllowed;

    public GroupAction(int actionType, String groupId, int maxAllowed) {
        this.actionType = actionType;
        this.groupId = groupId;
        this.maxAllowed = maxAllowed;
    }

    public int getActionType() {
        return actionType;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getMaxAllowed() {
        return maxAllowed;
    }

    /**
     * Provider registered under ObjectInputStreamResolveClassService at
     * /zmsg_common/service/groupActionResolveClass; GroupActionResolveClassProviderFactory makes
     * it.
     */
    public static class GroupActionResolveClassProvider implements ObjectInputStreamResolveClassService {
    }
}
