/*
 * Supplies IMClientShortcutsControlFactory objects through ServiceFactory, constructing a new one
 * per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.provider.composebox.IMClientShortcutsControlFactory;

public class IMClientShortcutsControlFactoryFactory implements ServiceFactory<IMClientShortcutsControlFactory> {

    @Override
    public IMClientShortcutsControlFactory newInstance() {
        return new IMClientShortcutsControlFactory();
    }
}
