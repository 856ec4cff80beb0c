/*
 * Supplies VideoBoxFragmentContainerProvider objects through ServiceFactory, constructing a new one
 * per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.VideoBoxFragmentContainerProvider;
import us.zoom.model.ServiceFactory;

public class VideoBoxFragmentContainerProviderFactory implements ServiceFactory<VideoBoxFragmentContainerProvider> {

    @Override
    public VideoBoxFragmentContainerProvider newInstance() {
        return new VideoBoxFragmentContainerProvider();
    }
}
