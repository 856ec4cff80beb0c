/*
 * Stand-in for the contacts engine's application front (a native app object in the product): it
 * hands out the cloud-contacts integration helper of the IM module's messenger.
 */
package us.zoom.zcontacts;

import androidx.annotation.Nullable;

import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelper;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZmContactApp {

    private static final ZmContactApp sInstance = new ZmContactApp();

    @Nullable
    private ContactsIntegrationServiceHelper helper;

    public static ZmContactApp getInstance() {
        return sInstance;
    }

    @Nullable
    public synchronized ContactsIntegrationServiceHelper getContactsIntegrationServiceHelper() {
        if (helper == null) {
            ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
            if (messenger != null) {
                helper = new ContactsIntegrationServiceHelper(messenger);
            }
        }
        return helper;
    }

    private final PTBuddyHelper mPTBuddyHelper = new PTBuddyHelper();

    /** The PT process's buddy list. */
    public PTBuddyHelper getPTBuddyHelper() {
        return mPTBuddyHelper;
    }
}
