/*
 * Supplies ZmClinicalNotesFragment.ZmClinicalNotesService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.clinical.notes.ui.ZmClinicalNotesFragment;
import us.zoom.model.ServiceFactory;

public class ZmClinicalNotesServicePathReplaceFactory implements ServiceFactory<ZmClinicalNotesFragment.ZmClinicalNotesService> {

    @Override
    public ZmClinicalNotesFragment.ZmClinicalNotesService newInstance() {
        return new ZmClinicalNotesFragment.ZmClinicalNotesService();
    }
}
