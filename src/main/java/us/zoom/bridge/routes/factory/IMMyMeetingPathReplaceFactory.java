/*
 * Supplies IMMyMeetingsFragment.IMMyMeetingPathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.fragment.IMMyMeetingsFragment;
import us.zoom.model.ServiceFactory;

public class IMMyMeetingPathReplaceFactory implements ServiceFactory<IMMyMeetingsFragment.IMMyMeetingPathReplaceService> {

    @Override
    public IMMyMeetingsFragment.IMMyMeetingPathReplaceService newInstance() {
        return new IMMyMeetingsFragment.IMMyMeetingPathReplaceService();
    }
}
