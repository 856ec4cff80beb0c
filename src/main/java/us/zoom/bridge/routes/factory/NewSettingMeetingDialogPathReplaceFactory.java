/*
 * Supplies ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService objects
 * through ServiceFactory, constructing a new one per newInstance call; the router calls it once and
 * keeps the result.
 */
package us.zoom.bridge.routes.factory;

import com.belrozo.videobox.fragment.tablet.settings.ZmNewSettingMeetingDialogFragment;
import us.zoom.model.ServiceFactory;

public class NewSettingMeetingDialogPathReplaceFactory implements ServiceFactory<ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService> {

    @Override
    public ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService newInstance() {
        return new ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService();
    }
}
