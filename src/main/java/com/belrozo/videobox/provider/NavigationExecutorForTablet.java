/*
 * Provider of INavigationExecutorForTablet: the bridge's services table registers it at
 * /zmsg/service/navigationExecutorForTablet, and NavigationExecutorForTabletFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet;

public class NavigationExecutorForTablet implements INavigationExecutorForTablet {
}
