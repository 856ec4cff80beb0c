/*
 * Supplies MMChatsListFragment.MMChatsListPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import us.zoom.model.ServiceFactory;
import us.zoom.zimmsg.chatlist.MMChatsListFragment;

public class MMChatsListPathReplaceFactory implements ServiceFactory<MMChatsListFragment.MMChatsListPathReplaceService> {

    @Override
    public MMChatsListFragment.MMChatsListPathReplaceService newInstance() {
        return new MMChatsListFragment.MMChatsListPathReplaceService();
    }
}
