/*
 * Supplies ZoomDocsPtFragment.ZoomDocsPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.docs.ui.pt.ZoomDocsPtFragment;
import us.zoom.model.ServiceFactory;

public class ZoomDocsPathReplaceFactory implements ServiceFactory<ZoomDocsPtFragment.ZoomDocsPathReplaceService> {

    @Override
    public ZoomDocsPtFragment.ZoomDocsPathReplaceService newInstance() {
        return new ZoomDocsPtFragment.ZoomDocsPathReplaceService();
    }
}
