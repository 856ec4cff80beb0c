/*
 * Supplies the nested ZClipsViewerEntryFragment.ZClipsViewerEntry through ServiceFactory; every
 * newInstance call constructs a new entry object, and the factory itself holds no state.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zclips.viewer.entrance.ZClipsViewerEntryFragment;

public class ZClipsViewerEntryFactory implements ServiceFactory<ZClipsViewerEntryFragment.ZClipsViewerEntry> {

    @Override
    public ZClipsViewerEntryFragment.ZClipsViewerEntry newInstance() {
        return new ZClipsViewerEntryFragment.ZClipsViewerEntry();
    }
}
