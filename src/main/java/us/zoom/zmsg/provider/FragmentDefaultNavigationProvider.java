/*
 * Provider of IFragmentTrojanNavigationService: the bridge's services table registers it at
 * /bridge/service/fragmentDefaultShow, and FragmentDefaultNavigationProviderFactory makes it.
 */
package us.zoom.zmsg.provider;

import us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService;

public class FragmentDefaultNavigationProvider implements IFragmentTrojanNavigationService {
}
