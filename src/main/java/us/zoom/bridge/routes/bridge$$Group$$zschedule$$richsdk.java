/*
 * Registers two meeting fragments from the videobox package under group "zschedule". Each is
 * followed by a PROVIDER route for the path-replace service nested in that fragment class.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.fragment.IMMeetingFragment;
import com.belrozo.videobox.fragment.IMMyMeetingsFragment;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;

public class bridge$$Group$$zschedule$$richsdk implements IRouteGroup {
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        // Fragment paths and their service paths are separate keys. For example, imMeeting pairs
        // with pathReplaceForIMMeeting, whose class is
        // IMMeetingFragment.IMMeetingPathReplaceService.
        routeMap.put("/zschedule/fragment/imMeeting", ZmRouterInfo.build(ZmRouterType.FRAGMENT, IMMeetingFragment.class, "/zschedule/fragment/imMeeting", "zschedule", null));
        routeMap.put("/zschedule/fragment/imMyMeeting", ZmRouterInfo.build(ZmRouterType.FRAGMENT, IMMyMeetingsFragment.class, "/zschedule/fragment/imMyMeeting", "zschedule", null));
        // Nothing here links a fragment route to its service route except the matching class
        // nesting. Changing one without the other leaves them out of step.
        routeMap.put("/zschedule/service/pathReplaceForIMMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMeetingFragment.IMMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMeeting", "zschedule", null));
        routeMap.put("/zschedule/service/pathReplaceForIMMyMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMyMeetingsFragment.IMMyMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMyMeeting", "zschedule", null));
    }
}
