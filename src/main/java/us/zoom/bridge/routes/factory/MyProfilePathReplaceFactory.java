/*
 * Supplies MyProfileFragment.MyProfilePathReplaceService objects through ServiceFactory,
 * constructing a new one per newInstance call; the router calls it once and keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.fragment.MyProfileFragment;
import us.zoom.model.ServiceFactory;

public class MyProfilePathReplaceFactory implements ServiceFactory<MyProfileFragment.MyProfilePathReplaceService> {

    @Override
    public MyProfileFragment.MyProfilePathReplaceService newInstance() {
        return new MyProfileFragment.MyProfilePathReplaceService();
    }
}
