/*
 * Supplies IMMeetingFragment.IMMeetingPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.fragment.IMMeetingFragment;
import us.zoom.model.ServiceFactory;

public class IMMeetingPathReplaceFactory implements ServiceFactory<IMMeetingFragment.IMMeetingPathReplaceService> {

    @Override
    public IMMeetingFragment.IMMeetingPathReplaceService newInstance() {
        return new IMMeetingFragment.IMMeetingPathReplaceService();
    }
}
