/*
 * Stands in for the native participant list of one conference instance: users by node id, and
 * which of them is this client. The engine adds users as they join.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class CmmUserList {

    private final Map<Long, CmmUser> mUsers = new LinkedHashMap<>();

    /** Node id of this client's own user; 0 until it has joined. */
    private long mMyselfId;

    public synchronized void addUser(CmmUser user) {
        mUsers.put(user.getNodeId(), user);
    }

    /** Adds this client's own user. */
    public synchronized void setMyself(CmmUser user) {
        addUser(user);
        mMyselfId = user.getNodeId();
    }

    @Nullable
    public synchronized CmmUser getUserById(long userId) {
        return mUsers.get(userId);
    }

    public synchronized int getUserCount() {
        return mUsers.size();
    }

    @Nullable
    public synchronized CmmUser getMyself() {
        return mUsers.get(mMyselfId);
    }

    public synchronized java.util.List<CmmUser> getAllUsers() {
        return new java.util.ArrayList<>(mUsers.values());
    }

    /** Whether this client's own user is shown as the host. */
    public synchronized boolean isMySelfDisplayAsHost() {
        CmmUser myself = getMyself();
        return myself != null && myself.isHost();
    }
}
