/*
 * Provider of IListenerAddOrRemoveService: the bridge's services table registers it at
 * /videobox/service/listenerAddOrRemove, and ListenerAddOrRemoveProviderFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.business.interfaces.IListenerAddOrRemoveService;

public class ListenerAddOrRemoveProvider implements IListenerAddOrRemoveService {
}
