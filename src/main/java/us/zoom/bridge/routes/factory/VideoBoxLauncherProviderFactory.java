/*
 * Supplies VideoBoxLauncherProvider objects through ServiceFactory, constructing a new one per
 * newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.provider.launcher.VideoBoxLauncherProvider;
import us.zoom.model.ServiceFactory;

public class VideoBoxLauncherProviderFactory implements ServiceFactory<VideoBoxLauncherProvider> {

    @Override
    public VideoBoxLauncherProvider newInstance() {
        return new VideoBoxLauncherProvider();
    }
}
