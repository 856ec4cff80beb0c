/*
 * Supplies VideoBoxNavigationProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.VideoBoxNavigationProvider;
import us.zoom.model.ServiceFactory;

public class VideoBoxNavigationProviderFactory implements ServiceFactory<VideoBoxNavigationProvider> {

    @Override
    public VideoBoxNavigationProvider newInstance() {
        return new VideoBoxNavigationProvider();
    }
}
