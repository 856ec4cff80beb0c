/*
 * Supplies IMThreadsFragment.IMThreadsPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.chats.IMThreadsFragment;

public class IMThreadsPathReplaceFactory implements ServiceFactory<IMThreadsFragment.IMThreadsPathReplaceService> {

    @Override
    public IMThreadsFragment.IMThreadsPathReplaceService newInstance() {
        return new IMThreadsFragment.IMThreadsPathReplaceService();
    }
}
