/*
 * The IM (team chat) module: the chat application of the app. It owns the engine messenger of
 * the signed-in user and the hub its notifications reach the app through, and answers the
 * module-level questions about groups and buddies from that messenger. One per process.
 */
package us.zoom.zimmsg.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.msgapp.model.ChatOption;
import us.zoom.zmsg.ptapp.ZoomMessengerUI;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZimMsgModule implements MessageApp {

    private static final ZimMsgModule sInstance = new ZimMsgModule();

    @NonNull
    private final ZoomMessengerUI messengerUI = new ZoomMessengerUI();
    @NonNull
    private final ZoomMessenger zoomMessenger = new ZoomMessenger(this, messengerUI);
    @NonNull
    private final BuddyRepository buddyRepository = new BuddyRepository(this);
    @NonNull
    private final BuddyListenerMgr buddyListener = new BuddyListenerMgr();

    @NonNull
    public static ZimMsgModule getInstance() {
        return sInstance;
    }

    @Nullable
    @Override
    public ZoomMessenger getZoomMessenger() {
        return zoomMessenger;
    }

    /**
     * The engine's app service of the chat module, whose clock (CmmTime) the chat code schedules
     * by: the messenger, while there is one.
     */
    @Nullable
    public ZoomMessenger getZoomAppService() {
        return getZoomMessenger();
    }

    /** Whether this user may chat with the person: known, not pending and not blocked by an information barrier. */
    public boolean isBuddyCanChat(@Nullable String jid) {
        ZoomMessenger messenger = getZoomMessenger();
        ZoomBuddy buddy = messenger == null ? null : messenger.getBuddyWithJID(jid);
        return buddy != null && !buddy.isPending() && !buddy.isIMBlockedByIB();
    }

    @Override
    public boolean hasZoomMessenger() {
        return getZoomMessenger() != null;
    }

    @NonNull
    @Override
    public ZoomMessengerUI getMessengerUIListenerMgr() {
        return messengerUI;
    }

    @NonNull
    public BuddyRepository getBuddyRepository() {
        return buddyRepository;
    }

    /** The hub told when a buddy is added. */
    @NonNull
    public BuddyListenerMgr getBuddyListener() {
        return buddyListener;
    }

    /** Whether I belong to the same account (organisation) as the owner of the group. */
    public boolean amISameOrgWithOwner(@Nullable String groupId) {
        ZoomGroup group = zoomMessenger.getGroupById(groupId);
        ZoomBuddy me = zoomMessenger.getMyself();
        if (group == null || me == null || me.getAccountId() == null) {
            return false;
        }
        ZoomBuddy owner = zoomMessenger.getBuddyWithJID(group.getGroupOwner());
        return owner != null && me.getAccountId().equals(owner.getAccountId());
    }

    /** Whether I own the channel or am one of its admins. */
    public boolean isChannelOwnerOrSubAdmin(@Nullable String groupId) {
        ZoomGroup group = zoomMessenger.getGroupById(groupId);
        ZoomBuddy me = zoomMessenger.getMyself();
        return group != null && me != null
                && (me.getJid().equals(group.getGroupOwner()) || group.isGroupAdmin(me.getJid()));
    }

    /** The module's chat options, which answer per session. */
    @NonNull
    public ChatOption getChatOptionManager() {
        return ZimMsgOptions.getInstance();
    }
}
