/*
 * Provider of ISessionCommunicationService: the bridge's services table registers it at
 * /zmsg/service/sessionCommunication, and SessionCommunicationProviderFactory makes it.
 */
package us.zoom.zmsg.provider;

import us.zoom.zmsg.sessionaction.ISessionCommunicationService;

public class SessionCommunicationProvider implements ISessionCommunicationService {
}
