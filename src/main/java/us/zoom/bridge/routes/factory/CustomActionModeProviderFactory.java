/*
 * Supplies CustomActionModeProvider objects through ServiceFactory; newInstance builds a fresh
 * provider on every call and keeps no reference.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zmsg.richtext.CustomActionModeProvider;

public class CustomActionModeProviderFactory implements ServiceFactory<CustomActionModeProvider> {

    @Override
    public CustomActionModeProvider newInstance() {
        return new CustomActionModeProvider();
    }
}
