/*
 * Looks up buddy meta info by jid in the ZimMsgModule buddy repository, which decides what an
 * unknown jid yields.
 */
package com.belrozo.videobox;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;

public final class BuddyUtils {
    public static ZmBuddyMetaInfo getBuddyMetaInfoByJid(String str) {
        return ZimMsgModule.getInstance().getBuddyRepository().getBuddyByJid(str);
    }
}
