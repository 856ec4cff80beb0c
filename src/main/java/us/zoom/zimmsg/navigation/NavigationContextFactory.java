/*
 * The navigation of the IM (team chat) module: one per process, made for ZimMsgModule.
 */
package us.zoom.zimmsg.navigation;

import androidx.annotation.NonNull;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.navigation.NavigationContext;

public class NavigationContextFactory extends NavigationContext {

    private static NavigationContextFactory sInstance;

    private NavigationContextFactory() {
        super(ZimMsgModule.getInstance());
    }

    @NonNull
    public static synchronized NavigationContextFactory getInstance() {
        if (sInstance == null) {
            sInstance = new NavigationContextFactory();
        }
        return sInstance;
    }
}
