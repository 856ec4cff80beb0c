/*
 * Provider of IContactsService: the bridge's services table registers it at
 * /videbox/IContactsService, and ZmContactsServiceFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.module.api.contacts.IContactsService;
import us.zoom.zcontacts.ZmContactApp;
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelper;

/**
 * Both answers fetch the contact app's integration helper again on each call; when there is none,
 * they answer 0 and false instead of failing.
 */
public class ZmContactsServiceImpl implements IContactsService {

    @Override
    public int getCloudContactType() {
        ContactsIntegrationServiceHelper helper = ZmContactApp.getInstance().getContactsIntegrationServiceHelper();
        // The helper's service type is passed through unchanged; 0 stands only for the no-helper
        // case here.
        return helper == null ? 0 : helper.getServiceType();
    }

    @Override
    public boolean enableClientCode() {
        ContactsIntegrationServiceHelper helper = ZmContactApp.getInstance().getContactsIntegrationServiceHelper();
        // Short-circuits, so a missing helper gives false without calling it.
        return helper != null && helper.isClientCodeEnabled();
    }
}
