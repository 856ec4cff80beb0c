/*
 * Registers the largest route table in the "videobox" group: load writes 47 entries into the
 * caller's map. Each entry is keyed by a path and holds a ZmRouterInfo built from a target kind, a
 * class, that same path and the group label. Paths begin with /meeting, /videbox, /videobox or
 * /zmsg, yet every entry records "videobox" as its group, so the group comes from the fourth
 * argument and not from the path prefix. Besides activity and fragment screens, many PROVIDER
 * entries point at service implementations. Several fragment routes also have a matching
 * pathReplaceFor provider nested in the same fragment class.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.ContextServiceImpl;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.LauncherActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.ZmBusinessCommonServiceImpl;
import com.belrozo.videobox.ZmContactTelemetryServiceImpl;
import com.belrozo.videobox.ZmContactsServiceImpl;
import com.belrozo.videobox.ZmMainServiceImpl;
import com.belrozo.videobox.ZmPBXServiceImpl;
import com.belrozo.videobox.ZmSearchServiceImpl;
import com.belrozo.videobox.ZmSearchTelemetryServiceImpl;
import com.belrozo.videobox.ZmVideoBoxServiceImpl;
import com.belrozo.videobox.ZmWhiteboardServiceImpl;
import com.belrozo.videobox.aic.ZmChatAicServiceImpl;
import com.belrozo.videobox.conference.helper.NewMeetingChatHelperImpl;
import com.belrozo.videobox.conference.service.AdvisoryMessageCenterHostImpl;
import com.belrozo.videobox.conference.service.MeetingShareControllerHostImpl;
import com.belrozo.videobox.conference.service.SwitchSceneHostImpl;
import com.belrozo.videobox.conference.service.ZmMeetingServiceImpl;
import com.belrozo.videobox.fragment.IMAddrBookListFragment;
import com.belrozo.videobox.fragment.MyProfileFragment;
import com.belrozo.videobox.fragment.SettingAboutFragment;
import com.belrozo.videobox.fragment.TeamChatSettingFragment;
import com.belrozo.videobox.fragment.NotificationSettingFragment;
import com.belrozo.videobox.fragment.settings.ZmSettingFragment;
import com.belrozo.videobox.fragment.tablet.SettingsTabFragment;
import com.belrozo.videobox.fragment.tablet.settings.ZmNewSettingMeetingDialogFragment;
import com.belrozo.videobox.provider.IMWindowManagerImpl;
import com.belrozo.videobox.provider.ListenerAddOrRemoveProvider;
import com.belrozo.videobox.provider.VideoBoxFragmentContainerProvider;
import com.belrozo.videobox.util.BridgeMMNewChatOptionHelper;
import com.belrozo.videobox.view.sip.PSIPhoneCallFragment;
import com.belrozo.videobox.view.sip.PhoneCallFragment;
import com.belrozo.videobox.view.sip.PhonePBXTabFragment;
import com.belrozo.videobox.view.sip.mitel.MitelPhoneCallFragment;

import java.util.Map;

import us.zoom.bridge.template.IRouteGroup;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.zimmsg.module.ZmIMChatServiceImpl;
import us.zoom.zimmsg.module.ZmIMSmartSummaryServiceImpl;
import us.zoom.zmeetingmsg.ZmMeetChatServiceImpl;
import us.zoom.zmsg.view.mm.onlinefileviewer.ZmImOnlineFileViewerServiceImpl;

public class bridge$$Group$$videobox$$richsdk implements IRouteGroup {
	public bridge$$Group$$videobox$$richsdk() {
	}

	/**
	 * Each put replaces any value already stored under the same key, as Map.put does. So if load
	 * runs again, or runs after another loader wrote one of these paths, this method's entry is
	 * the one left in place. A null map fails with NullPointerException on the first put. The last
	 * argument to build is always null here.
	 */
	public void load(Map<String, ZmRouterInfo> routes) {
		// The five /meeting keys map to PROVIDER classes but still record "videobox" as their
		// group. Code that reads these entries cannot assume the group string and the path prefix
		// match.
		routes.put("/meeting/AdvisoryMessageCenterHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, AdvisoryMessageCenterHostImpl.class, "/meeting/AdvisoryMessageCenterHost", "videobox", null));
		routes.put("/meeting/MeetingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetingServiceImpl.class, "/meeting/MeetingService", "videobox", null));
		routes.put("/meeting/MeetingShareControllerHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingShareControllerHostImpl.class, "/meeting/MeetingShareControllerHost", "videobox", null));
		routes.put("/meeting/NewMeetingChatHelper", ZmRouterInfo.build(ZmRouterType.PROVIDER, NewMeetingChatHelperImpl.class, "/meeting/NewMeetingChatHelper", "videobox", null));
		routes.put("/meeting/SwitchSceneHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, SwitchSceneHostImpl.class, "/meeting/SwitchSceneHost", "videobox", null));
		// The keys from here to /videbox/IWhiteboardService use the /videbox prefix while the
		// group stays "videobox". A lookup must use the exact key spelling, because map keys match
		// only on equal strings.
		routes.put("/videbox/FileViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmImOnlineFileViewerServiceImpl.class, "/videbox/FileViewerService", "videobox", null));
		routes.put("/videbox/IBusinessCommonService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBusinessCommonServiceImpl.class, "/videbox/IBusinessCommonService", "videobox", null));
		routes.put("/videbox/IChatAicService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmChatAicServiceImpl.class, "/videbox/IChatAicService", "videobox", null));
		routes.put("/videbox/IContactTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactTelemetryServiceImpl.class, "/videbox/IContactTelemetryService", "videobox", null));
		routes.put("/videbox/IContactsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactsServiceImpl.class, "/videbox/IContactsService", "videobox", null));
		// IContextService maps to ContextServiceImpl, the only class in this /videbox block
		// without the Zm prefix. Lookups go by the key, so the class name has no effect on how the
		// entry is found.
		routes.put("/videbox/IContextService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ContextServiceImpl.class, "/videbox/IContextService", "videobox", null));
		routes.put("/videbox/IMainService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMainServiceImpl.class, "/videbox/IMainService", "videobox", null));
		routes.put("/videbox/IPBXService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBXServiceImpl.class, "/videbox/IPBXService", "videobox", null));
		routes.put("/videbox/ISearchService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchServiceImpl.class, "/videbox/ISearchService", "videobox", null));
		routes.put("/videbox/ISearchTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchTelemetryServiceImpl.class, "/videbox/ISearchTelemetryService", "videobox", null));
		routes.put("/videbox/IWhiteboardService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmWhiteboardServiceImpl.class, "/videbox/IWhiteboardService", "videobox", null));
		routes.put("/videobox/VideoBoxService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmVideoBoxServiceImpl.class, "/videobox/VideoBoxService", "videobox", null));
		// The three ACTIVITY entries map paths to activity classes. The router kind passed first
		// is what separates them from the FRAGMENT and PROVIDER entries that share the /videobox
		// prefix.
		routes.put("/videobox/activity/launcher", ZmRouterInfo.build(ZmRouterType.ACTIVITY, LauncherActivity.class, "/videobox/activity/launcher", "videobox", null));
		routes.put("/videobox/activity/mmChatInIM", ZmRouterInfo.build(ZmRouterType.ACTIVITY, IMActivity.class, "/videobox/activity/mmChatInIM", "videobox", null));
		routes.put("/videobox/activity/simpleMeeting", ZmRouterInfo.build(ZmRouterType.ACTIVITY, SimpleInMeetingActivity.class, "/videobox/activity/simpleMeeting", "videobox", null));
		// The MitelPhoneCall, PSIPhoneCall, phoneCall, phonePBXTab, myprofile, settingAbout and
		// meetingSettings fragments each have a provider registered further down under a
		// /videobox/service/pathReplaceFor key, nested in the same fragment class. When renaming
		// or removing one of these fragment routes, check its partner entry too.
		routes.put("/videobox/fragment/MitelPhoneCall", ZmRouterInfo.build(ZmRouterType.FRAGMENT, MitelPhoneCallFragment.class, "/videobox/fragment/MitelPhoneCall", "videobox", null));
		routes.put("/videobox/fragment/PSIPhoneCall", ZmRouterInfo.build(ZmRouterType.FRAGMENT, PSIPhoneCallFragment.class, "/videobox/fragment/PSIPhoneCall", "videobox", null));
		routes.put("/videobox/fragment/contacts", ZmRouterInfo.build(ZmRouterType.FRAGMENT, IMAddrBookListFragment.class, "/videobox/fragment/contacts", "videobox", null));
		routes.put("/videobox/fragment/meetingSettings", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZmNewSettingMeetingDialogFragment.class, "/videobox/fragment/meetingSettings", "videobox", null));
		routes.put("/videobox/fragment/moretab", ZmRouterInfo.build(ZmRouterType.FRAGMENT, ZmSettingFragment.class, "/videobox/fragment/moretab", "videobox", null));
		routes.put("/videobox/fragment/myprofile", ZmRouterInfo.build(ZmRouterType.FRAGMENT, MyProfileFragment.class, "/videobox/fragment/myprofile", "videobox", null));
		// NotificationSettingFragment here, TeamChatSettingFragment for teamchatSetting and the fully
		// qualified WhiteboardFragment are registered only through these FRAGMENT entries. Callers
		// reach them by these path strings, not by class name.
		routes.put("/videobox/fragment/notification", ZmRouterInfo.build(ZmRouterType.FRAGMENT, NotificationSettingFragment.class, "/videobox/fragment/notification", "videobox", null));
		routes.put("/videobox/fragment/phoneCall", ZmRouterInfo.build(ZmRouterType.FRAGMENT, PhoneCallFragment.class, "/videobox/fragment/phoneCall", "videobox", null));
		routes.put("/videobox/fragment/phonePBXTab", ZmRouterInfo.build(ZmRouterType.FRAGMENT, PhonePBXTabFragment.class, "/videobox/fragment/phonePBXTab", "videobox", null));
		routes.put("/videobox/fragment/settingAbout", ZmRouterInfo.build(ZmRouterType.FRAGMENT, SettingAboutFragment.class, "/videobox/fragment/settingAbout", "videobox", null));
		routes.put("/videobox/fragment/tabSettings", ZmRouterInfo.build(ZmRouterType.FRAGMENT, SettingsTabFragment.class, "/videobox/fragment/tabSettings", "videobox", null));
		routes.put("/videobox/fragment/teamchatSetting", ZmRouterInfo.build(ZmRouterType.FRAGMENT, TeamChatSettingFragment.class, "/videobox/fragment/teamchatSetting", "videobox", null));
		routes.put("/videobox/fragment/whiteboard", ZmRouterInfo.build(ZmRouterType.FRAGMENT, com.belrozo.videobox.fragment.whiteboard.WhiteboardFragment.class, "/videobox/fragment/whiteboard", "videobox", null));
		// BridgeMMNewChatOptionHelper is a PROVIDER registered under a path without the /service
		// segment, so lookups must spell the key exactly as written here.
		routes.put("/videobox/newChatOptionMenu", ZmRouterInfo.build(ZmRouterType.PROVIDER, BridgeMMNewChatOptionHelper.class, "/videobox/newChatOptionMenu", "videobox", null));
		// The three /videobox/service providers before the pathReplaceFor block map straight to
		// top-level provider classes, not to classes nested in fragments.
		routes.put("/videobox/service/IMWindowManager", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMWindowManagerImpl.class, "/videobox/service/IMWindowManager", "videobox", null));
		routes.put("/videobox/service/fragmentContainer", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxFragmentContainerProvider.class, "/videobox/service/fragmentContainer", "videobox", null));
		routes.put("/videobox/service/listenerAddOrRemove", ZmRouterInfo.build(ZmRouterType.PROVIDER, ListenerAddOrRemoveProvider.class, "/videobox/service/listenerAddOrRemove", "videobox", null));
		// The seven pathReplaceFor providers are nested classes of fragments registered above. For
		// example, /videobox/service/pathReplaceForPhoneCall points at
		// PhoneCallFragment.PhoneCallPathReplaceService, while /videobox/fragment/phoneCall points
		// at PhoneCallFragment itself. Both entries are needed because each key holds only one
		// class.
		routes.put("/videobox/service/pathReplaceForMitelPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, MitelPhoneCallFragment.MitelPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForMitelPhoneCall", "videobox", null));
		routes.put("/videobox/service/pathReplaceForMyProfile", ZmRouterInfo.build(ZmRouterType.PROVIDER, MyProfileFragment.MyProfilePathReplaceService.class, "/videobox/service/pathReplaceForMyProfile", "videobox", null));
		routes.put("/videobox/service/pathReplaceForNewSettingMeetingDialog", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService.class, "/videobox/service/pathReplaceForNewSettingMeetingDialog", "videobox", null));
		routes.put("/videobox/service/pathReplaceForPSIPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, PSIPhoneCallFragment.PSIPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPSIPhoneCall", "videobox", null));
		routes.put("/videobox/service/pathReplaceForPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhoneCallFragment.PhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPhoneCall", "videobox", null));
		routes.put("/videobox/service/pathReplaceForPhonePBXTab", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhonePBXTabFragment.PhonePBXTabPathReplaceService.class, "/videobox/service/pathReplaceForPhonePBXTab", "videobox", null));
		routes.put("/videobox/service/pathReplaceForSettingAbout", ZmRouterInfo.build(ZmRouterType.PROVIDER, SettingAboutFragment.SettingAboutPathReplaceService.class, "/videobox/service/pathReplaceForSettingAbout", "videobox", null));
		// The /zmsg keys map to service implementations from other packages. They are still
		// registered by this videobox loader and record "videobox" as their group.
		routes.put("/zmsg/IIMChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMChatServiceImpl.class, "/zmsg/IIMChatService", "videobox", null));
		routes.put("/zmsg/IMeetingChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetChatServiceImpl.class, "/zmsg/IMeetingChatService", "videobox", null));
		routes.put("/zmsg/ISmartSummaryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMSmartSummaryServiceImpl.class, "/zmsg/ISmartSummaryService", "videobox", null));
	}
}
