/*
 * Provider of INavigationExecutorForMobile: the bridge's services table registers it at
 * /zmsg/service/navigationExecutorForMobile, and NavigationExecutorForMobileFactory makes it.
 */
package com.belrozo.videobox.provider;

import us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile;

public class NavigationExecutorForMobile implements INavigationExecutorForMobile {
}
