/*
 * Supplies ZmClinicalNoteServiceImpl objects through ServiceFactory, building a new instance on
 * every newInstance call with no caching.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.clinical.notes.ZmClinicalNoteServiceImpl;
import us.zoom.model.ServiceFactory;

public class ZmClinicalNoteServiceFactory implements ServiceFactory<ZmClinicalNoteServiceImpl> {

    @Override
    public ZmClinicalNoteServiceImpl newInstance() {
        return new ZmClinicalNoteServiceImpl();
    }
}
