/*
 * The IM module's buddies as app models: a jid the engine knows gives its ZmBuddyMetaInfo, an
 * unknown jid gives null.
 */
package us.zoom.zimmsg.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class BuddyRepository {

    @NonNull
    private final ZimMsgModule module;

    BuddyRepository(@NonNull ZimMsgModule module) {
        this.module = module;
    }

    @Nullable
    public ZmBuddyMetaInfo getBuddyByJid(@Nullable String jid) {
        ZoomMessenger messenger = module.getZoomMessenger();
        return messenger == null ? null : ZmBuddyMetaInfo.fromZoomBuddy(messenger.getBuddyWithJID(jid), module);
    }
}
