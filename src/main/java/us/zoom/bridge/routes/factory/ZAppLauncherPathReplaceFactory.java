/*
 * Supplies ZappLauncherFragment.ZAppLauncherPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zapp.fragment.ZappLauncherFragment;

public class ZAppLauncherPathReplaceFactory implements ServiceFactory<ZappLauncherFragment.ZAppLauncherPathReplaceService> {

    @Override
    public ZappLauncherFragment.ZAppLauncherPathReplaceService newInstance() {
        return new ZappLauncherFragment.ZAppLauncherPathReplaceService();
    }
}
