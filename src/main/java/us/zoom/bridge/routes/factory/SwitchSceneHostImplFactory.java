/*
 * Supplies SwitchSceneHostImpl objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.conference.service.SwitchSceneHostImpl;
import us.zoom.model.ServiceFactory;

public class SwitchSceneHostImplFactory implements ServiceFactory<SwitchSceneHostImpl> {

    @Override
    public SwitchSceneHostImpl newInstance() {
        return new SwitchSceneHostImpl();
    }
}
