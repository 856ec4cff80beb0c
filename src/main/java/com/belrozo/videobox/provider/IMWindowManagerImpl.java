/*
 * Provider of PageWindowManager: the bridge's services table registers it at
 * /videobox/service/IMWindowManager, and IMWindowManagerImplFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.bridge.core.interfaces.service.PageWindowManager;

public class IMWindowManagerImpl implements PageWindowManager {
}
