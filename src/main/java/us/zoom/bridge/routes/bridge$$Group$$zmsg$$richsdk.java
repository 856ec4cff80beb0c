/*
 * Registers the messaging group's navigation targets into a caller-supplied map keyed by route
 * path, so a router can later look up a path and get back a ZmRouterInfo describing an activity,
 * fragment or provider class. Each entry repeats its key as the third argument to
 * ZmRouterInfo.build, passes "zmsg" as the group to match the first path segment, and passes null
 * as the last argument. Three kinds of entry are added, typed ACTIVITY, FRAGMENT or PROVIDER.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.provider.NavigationExecutorForMobile;
import com.belrozo.videobox.provider.NavigationExecutorForTablet;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zimmsg.MMChatActivity;
import us.zoom.zimmsg.MMCommentActivity;
import us.zoom.zimmsg.chatlist.MMChatsListFragment;
import us.zoom.zimmsg.chats.IMThreadsFragment;
import us.zoom.zimmsg.fragment.IMCommentsFragment;
import us.zoom.zimmsg.provider.composebox.IMClientShortcutsControlFactory;
import us.zoom.zmeetingmsg.provider.composebox.MeetingClientShortcutControlFactory;
import us.zoom.zmsg.mediaplayer.ZMMediaPlayerActivity;
import us.zoom.zmsg.provider.MsgBodyCodingProvider;
import us.zoom.zmsg.provider.SessionCommunicationProvider;

public class bridge$$Group$$zmsg$$richsdk implements IRouteGroup {
    /**
     * Only adds entries. Map.put replaces any value already stored under the same path, so
     * whichever loader runs later wins for a shared key. A null map fails on the first put.
     */
    @Override
    public void load(Map<String, ZmRouterInfo> routeMap) {
        // The ACTIVITY routes come first. Each key must stay identical to the path argument, or
        // the stored entry would carry a path that differs from the key it is found under.
        routeMap.put("/zmsg/activity/commentInChatActivity", ZmRouterInfo.build(ZmRouterType.ACTIVITY, MMCommentActivity.class, "/zmsg/activity/commentInChatActivity", "zmsg", null));
        routeMap.put("/zmsg/activity/mmAudioPlayer", ZmRouterInfo.build(ZmRouterType.ACTIVITY, ZMMediaPlayerActivity.class, "/zmsg/activity/mmAudioPlayer", "zmsg", null));
        routeMap.put("/zmsg/activity/threadInChatActivity", ZmRouterInfo.build(ZmRouterType.ACTIVITY, MMChatActivity.class, "/zmsg/activity/threadInChatActivity", "zmsg", null));
        // Each FRAGMENT route here has a matching PROVIDER route further down whose class is
        // nested inside the same fragment. For example, chatsList pairs with
        // MMChatsListFragment.MMChatsListPathReplaceService under pathReplaceForChatsList.
        routeMap.put("/zmsg/fragment/chatsList", ZmRouterInfo.build(ZmRouterType.FRAGMENT, MMChatsListFragment.class, "/zmsg/fragment/chatsList", "zmsg", null));
        routeMap.put("/zmsg/fragment/commentsInIm", ZmRouterInfo.build(ZmRouterType.FRAGMENT, IMCommentsFragment.class, "/zmsg/fragment/commentsInIm", "zmsg", null));
        routeMap.put("/zmsg/fragment/threadInIm", ZmRouterInfo.build(ZmRouterType.FRAGMENT, IMThreadsFragment.class, "/zmsg/fragment/threadInIm", "zmsg", null));
        routeMap.put("/zmsg/service/clientShortcutsControlFactotyForIM", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMClientShortcutsControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForIM", "zmsg", null));
        routeMap.put("/zmsg/service/clientShortcutsControlFactotyForMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingClientShortcutControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForMeeting", "zmsg", null));
        routeMap.put("/zmsg/service/messageBodyCoding", ZmRouterInfo.build(ZmRouterType.PROVIDER, MsgBodyCodingProvider.class, "/zmsg/service/messageBodyCoding", "zmsg", null));
        // The mobile and tablet navigation executors are registered under two separate paths, so
        // the caller chooses which one to resolve.
        routeMap.put("/zmsg/service/navigationExecutorForMobile", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForMobile.class, "/zmsg/service/navigationExecutorForMobile", "zmsg", null));
        routeMap.put("/zmsg/service/navigationExecutorForTablet", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForTablet.class, "/zmsg/service/navigationExecutorForTablet", "zmsg", null));
        routeMap.put("/zmsg/service/pathReplaceForChatsList", ZmRouterInfo.build(ZmRouterType.PROVIDER, MMChatsListFragment.MMChatsListPathReplaceService.class, "/zmsg/service/pathReplaceForChatsList", "zmsg", null));
        routeMap.put("/zmsg/service/pathReplaceForCommentsInIm", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragment.IMCommentsPathReplaceService.class, "/zmsg/service/pathReplaceForCommentsInIm", "zmsg", null));
        routeMap.put("/zmsg/service/pathReplaceForThreadsInIm", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMThreadsFragment.IMThreadsPathReplaceService.class, "/zmsg/service/pathReplaceForThreadsInIm", "zmsg", null));
        routeMap.put("/zmsg/service/sessionCommunication", ZmRouterInfo.build(ZmRouterType.PROVIDER, SessionCommunicationProvider.class, "/zmsg/service/sessionCommunication", "zmsg", null));
    }
}
