/*
 * Supplies IMCommentsFragment.IMCommentsPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.fragment.IMCommentsFragment;

public class IMCommentsPathReplaceFactory implements ServiceFactory<IMCommentsFragment.IMCommentsPathReplaceService> {

    @Override
    public IMCommentsFragment.IMCommentsPathReplaceService newInstance() {
        return new IMCommentsFragment.IMCommentsPathReplaceService();
    }
}
