/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.contacts;

public interface IContactsService {
    /** The cloud address book linked to the account: 0 none, 1 Google, 2 to 4 Outlook kinds. */
    int getCloudContactType();

    /** Whether the account lets contacts carry billing client codes. */
    boolean enableClientCode();
}
