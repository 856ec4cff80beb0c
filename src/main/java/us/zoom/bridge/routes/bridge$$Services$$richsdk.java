/*
 * Fills caller-supplied maps with this module's provider routes. Each route is a ZmRouterInfo
 * built from ZmRouterType.PROVIDER, an implementation class, a route path, a group label and a
 * newly created factory object. fullLoad writes into a two-level map keyed first by the fully
 * qualified interface name and then by path, so several implementations of one interface can sit
 * side by side; for example, there are 23 PathReplaceInterceptorRegisterService entries. load
 * writes the same 110 entries, in the same order, into a flat map keyed by interface name alone,
 * so a repeated key keeps only its last value and 84 keys remain. The class has no fields, so all
 * state lives in the maps the caller passes, and the two methods must be edited together to stay
 * alike.
 */
package us.zoom.bridge.routes;

import com.belrozo.videobox.ContextServiceImpl;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ZmBusinessCommonServiceImpl;
import com.belrozo.videobox.ZmContactTelemetryServiceImpl;
import com.belrozo.videobox.ZmContactsServiceImpl;
import com.belrozo.videobox.ZmMainServiceImpl;
import com.belrozo.videobox.ZmPBXServiceImpl;
import com.belrozo.videobox.ZmPollingServiceImpl;
import com.belrozo.videobox.ZmQAServiceForOldImpl;
import com.belrozo.videobox.ZmSearchServiceImpl;
import com.belrozo.videobox.ZmSearchTelemetryServiceImpl;
import com.belrozo.videobox.ZmVideoBoxServiceImpl;
import com.belrozo.videobox.ZmWhiteboardServiceImpl;
import com.belrozo.videobox.aic.ZmChatAicServiceImpl;
import com.belrozo.videobox.confapp.personalmeeting.transcripts.ZmTranscriptPage;
import com.belrozo.videobox.conference.helper.NewMeetingChatHelperImpl;
import com.belrozo.videobox.conference.service.AdvisoryMessageCenterHostImpl;
import com.belrozo.videobox.conference.service.MeetingShareControllerHostImpl;
import com.belrozo.videobox.conference.service.RemoteControlHostImpl;
import com.belrozo.videobox.conference.service.ShareSourceHostImpl;
import com.belrozo.videobox.conference.service.SwitchSceneHostImpl;
import com.belrozo.videobox.conference.service.ToolbarControllerHostImpl;
import com.belrozo.videobox.conference.service.ZmMeetingServiceImpl;
import com.belrozo.videobox.fragment.IMMeetingFragment;
import com.belrozo.videobox.fragment.IMMyMeetingsFragment;
import com.belrozo.videobox.fragment.MyProfileFragment;
import com.belrozo.videobox.fragment.SettingAboutFragment;
import com.belrozo.videobox.fragment.tablet.settings.ZmNewSettingMeetingDialogFragment;
import com.belrozo.videobox.provider.ActivityNavigationProvider;
import com.belrozo.videobox.provider.IMWindowManagerImpl;
import com.belrozo.videobox.provider.ListenerAddOrRemoveProvider;
import com.belrozo.videobox.provider.NavigationExecutorForMobile;
import com.belrozo.videobox.provider.NavigationExecutorForTablet;
import com.belrozo.videobox.provider.RouterExecutorServiceProvider;
import com.belrozo.videobox.provider.RouterLoggerProvider;
import com.belrozo.videobox.provider.SimpleActivityCategaryProvider;
import com.belrozo.videobox.provider.SimpleActivityProvider;
import com.belrozo.videobox.provider.SubscriptionQualifyProvider;
import com.belrozo.videobox.provider.UIRouterV2Provider;
import com.belrozo.videobox.provider.UiNavigationServiceImpl;
import com.belrozo.videobox.provider.UiPageTabStatusProvider;
import com.belrozo.videobox.provider.UiRouterNavigationPermissionProviderCheck;
import com.belrozo.videobox.provider.UiRouterServiceImpl;
import com.belrozo.videobox.provider.VideoBoxFragmentContainerProvider;
import com.belrozo.videobox.provider.VideoBoxNavigationProvider;
import com.belrozo.videobox.provider.args.GetUiRouterParamProvider;
import com.belrozo.videobox.provider.launcher.VideoBoxLauncherProvider;
import com.belrozo.videobox.provider.navigation.UiUriAssembleProvider;
import com.belrozo.videobox.signin.ZmSignInServiceImpl;
import com.belrozo.videobox.util.BridgeMMNewChatOptionHelper;
import com.belrozo.videobox.view.sip.PSIPhoneCallFragment;
import com.belrozo.videobox.view.sip.PhoneCallFragment;
import com.belrozo.videobox.view.sip.PhonePBXTabFragment;
import com.belrozo.videobox.view.sip.mitel.MitelPhoneCallFragment;
import com.belrozo.videobox.webwb.module.MeetingWebWbServiceImpl;
import com.belrozo.videobox.zr.ZmZRService;

import java.util.Map;

import us.zoom.bridge.core.InterceptorServiceImpl;
import us.zoom.bridge.core.factory.InjectParserFactoryImpl;
import us.zoom.bridge.core.factory.ServiceFactoryImpl;
import us.zoom.bridge.routes.factory.ActivityNavigationProviderFactory;
import us.zoom.bridge.routes.factory.MitelPhoneCallPathReplaceFactory;
import us.zoom.bridge.routes.factory.UiRouterV2ProviderFactory;
import us.zoom.bridge.routes.factory.ZmContactsServiceFactory;
import us.zoom.bridge.routes.factory.ZmZRServiceFactory;
import us.zoom.bridge.routes.factory.AdvisoryMessageCenterHostFactory;
import us.zoom.bridge.routes.factory.MsgBodyCodingProviderFactory;
import us.zoom.bridge.routes.factory.UiNavigationServiceFactory;
import us.zoom.bridge.routes.factory.ZmIMChatServiceFactory;
import us.zoom.bridge.routes.factory.ZmZappConfServiceFactory;
import us.zoom.bridge.routes.factory.BridgeMMNewChatOptionHelperFactory;
import us.zoom.bridge.routes.factory.MyProfilePathReplaceFactory;
import us.zoom.bridge.routes.factory.UiPageTabStatusProviderFactory;
import us.zoom.bridge.routes.factory.ZmIMSmartSummaryServiceFactory;
import us.zoom.bridge.routes.factory.ZmZappInternalConfServiceFactory;
import us.zoom.bridge.routes.factory.ConfZoomDocsServiceFactory;
import us.zoom.bridge.routes.factory.NavigationExecutorForMobileFactory;
import us.zoom.bridge.routes.factory.UiRouterNavigationPermissionProviderCheckFactory;
import us.zoom.bridge.routes.factory.ZmImOnlineFileViewerServiceFactory;
import us.zoom.bridge.routes.factory.ZmZappInternalPtServiceFactory;
import us.zoom.bridge.routes.factory.ContextServiceFactory;
import us.zoom.bridge.routes.factory.NavigationExecutorForTabletFactory;
import us.zoom.bridge.routes.factory.UiRouterServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmMainServiceFactory;
import us.zoom.bridge.routes.factory.ZoomDocsPathReplaceFactory;
import us.zoom.bridge.routes.factory.CustomActionModeProviderFactory;
import us.zoom.bridge.routes.factory.NewMeetingChatHelperFactory;
import us.zoom.bridge.routes.factory.UiUriAssembleProviderFactory;
import us.zoom.bridge.routes.factory.ZmMeetChatServiceFactory;
import us.zoom.bridge.routes.factory.ZoomTasksServiceFactory;
import us.zoom.bridge.routes.factory.DlpActionResolveClassProviderFactory;
import us.zoom.bridge.routes.factory.PSIPhoneCallPathReplaceServiceFactory;
import us.zoom.bridge.routes.factory.VideoBoxFragmentContainerProviderFactory;
import us.zoom.bridge.routes.factory.ZmMeetingServiceImplFactory;
import us.zoom.bridge.routes.factory.FragmentDefaultNavigationProviderFactory;
import us.zoom.bridge.routes.factory.PhoneCallPathReplaceFactory;
import us.zoom.bridge.routes.factory.VideoBoxLauncherProviderFactory;
import us.zoom.bridge.routes.factory.ZmNewBOServiceFactory;
import us.zoom.bridge.routes.factory.GetUiRouterParamProviderFactory;
import us.zoom.bridge.routes.factory.PhonePBXTabPathReplaceFactory;
import us.zoom.bridge.routes.factory.VideoBoxNavigationProviderFactory;
import us.zoom.bridge.routes.factory.ZmNewPListServiceFactory;
import us.zoom.bridge.routes.factory.GroupActionResolveClassProviderFactory;
import us.zoom.bridge.routes.factory.PinMsgActionResolveClassProviderFactory;
import us.zoom.bridge.routes.factory.ZAppLauncherPathReplaceFactory;
import us.zoom.bridge.routes.factory.NewSettingMeetingDialogPathReplaceFactory;
import us.zoom.bridge.routes.factory.IMChatNavRouteProviderFactory;
import us.zoom.bridge.routes.factory.PresentModeViewerServiceFactory;
import us.zoom.bridge.routes.factory.ZClipsServiceFactory;
import us.zoom.bridge.routes.factory.ZmPBOServiceImplFactory;
import us.zoom.bridge.routes.factory.IMClientShortcutsControlFactoryFactory;
import us.zoom.bridge.routes.factory.PtZoomDocsServiceFactory;
import us.zoom.bridge.routes.factory.ZClipsViewerEntryFactory;
import us.zoom.bridge.routes.factory.ZmPBXServiceFactory;
import us.zoom.bridge.routes.factory.IMCommentsFragmentNavProviderFactory;
import us.zoom.bridge.routes.factory.RemoteControlHostImplFactory;
import us.zoom.bridge.routes.factory.ZClipsViewerServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmPTTasksServiceImplFactory;
import us.zoom.bridge.routes.factory.IMCommentsPathReplaceFactory;
import us.zoom.bridge.routes.factory.RouterExecutorServiceProviderFactory;
import us.zoom.bridge.routes.factory.ZMMailPathReplaceFactory;
import us.zoom.bridge.routes.factory.ZmPTZappServiceImplFactory;
import us.zoom.bridge.routes.factory.IMMeetingPathReplaceFactory;
import us.zoom.bridge.routes.factory.RouterLoggerProviderFactory;
import us.zoom.bridge.routes.factory.ZMTranscriptPathReplaceFactory;
import us.zoom.bridge.routes.factory.ZmPollingServiceImplFactory;
import us.zoom.bridge.routes.factory.IMMyMeetingPathReplaceFactory;
import us.zoom.bridge.routes.factory.ServiceFactoryImplFactory;
import us.zoom.bridge.routes.factory.ZMWorkspacePathReplaceFactory;
import us.zoom.bridge.routes.factory.ZmPreMeetingServiceImplFactory;
import us.zoom.bridge.routes.factory.IMThreadsPathReplaceFactory;
import us.zoom.bridge.routes.factory.SessionCommunicationProviderFactory;
import us.zoom.bridge.routes.factory.ZRAServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmQAServiceForOldImplFactory;
import us.zoom.bridge.routes.factory.IMWindowManagerImplFactory;
import us.zoom.bridge.routes.factory.SettingAboutPathReplaceServiceFactory;
import us.zoom.bridge.routes.factory.ZSpacesServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmQAServiceFactory;
import us.zoom.bridge.routes.factory.InjectParserFactoryImplFactory;
import us.zoom.bridge.routes.factory.ShareSourceHostImplFactory;
import us.zoom.bridge.routes.factory.ZappPathReplaceFactory;
import us.zoom.bridge.routes.factory.ZmScheduleServiceImplFactory;
import us.zoom.bridge.routes.factory.InterceptorServiceFactory;
import us.zoom.bridge.routes.factory.SimpleActivityCategaryProviderFactory;
import us.zoom.bridge.routes.factory.ZmBOServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmSearchServiceImplFactory;
import us.zoom.bridge.routes.factory.ListenerAddOrRemoveProviderFactory;
import us.zoom.bridge.routes.factory.SimpleActivityNavProviderFactory;
import us.zoom.bridge.routes.factory.ZmBusinessCommonServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmSearchTelemetryServiceImplFactory;
import us.zoom.bridge.routes.factory.MMChatsListPathReplaceFactory;
import us.zoom.bridge.routes.factory.SimpleActivityProviderFactory;
import us.zoom.bridge.routes.factory.ZmCaptionServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmShiftsPathReplaceFactory;
import us.zoom.bridge.routes.factory.MeetingClientShortcutControlFactoryFactory;
import us.zoom.bridge.routes.factory.SimpleActivityRouterReplaceServiceFactory;
import us.zoom.bridge.routes.factory.ZmChatAicServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmSignInServiceImplFactory;
import us.zoom.bridge.routes.factory.MeetingShareControllerHostImplFactory;
import us.zoom.bridge.routes.factory.SubscriptionQualifyProviderFactory;
import us.zoom.bridge.routes.factory.ZmClinicalNoteServiceFactory;
import us.zoom.bridge.routes.factory.ZmTodayPathReplaceFactory;
import us.zoom.bridge.routes.factory.MeetingWebWbServiceImplFactory;
import us.zoom.bridge.routes.factory.SwitchSceneHostImplFactory;
import us.zoom.bridge.routes.factory.ZmClinicalNotesServicePathReplaceFactory;
import us.zoom.bridge.routes.factory.ZmVideoBoxServiceImplFactory;
import us.zoom.bridge.routes.factory.MentionGroupActionResolveClassProviderFactory;
import us.zoom.bridge.routes.factory.ToolbarControllerHostImplFactory;
import us.zoom.bridge.routes.factory.ZmContactTelemetryServiceImplFactory;
import us.zoom.bridge.routes.factory.ZmWhiteboardServiceImplFactory;
import us.zoom.bridge.template.ServiceRouteLoader;
import us.zoom.captions.ZmCaptionServiceImpl;
import us.zoom.clinical.notes.ZmClinicalNoteServiceImpl;
import us.zoom.clinical.notes.ui.ZmClinicalNotesFragment;
import us.zoom.docs.ConfZoomDocsServiceImpl;
import us.zoom.docs.PtZoomDocsServiceImpl;
import us.zoom.docs.ui.pt.ZoomDocsPtFragment;
import us.zoom.feature.bo.ZmBOServiceImpl;
import us.zoom.feature.newbo.ZmNewBOServiceImpl;
import us.zoom.feature.pbo.ZmPBOServiceImpl;
import us.zoom.feature.qa.ZmQAServiceImpl;
import us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment;
import us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment;
import us.zoom.model.ZmRouterInfo;
import us.zoom.model.ZmRouterType;
import us.zoom.plist.newplist.ZmNewPListServiceImpl;
import us.zoom.premeeting.ZmPreMeetingServiceImpl;
import us.zoom.presentmode.viewer.service.PresentModeViewerServiceImpl;
import us.zoom.revenueaccelerator.ZRAServiceImpl;
import us.zoom.revenueaccelerator.ui.ZoomRevenueAcceleratorFragment;
import us.zoom.schedule.ZmScheduleServiceImpl;
import us.zoom.zapp.ZmPTZappServiceImpl;
import us.zoom.zapp.ZmZappConfServiceImpl;
import us.zoom.zapp.ZmZappInternalConfServiceImpl;
import us.zoom.zapp.ZmZappInternalPtServiceImpl;
import us.zoom.zapp.fragment.ZappFragment;
import us.zoom.zapp.fragment.ZappLauncherFragment;
import us.zoom.zclips.data.ZClipsServiceImpl;
import us.zoom.zclips.viewer.data.ZClipsViewerServiceImpl;
import us.zoom.zclips.viewer.entrance.ZClipsViewerEntryFragment;
import us.zoom.zimmsg.chatlist.MMChatsListFragment;
import us.zoom.zimmsg.chats.IMThreadsFragment;
import us.zoom.zimmsg.fragment.IMCommentsFragment;
import us.zoom.zimmsg.module.ZmIMChatServiceImpl;
import us.zoom.zimmsg.module.ZmIMSmartSummaryServiceImpl;
import us.zoom.zimmsg.navigation2.provider.IMChatNavRouteProvider;
import us.zoom.zimmsg.provider.composebox.IMClientShortcutsControlFactory;
import us.zoom.zimmsg.provider.fragmentnav.IMCommentsFragmentNavProvider;
import us.zoom.zmeetingmsg.ZmMeetChatServiceImpl;
import us.zoom.zmeetingmsg.provider.composebox.MeetingClientShortcutControlFactory;
import us.zoom.zmsg.model.DlpAction;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.model.MentionGroupAction;
import us.zoom.zmsg.model.PinMsgAction;
import us.zoom.zmsg.provider.FragmentDefaultNavigationProvider;
import us.zoom.zmsg.provider.MsgBodyCodingProvider;
import us.zoom.zmsg.provider.SessionCommunicationProvider;
import us.zoom.zmsg.provider.SimpleActivityNavProvider;
import us.zoom.zmsg.richtext.CustomActionModeProvider;
import us.zoom.zmsg.view.mm.onlinefileviewer.ZmImOnlineFileViewerServiceImpl;
import us.zoom.zoomtasks.ZmPTTasksServiceImpl;
import us.zoom.zoomtasks.ui.ZmTasksFragment;
import us.zoom.zspaces.ZSpacesServiceImpl;
import us.zoom.zspaces.view.ZmSpacesFragment;

/**
 * Route table of the service providers of the richsdk module.
 */
public class bridge$$Services$$richsdk implements ServiceRouteLoader {
    /**
     * Adds every route of this module to registries without clearing anything first. Groups
     * already placed there by other loaders keep their entries. A path that is already present in
     * a group is replaced by the new ZmRouterInfo, because Map.put overwrites. Calling this twice
     * leaves the same keys in place, with new factory objects behind them. A null registries map
     * makes the first get throw NullPointerException before anything is added.
     */
    @Override
    public void fullLoad(Map<String, Map<String, ZmRouterInfo>> registries) {
		// Every entry opens with this check-then-create step, even for an interface already
		// handled earlier. Each entry therefore stands on its own and can be moved or deleted
		// without leaving a later put facing a missing group. Within one call, only the first
		// check for each interface can find null, and only if no earlier loader created that
		// group.
		if (registries.get("us.zoom.module.api.clinicalnotes.IZClinicalNoteService") == null) {
			// The put below fetches the group again with registries.get and uses it with no null
			// test. This step is therefore relied on to leave a non-null inner map under the
			// interface name. If it did not, that put would throw NullPointerException and the
			// remaining entries would not be added.
			RouteUtils.putGroup(registries, "us.zoom.module.api.clinicalnotes.IZClinicalNoteService");
		}
		// Every entry passes the same path string twice: once as the inner-map key and once inside
		// the ZmRouterInfo. Both copies read identically throughout this table. The label here,
		// clinicalnote, is a different string from clinicalnotes, which the clinical-notes
		// path-replace entry further down uses. Labels are passed exactly as written and are never
		// derived from the path in this method.
		registries.get("us.zoom.module.api.clinicalnotes.IZClinicalNoteService").put("/clinicalnotes/ZClinicalNoteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNoteServiceImpl.class, "/clinicalnotes/ZClinicalNoteService", "clinicalnote", new ZmClinicalNoteServiceFactory()));
		// PathReplaceInterceptorRegisterService is the most shared key in this method.
		// Twenty-three entries from many features land in its one group, scattered through the
		// table rather than kept together. Each has its own path, so in fullLoad none replaces
		// another. Starting from an empty group, it ends with 23 entries.
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// The implementation is a nested class, ZClipsViewerEntryFragment.ZClipsViewerEntry,
		// registered the same way as a top-level one. This is the first of the 23 path-replace
		// entries. Its path prefix and its label are both clips. The separate viewer service
		// further down uses the prefix and label zclips-viewer instead.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/clips/service/pathReplaceForclipsViewer", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerEntryFragment.ZClipsViewerEntry.class, "/clips/service/pathReplaceForclipsViewer", "clips", new ZClipsViewerEntryFactory()));
		if (registries.get("us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService");
		}
		// The key names an interface in a uicommon package, while the provider and its factory
		// come from the zimmsg side. The key is a plain string and the class is passed as a Class
		// object, so nothing in this method checks that IMCommentsFragmentNavProvider actually
		// implements the named interface.
		registries.get("us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService").put("/zimmsg/service/imFragmentNavRouteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragmentNavProvider.class, "/zimmsg/service/imFragmentNavRouteService", "zimmsg", new IMCommentsFragmentNavProviderFactory()));
		if (registries.get("us.zoom.zmsg.navigation2.base.ZmChatNavRouteService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zmsg.navigation2.base.ZmChatNavRouteService");
		}
		registries.get("us.zoom.zmsg.navigation2.base.ZmChatNavRouteService").put("/zimmsg/service/imNavRouteInitialize", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMChatNavRouteProvider.class, "/zimmsg/service/imNavRouteInitialize", "zimmsg", new IMChatNavRouteProviderFactory()));
		if (registries.get("us.zoom.module.api.polling.IZmPollingService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.polling.IZmPollingService");
		}
		// The factory argument is a new ZmPollingServiceImplFactory on every call to fullLoad.
		// load creates its own separate instance with new, so the two maps never hold the same
		// factory object for this service.
		registries.get("us.zoom.module.api.polling.IZmPollingService").put("/polling/PollingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPollingServiceImpl.class, "/polling/PollingService", "polling", new ZmPollingServiceImplFactory()));
		if (registries.get("us.zoom.module.api.webwb.IMeetingWebWbService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.webwb.IMeetingWebWbService");
		}
		// The path is stored as /whiteboard/MeeintWebWbService, and a lookup by path needs that
		// exact string. IMeetingWebWbService and the IWhiteboardService registered later are
		// separate keys, each with a group of one entry. They also carry different labels:
		// whiteboard here and videobox there.
		registries.get("us.zoom.module.api.webwb.IMeetingWebWbService").put("/whiteboard/MeeintWebWbService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingWebWbServiceImpl.class, "/whiteboard/MeeintWebWbService", "whiteboard", new MeetingWebWbServiceImplFactory()));
		if (registries.get("us.zoom.module.api.bo.IZmBOService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.bo.IZmBOService");
		}
		// Both breakout interfaces, IZmBOService here and IZmNewBOService next, carry the label
		// BO, though their paths start with /BO and /NewBo. Labels and path prefixes are
		// independent strings, and case is part of each. So BO here and the pbo label on the PBO
		// entry near the end are different strings.
		registries.get("us.zoom.module.api.bo.IZmBOService").put("/BO/BOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBOServiceImpl.class, "/BO/BOService", "BO", new ZmBOServiceImplFactory()));
		if (registries.get("us.zoom.module.api.bo.IZmNewBOService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.bo.IZmNewBOService");
		}
		registries.get("us.zoom.module.api.bo.IZmNewBOService").put("/NewBo/NewBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewBOServiceImpl.class, "/NewBo/NewBOService", "BO", new ZmNewBOServiceFactory()));
		if (registries.get("us.zoom.module.api.qa.IZmQAService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.qa.IZmQAService");
		}
		// IZmQAService and IZmQAServiceForOld are distinct keys, so each gets a one-entry group
		// here and both survive in load as well. They share the label QA and differ only in path:
		// /QA/QAService against /QA/QAServiceForOld.
		registries.get("us.zoom.module.api.qa.IZmQAService").put("/QA/QAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceImpl.class, "/QA/QAService", "QA", new ZmQAServiceFactory()));
		if (registries.get("us.zoom.module.api.qa.IZmQAServiceForOld") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.qa.IZmQAServiceForOld");
		}
		registries.get("us.zoom.module.api.qa.IZmQAServiceForOld").put("/QA/QAServiceForOld", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceForOldImpl.class, "/QA/QAServiceForOld", "QA", new ZmQAServiceForOldImplFactory()));
		if (registries.get("us.zoom.module.api.meeting.IAdvisoryMessageCenterHost") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.meeting.IAdvisoryMessageCenterHost");
		}
		// A run of meeting-host entries starts here with paths under /meeting but the label
		// videobox. Later /meeting entries use the labels share, remotecontrol and toolbar
		// instead. The label is not a function of the path prefix, so editing one leaves the other
		// as it was.
		registries.get("us.zoom.module.api.meeting.IAdvisoryMessageCenterHost").put("/meeting/AdvisoryMessageCenterHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, AdvisoryMessageCenterHostImpl.class, "/meeting/AdvisoryMessageCenterHost", "videobox", new AdvisoryMessageCenterHostFactory()));
		if (registries.get("us.zoom.module.api.meeting.IZmMeetingService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.meeting.IZmMeetingService");
		}
		registries.get("us.zoom.module.api.meeting.IZmMeetingService").put("/meeting/MeetingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetingServiceImpl.class, "/meeting/MeetingService", "videobox", new ZmMeetingServiceImplFactory()));
		if (registries.get("us.zoom.module.api.meeting.IMeetingShareControllerHost") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.meeting.IMeetingShareControllerHost");
		}
		registries.get("us.zoom.module.api.meeting.IMeetingShareControllerHost").put("/meeting/MeetingShareControllerHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingShareControllerHostImpl.class, "/meeting/MeetingShareControllerHost", "videobox", new MeetingShareControllerHostImplFactory()));
		if (registries.get("us.zoom.module.api.chat.INewMeetingChatHelper") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.chat.INewMeetingChatHelper");
		}
		// INewMeetingChatHelper sits in a chat package while its path sits under /meeting.
		// Grouping in fullLoad follows only the interface name, so this entry gets its own group
		// whatever its path says.
		registries.get("us.zoom.module.api.chat.INewMeetingChatHelper").put("/meeting/NewMeetingChatHelper", ZmRouterInfo.build(ZmRouterType.PROVIDER, NewMeetingChatHelperImpl.class, "/meeting/NewMeetingChatHelper", "videobox", new NewMeetingChatHelperFactory()));
		if (registries.get("us.zoom.module.api.meeting.ISwitchSceneHost") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.meeting.ISwitchSceneHost");
		}
		registries.get("us.zoom.module.api.meeting.ISwitchSceneHost").put("/meeting/SwitchSceneHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, SwitchSceneHostImpl.class, "/meeting/SwitchSceneHost", "videobox", new SwitchSceneHostImplFactory()));
		if (registries.get("us.zoom.module.api.chat.IOnlineFileViewerService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.chat.IOnlineFileViewerService");
		}
		// Eleven entries starting here use the path prefix /videbox with the label videobox. The
		// VideoBoxService entry after them uses /videobox. Both prefixes occur in this table as
		// distinct strings, and a lookup by path finds only the exact one stored.
		registries.get("us.zoom.module.api.chat.IOnlineFileViewerService").put("/videbox/FileViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmImOnlineFileViewerServiceImpl.class, "/videbox/FileViewerService", "videobox", new ZmImOnlineFileViewerServiceFactory()));
		if (registries.get("us.zoom.module.api.businesscommon.IBusinessCommonService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.businesscommon.IBusinessCommonService");
		}
		registries.get("us.zoom.module.api.businesscommon.IBusinessCommonService").put("/videbox/IBusinessCommonService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBusinessCommonServiceImpl.class, "/videbox/IBusinessCommonService", "videobox", new ZmBusinessCommonServiceImplFactory()));
		if (registries.get("us.zoom.module.api.bridge.aic.IChatAicService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.bridge.aic.IChatAicService");
		}
		// ZmChatAicServiceImpl comes from the com.belrozo.videobox.aic package, while its key is
		// under us.zoom.module.api.bridge.aic. The key string is the only link between them, so
		// renaming or moving the interface means changing this key by hand.
		registries.get("us.zoom.module.api.bridge.aic.IChatAicService").put("/videbox/IChatAicService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmChatAicServiceImpl.class, "/videbox/IChatAicService", "videobox", new ZmChatAicServiceImplFactory()));
		if (registries.get("us.zoom.module.api.telemetry.IContactTelemetryService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.telemetry.IContactTelemetryService");
		}
		registries.get("us.zoom.module.api.telemetry.IContactTelemetryService").put("/videbox/IContactTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactTelemetryServiceImpl.class, "/videbox/IContactTelemetryService", "videobox", new ZmContactTelemetryServiceImplFactory()));
		if (registries.get("us.zoom.module.api.contacts.IContactsService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.contacts.IContactsService");
		}
		// This entry's factory is ZmContactsServiceFactory, without Impl, while neighbouring
		// entries use names ending in ImplFactory. Factory classes are imported one by one at the
		// top, so a new entry needs both its implementation class and its factory class imported.
		registries.get("us.zoom.module.api.contacts.IContactsService").put("/videbox/IContactsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactsServiceImpl.class, "/videbox/IContactsService", "videobox", new ZmContactsServiceFactory()));
		if (registries.get("us.zoom.module.api.IContextService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.IContextService");
		}
		registries.get("us.zoom.module.api.IContextService").put("/videbox/IContextService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ContextServiceImpl.class, "/videbox/IContextService", "videobox", new ContextServiceFactory()));
		if (registries.get("us.zoom.module.api.IMainService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.IMainService");
		}
		registries.get("us.zoom.module.api.IMainService").put("/videbox/IMainService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMainServiceImpl.class, "/videbox/IMainService", "videobox", new ZmMainServiceFactory()));
		if (registries.get("us.zoom.module.api.pbx.IPBXService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.pbx.IPBXService");
		}
		registries.get("us.zoom.module.api.pbx.IPBXService").put("/videbox/IPBXService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBXServiceImpl.class, "/videbox/IPBXService", "videobox", new ZmPBXServiceFactory()));
		if (registries.get("us.zoom.module.api.search.ISearchService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.search.ISearchService");
		}
		registries.get("us.zoom.module.api.search.ISearchService").put("/videbox/ISearchService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchServiceImpl.class, "/videbox/ISearchService", "videobox", new ZmSearchServiceImplFactory()));
		if (registries.get("us.zoom.module.api.telemetry.ISearchTelemetryService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.telemetry.ISearchTelemetryService");
		}
		registries.get("us.zoom.module.api.telemetry.ISearchTelemetryService").put("/videbox/ISearchTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchTelemetryServiceImpl.class, "/videbox/ISearchTelemetryService", "videobox", new ZmSearchTelemetryServiceImplFactory()));
		if (registries.get("us.zoom.module.api.whiteboard.IWhiteboardService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.whiteboard.IWhiteboardService");
		}
		registries.get("us.zoom.module.api.whiteboard.IWhiteboardService").put("/videbox/IWhiteboardService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmWhiteboardServiceImpl.class, "/videbox/IWhiteboardService", "videobox", new ZmWhiteboardServiceImplFactory()));
		if (registries.get("us.zoom.module.api.videobox.IZmVideoBoxService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.videobox.IZmVideoBoxService");
		}
		// This path uses /videobox, unlike the eleven /videbox paths above, and it carries the
		// same videobox label. The prefix alone keeps it apart from them.
		registries.get("us.zoom.module.api.videobox.IZmVideoBoxService").put("/videobox/VideoBoxService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmVideoBoxServiceImpl.class, "/videobox/VideoBoxService", "videobox", new ZmVideoBoxServiceImplFactory()));
		if (registries.get("us.zoom.zimmsg.utils.IMNewChatOptionHelper") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zimmsg.utils.IMNewChatOptionHelper");
		}
		// BridgeMMNewChatOptionHelper, from a com.belrozo.videobox.util package, is registered
		// against IMNewChatOptionHelper in us.zoom.zimmsg.utils. As with every entry, the key is a
		// literal string, so renaming that interface does not update this key.
		registries.get("us.zoom.zimmsg.utils.IMNewChatOptionHelper").put("/videobox/newChatOptionMenu", ZmRouterInfo.build(ZmRouterType.PROVIDER, BridgeMMNewChatOptionHelper.class, "/videobox/newChatOptionMenu", "videobox", new BridgeMMNewChatOptionHelperFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PageWindowManager") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PageWindowManager");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PageWindowManager").put("/videobox/service/IMWindowManager", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMWindowManagerImpl.class, "/videobox/service/IMWindowManager", "videobox", new IMWindowManagerImplFactory()));
		if (registries.get("com.belrozo.videobox.service.BaseFragmentContainerService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.service.BaseFragmentContainerService");
		}
		// BaseFragmentContainerService is keyed under com.belrozo.videobox.service, one of several
		// keys outside the us.zoom tree. Key prefixes vary across the table, so the whole fully
		// qualified name has to match for a lookup to succeed.
		registries.get("com.belrozo.videobox.service.BaseFragmentContainerService").put("/videobox/service/fragmentContainer", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxFragmentContainerProvider.class, "/videobox/service/fragmentContainer", "videobox", new VideoBoxFragmentContainerProviderFactory()));
		if (registries.get("us.zoom.business.interfaces.IListenerAddOrRemoveService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.business.interfaces.IListenerAddOrRemoveService");
		}
		registries.get("us.zoom.business.interfaces.IListenerAddOrRemoveService").put("/videobox/service/listenerAddOrRemove", ZmRouterInfo.build(ZmRouterType.PROVIDER, ListenerAddOrRemoveProvider.class, "/videobox/service/listenerAddOrRemove", "videobox", new ListenerAddOrRemoveProviderFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// Seven consecutive path-replace entries start here. All are labelled videobox and all use
		// a class nested in a fragment. Their paths all differ, so fullLoad keeps all seven in the
		// shared group. In load, each of them is replaced by the one after it.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForMitelPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, MitelPhoneCallFragment.MitelPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForMitelPhoneCall", "videobox", new MitelPhoneCallPathReplaceFactory()));
		// The group already exists at this point, because the first path-replace entry created it.
		// This check, and the matching checks on the next five entries, therefore find it present.
		// They remain so that each entry still works if moved or deleted on its own.
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForMyProfile", ZmRouterInfo.build(ZmRouterType.PROVIDER, MyProfileFragment.MyProfilePathReplaceService.class, "/videobox/service/pathReplaceForMyProfile", "videobox", new MyProfilePathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// The nested class comes from the tablet settings fragment, and its factory name drops the
		// Zm prefix. Class and factory are named independently, so each must be imported under its
		// own name.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForNewSettingMeetingDialog", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService.class, "/videobox/service/pathReplaceForNewSettingMeetingDialog", "videobox", new NewSettingMeetingDialogPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// Factory names in this run do not follow one pattern:
		// PSIPhoneCallPathReplaceServiceFactory here, PhoneCallPathReplaceFactory next. A new
		// entry needs the exact factory class that matches its implementation, not a name guessed
		// from its neighbours.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForPSIPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, PSIPhoneCallFragment.PSIPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPSIPhoneCall", "videobox", new PSIPhoneCallPathReplaceServiceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForPhoneCall", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhoneCallFragment.PhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPhoneCall", "videobox", new PhoneCallPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForPhonePBXTab", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhonePBXTabFragment.PhonePBXTabPathReplaceService.class, "/videobox/service/pathReplaceForPhonePBXTab", "videobox", new PhonePBXTabPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/videobox/service/pathReplaceForSettingAbout", ZmRouterInfo.build(ZmRouterType.PROVIDER, SettingAboutFragment.SettingAboutPathReplaceService.class, "/videobox/service/pathReplaceForSettingAbout", "videobox", new SettingAboutPathReplaceServiceFactory()));
		if (registries.get("us.zoom.module.api.chat.IIMChatService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.chat.IIMChatService");
		}
		// These three chat services have paths under /zmsg but the label videobox, and their keys
		// sit under us.zoom.module.api.chat. The zmsg entries near the end use the label zmsg
		// instead, so the prefix /zmsg does not imply one label.
		registries.get("us.zoom.module.api.chat.IIMChatService").put("/zmsg/IIMChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMChatServiceImpl.class, "/zmsg/IIMChatService", "videobox", new ZmIMChatServiceFactory()));
		if (registries.get("us.zoom.module.api.chat.IMeetingChatService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.chat.IMeetingChatService");
		}
		registries.get("us.zoom.module.api.chat.IMeetingChatService").put("/zmsg/IMeetingChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetChatServiceImpl.class, "/zmsg/IMeetingChatService", "videobox", new ZmMeetChatServiceFactory()));
		if (registries.get("us.zoom.module.api.chat.ISmartSummaryService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.chat.ISmartSummaryService");
		}
		registries.get("us.zoom.module.api.chat.ISmartSummaryService").put("/zmsg/ISmartSummaryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMSmartSummaryServiceImpl.class, "/zmsg/ISmartSummaryService", "videobox", new ZmIMSmartSummaryServiceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// Two schedule-related path-replace entries carry the label zschedule. The schedule
		// service itself, later in the table, is labelled schedule. Both strings are kept exactly
		// as written.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zschedule/service/pathReplaceForIMMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMeetingFragment.IMMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMeeting", "zschedule", new IMMeetingPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zschedule/service/pathReplaceForIMMyMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMyMeetingsFragment.IMMyMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMyMeeting", "zschedule", new IMMyMeetingPathReplaceFactory()));
		if (registries.get("us.zoom.module.api.zapp.internal.IZmZappInternalConfService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zapp.internal.IZmZappInternalConfService");
		}
		// Here the last path segment repeats the implementation class name,
		// ZmZappInternalConfServiceImpl, while most paths name the interface instead. The path is
		// only a string and is not checked against any class name.
		registries.get("us.zoom.module.api.zapp.internal.IZmZappInternalConfService").put("/zapp-internal/ZmZappInternalConfServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalConfServiceImpl.class, "/zapp-internal/ZmZappInternalConfServiceImpl", "zapp-internal", new ZmZappInternalConfServiceFactory()));
		if (registries.get("us.zoom.module.api.zapp.internal.IZmZappInternalPtService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zapp.internal.IZmZappInternalPtService");
		}
		registries.get("us.zoom.module.api.zapp.internal.IZmZappInternalPtService").put("/zapp-internal/ZmZappInternalPtServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalPtServiceImpl.class, "/zapp-internal/ZmZappInternalPtServiceImpl", "zapp-internal", new ZmZappInternalPtServiceFactory()));
		if (registries.get("us.zoom.module.api.zclipsviewer.IZClipsViewerService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zclipsviewer.IZClipsViewerService");
		}
		// The label zclips-viewer contains a hyphen, as does zapp-internal just above. Labels are
		// passed through unchanged, so their characters carry over into every ZmRouterInfo as
		// written.
		registries.get("us.zoom.module.api.zclipsviewer.IZClipsViewerService").put("/zclips-viewer/ZClipsViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerServiceImpl.class, "/zclips-viewer/ZClipsViewerService", "zclips-viewer", new ZClipsViewerServiceImplFactory()));
		if (registries.get("us.zoom.module.api.sign.IZmSignService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.sign.IZmSignService");
		}
		// The sign-in service uses the path prefix /zsignin with the label signin. The
		// subscription entry further down uses the same /zsignin prefix with the label zsignin.
		// The two labels differ even though the paths share a prefix.
		registries.get("us.zoom.module.api.sign.IZmSignService").put("/zsignin/service/ZmSignInService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSignInServiceImpl.class, "/zsignin/service/ZmSignInService", "signin", new ZmSignInServiceImplFactory()));
		if (registries.get("us.zoom.module.api.presentmode.viewer.IPresentModeViewerService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.presentmode.viewer.IPresentModeViewerService");
		}
		registries.get("us.zoom.module.api.presentmode.viewer.IPresentModeViewerService").put("/presentmode/PresentModeViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PresentModeViewerServiceImpl.class, "/presentmode/PresentModeViewerService", "presentmode", new PresentModeViewerServiceFactory()));
		if (registries.get("us.zoom.module.api.meeting.IShareSourceHost") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.meeting.IShareSourceHost");
		}
		// The path /meeting/ShareSourceHost gets the label share, while the share-controller entry
		// earlier, also under /meeting, is labelled videobox. Each entry's label is chosen
		// independently of its neighbours.
		registries.get("us.zoom.module.api.meeting.IShareSourceHost").put("/meeting/ShareSourceHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, ShareSourceHostImpl.class, "/meeting/ShareSourceHost", "share", new ShareSourceHostImplFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.IActivityNavigateService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.IActivityNavigateService");
		}
		// Seven core router services follow, all with paths under /bridgeCore/service and the
		// label bridgeCore. Some implementations, such as InterceptorServiceImpl,
		// InjectParserFactoryImpl and ServiceFactoryImpl, are imported from us.zoom.bridge.core.
		// Others come from com.belrozo.videobox.provider, so this table supplies routes for both.
		registries.get("us.zoom.bridge.core.interfaces.service.IActivityNavigateService").put("/bridgeCore/service/activityNavigation", ZmRouterInfo.build(ZmRouterType.PROVIDER, ActivityNavigationProvider.class, "/bridgeCore/service/activityNavigation", "bridgeCore", new ActivityNavigationProviderFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.IZmExecutorService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.IZmExecutorService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.IZmExecutorService").put("/bridgeCore/service/executorService", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterExecutorServiceProvider.class, "/bridgeCore/service/executorService", "bridgeCore", new RouterExecutorServiceProviderFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.IInjectParserFactory") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.IInjectParserFactory");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.IInjectParserFactory").put("/bridgeCore/service/injectParserFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, InjectParserFactoryImpl.class, "/bridgeCore/service/injectParserFactory", "bridgeCore", new InjectParserFactoryImplFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.InterceptorService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.InterceptorService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.InterceptorService").put("/bridgeCore/service/interceptorServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, InterceptorServiceImpl.class, "/bridgeCore/service/interceptorServiceImpl", "bridgeCore", new InterceptorServiceFactory()));
		// ILogger is keyed under us.zoom.bridge.core.interfaces, one package above the .service
		// keys around it. Since the key is a literal string, leaving out the .service segment is
		// part of this key, not a shorthand.
		if (registries.get("us.zoom.bridge.core.interfaces.ILogger") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.ILogger");
		}
		registries.get("us.zoom.bridge.core.interfaces.ILogger").put("/bridgeCore/service/loggerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterLoggerProvider.class, "/bridgeCore/service/loggerService", "bridgeCore", new RouterLoggerProviderFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService");
		}
		// UriNavigationService sits one level deeper, under .service.navigation. It is served by
		// VideoBoxNavigationProvider, which differs from the ActivityNavigationProvider registered
		// above under its own key. The two navigation providers never share a group.
		registries.get("us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService").put("/bridgeCore/service/navigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxNavigationProvider.class, "/bridgeCore/service/navigationService", "bridgeCore", new VideoBoxNavigationProviderFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.IServiceFactory") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.IServiceFactory");
		}
		// The path ends in serviceFatory exactly as written. Any lookup by this path has to use
		// the same string, character for character.
		registries.get("us.zoom.bridge.core.interfaces.service.IServiceFactory").put("/bridgeCore/service/serviceFatory", ZmRouterInfo.build(ZmRouterType.PROVIDER, ServiceFactoryImpl.class, "/bridgeCore/service/serviceFatory", "bridgeCore", new ServiceFactoryImplFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// This transcripts path-replace entry is the only one with the path prefix and label f2f.
		// Its implementation is nested in ZmTranscriptPage rather than in a fragment class, which
		// makes no difference to how it is stored.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/f2f/transcriptsPathReplace", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTranscriptPage.ZMTranscriptPathReplaceService.class, "/f2f/transcriptsPathReplace", "f2f", new ZMTranscriptPathReplaceFactory()));
		if (registries.get("us.zoom.module.api.zapp.IZmPTZappService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zapp.IZmPTZappService");
		}
		registries.get("us.zoom.module.api.zapp.IZmPTZappService").put("/zapp/PTZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTZappServiceImpl.class, "/zapp/PTZappService", "zapp", new ZmPTZappServiceImplFactory()));
		if (registries.get("us.zoom.module.api.zapp.IZmZappConfService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zapp.IZmZappConfService");
		}
		registries.get("us.zoom.module.api.zapp.IZmZappConfService").put("/zapp/ZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappConfServiceImpl.class, "/zapp/ZappService", "zapp", new ZmZappConfServiceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// Two zapp path-replace entries follow, for ZappFragment and ZappLauncherFragment. Their
		// paths, pathReplaceForConfZapp and pathReplaceForZapp, differ, so both stay in the shared
		// group here. In load, later puts under the same key replace both.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zapp/service/pathReplaceForConfZapp", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappFragment.ZappPathReplaceService.class, "/zapp/service/pathReplaceForConfZapp", "zapp", new ZappPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zapp/service/pathReplaceForZapp", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappLauncherFragment.ZAppLauncherPathReplaceService.class, "/zapp/service/pathReplaceForZapp", "zapp", new ZAppLauncherPathReplaceFactory()));
		if (registries.get("us.zoom.module.api.meeting.IRemoteControlHost") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.meeting.IRemoteControlHost");
		}
		// The remote-control host uses the label remotecontrol, though its path is under /meeting
		// like several videobox-labelled hosts. Its path segment is the lower-case word
		// remotecontrol rather than an interface-style name.
		registries.get("us.zoom.module.api.meeting.IRemoteControlHost").put("/meeting/remotecontrol", ZmRouterInfo.build(ZmRouterType.PROVIDER, RemoteControlHostImpl.class, "/meeting/remotecontrol", "remotecontrol", new RemoteControlHostImplFactory()));
		if (registries.get("us.zoom.module.api.captions.ICaptionsService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.captions.ICaptionsService");
		}
		// The labels CAPTIONS here and PLIST next are upper case, unlike almost every other label.
		// They are stored exactly as given.
		registries.get("us.zoom.module.api.captions.ICaptionsService").put("/captions/CaptionsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmCaptionServiceImpl.class, "/captions/CaptionsService", "CAPTIONS", new ZmCaptionServiceImplFactory()));
		if (registries.get("us.zoom.module.api.plist.IZmPListService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.plist.IZmPListService");
		}
		// The key IZmPListService is paired with ZmNewPListServiceImpl and
		// ZmNewPListServiceFactory. The implementation's name adds New, which the key and path do
		// not have, so searching for the interface name alone will not find these class names.
		registries.get("us.zoom.module.api.plist.IZmPListService").put("/plist/PListService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewPListServiceImpl.class, "/plist/PListService", "PLIST", new ZmNewPListServiceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService");
		}
		// RouterReplaceInterceptorRegisterService is a different key from
		// PathReplaceInterceptorRegisterService. SimpleActivity's nested router-replace service
		// therefore gets a group of its own, and in load the path-replace puts do not replace it.
		registries.get("us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService").put("/ui_common/service/routerReplaceForSimpleActivity", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivity.SimpleActivityRouterReplaceService.class, "/ui_common/service/routerReplaceForSimpleActivity", "ui_common", new SimpleActivityRouterReplaceServiceFactory()));
		if (registries.get("com.belrozo.videobox.service.ISimpleActivityNavService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.service.ISimpleActivityNavService");
		}
		// SimpleActivityNavProvider is imported from us.zoom.zmsg.provider, while its key is in
		// com.belrozo.videobox.service. The only link between them is this literal key.
		registries.get("com.belrozo.videobox.service.ISimpleActivityNavService").put("/ui_common/service/simpleActivityNavigation", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityNavProvider.class, "/ui_common/service/simpleActivityNavigation", "ui_common", new SimpleActivityNavProviderFactory()));
		if (registries.get("com.belrozo.videobox.service.ISimpleActivityCategeryService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.service.ISimpleActivityCategeryService");
		}
		// The key, the class and the path each spell the category word in their own way. Each
		// string is used exactly as written, so a lookup by key or by path must use the same
		// spelling.
		registries.get("com.belrozo.videobox.service.ISimpleActivityCategeryService").put("/ui_common/service/simpleActivtiyCategory", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityCategaryProvider.class, "/ui_common/service/simpleActivtiyCategory", "ui_common", new SimpleActivityCategaryProviderFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// This path-replace implementation is nested as
		// ZmClinicalNotesFragment.ZmClinicalNotesService, and its factory is
		// ZmClinicalNotesServicePathReplaceFactory. Its label, clinicalnotes, differs from
		// clinicalnote on the clinical-note service at the top of the table.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/clinicalnotes/service/pathReplaceForClinicalNotesMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNotesFragment.ZmClinicalNotesService.class, "/clinicalnotes/service/pathReplaceForClinicalNotesMain", "clinicalnotes", new ZmClinicalNotesServicePathReplaceFactory()));
		if (registries.get("us.zoom.module.api.zra.IZRAService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zra.IZRAService");
		}
		registries.get("us.zoom.module.api.zra.IZRAService").put("/zra/ZRAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZRAServiceImpl.class, "/zra/ZRAService", "zra", new ZRAServiceImplFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// The revenue-accelerator path-replace entry is nested in ZoomRevenueAcceleratorFragment
		// as ZMMailPathReplaceService, with the factory ZMMailPathReplaceFactory. Its path ends in
		// the all-lower-case pathreplaceformain. These names are used as they stand.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zra/service/pathreplaceformain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService.class, "/zra/service/pathreplaceformain", "zra", new ZMMailPathReplaceFactory()));
		if (registries.get("us.zoom.module.api.navigation.IUiPageTabStatusService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.navigation.IUiPageTabStatusService");
		}
		// Eight navigation-facing services follow under /exportApi/service with the label
		// exportApi. Each has its own key, so each group holds exactly one entry and each one also
		// survives in load. Their keys are under us.zoom.module.api.navigation, except
		// ILauncherService, which sits directly under us.zoom.module.api.
		registries.get("us.zoom.module.api.navigation.IUiPageTabStatusService").put("/exportApi/service/uiPageDisplayStatus", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiPageTabStatusProvider.class, "/exportApi/service/uiPageDisplayStatus", "exportApi", new UiPageTabStatusProviderFactory()));
		if (registries.get("us.zoom.module.api.navigation.IUiRouterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.navigation.IUiRouterService");
		}
		registries.get("us.zoom.module.api.navigation.IUiRouterService").put("/exportApi/service/uiRouter", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterServiceImpl.class, "/exportApi/service/uiRouter", "exportApi", new UiRouterServiceImplFactory()));
		if (registries.get("us.zoom.module.api.navigation.IUiNavigationService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.navigation.IUiNavigationService");
		}
		// The key IUiNavigationService maps to the path segment uiRouterExecutor, not to a
		// navigation-named segment. The key and the path are independent strings, so finding this
		// entry by path needs that exact segment.
		registries.get("us.zoom.module.api.navigation.IUiNavigationService").put("/exportApi/service/uiRouterExecutor", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiNavigationServiceImpl.class, "/exportApi/service/uiRouterExecutor", "exportApi", new UiNavigationServiceFactory()));
		if (registries.get("us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService");
		}
		registries.get("us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService").put("/exportApi/service/uiRouterNavigationPermissionCheck", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterNavigationPermissionProviderCheck.class, "/exportApi/service/uiRouterNavigationPermissionCheck", "exportApi", new UiRouterNavigationPermissionProviderCheckFactory()));
		if (registries.get("us.zoom.module.api.navigation.IGetUiRouterParamService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.navigation.IGetUiRouterParamService");
		}
		registries.get("us.zoom.module.api.navigation.IGetUiRouterParamService").put("/exportApi/service/uiRouterParam", ZmRouterInfo.build(ZmRouterType.PROVIDER, GetUiRouterParamProvider.class, "/exportApi/service/uiRouterParam", "exportApi", new GetUiRouterParamProviderFactory()));
		if (registries.get("us.zoom.module.api.navigation.IUiUriAssembleService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.navigation.IUiUriAssembleService");
		}
		registries.get("us.zoom.module.api.navigation.IUiUriAssembleService").put("/exportApi/service/uiUriAssemble", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiUriAssembleProvider.class, "/exportApi/service/uiUriAssemble", "exportApi", new UiUriAssembleProviderFactory()));
		if (registries.get("us.zoom.module.api.ILauncherService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.ILauncherService");
		}
		// VideoBoxLauncherProvider is registered under a key with no navigation package, yet it
		// sits inside the exportApi run. Its placement here affects only the order of entries, not
		// which group it joins.
		registries.get("us.zoom.module.api.ILauncherService").put("/exportApi/service/zmLauncherService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxLauncherProvider.class, "/exportApi/service/zmLauncherService", "exportApi", new VideoBoxLauncherProviderFactory()));
		if (registries.get("us.zoom.module.api.navigation.UiRouterV2Service") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.navigation.UiRouterV2Service");
		}
		registries.get("us.zoom.module.api.navigation.UiRouterV2Service").put("/exportApi/service/zmUIRouter", ZmRouterInfo.build(ZmRouterType.PROVIDER, UIRouterV2Provider.class, "/exportApi/service/zmUIRouter", "exportApi", new UiRouterV2ProviderFactory()));
		if (registries.get("us.zoom.module.api.zspaces.IZSpacesService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zspaces.IZSpacesService");
		}
		registries.get("us.zoom.module.api.zspaces.IZSpacesService").put("/zspaces/ZSpacesService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZSpacesServiceImpl.class, "/zspaces/ZSpacesService", "zspaces", new ZSpacesServiceImplFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// The zspaces path-replace implementation is nested in ZmSpacesFragment under the name
		// ZMWorkspacePathReplaceService, with the factory ZMWorkspacePathReplaceFactory. It is one
		// more of the 23 entries in the shared path-replace group.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zspaces/service/pathReplaceForZspacesMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSpacesFragment.ZMWorkspacePathReplaceService.class, "/zspaces/service/pathReplaceForZspacesMain", "zspaces", new ZMWorkspacePathReplaceFactory()));
		if (registries.get("us.zoom.business.service.ICustomActionModeService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.business.service.ICustomActionModeService");
		}
		// The label zmsg_common uses an underscore, unlike the zmsg label near the end. The two
		// are different strings, so entries labelled zmsg_common and zmsg are not alike in their
		// label.
		registries.get("us.zoom.business.service.ICustomActionModeService").put("/zmsg_common/customActionMode", ZmRouterInfo.build(ZmRouterType.PROVIDER, CustomActionModeProvider.class, "/zmsg_common/customActionMode", "zmsg_common", new CustomActionModeProviderFactory()));
		// ObjectInputStreamResolveClassService is the second shared key. The four entries that
		// follow, for DlpAction, GroupAction, MentionGroupAction and PinMsgAction, each register a
		// nested resolve-class provider under their own path. Starting empty, fullLoad's group for
		// this key ends with four entries.
		if (registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.ObjectInputStreamResolveClassService");
		}
		registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/dlpActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, DlpAction.DlpActionResolveClassProvider.class, "/zmsg_common/service/dlpActionResolveClass", "zmsg_common", new DlpActionResolveClassProviderFactory()));
		if (registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.ObjectInputStreamResolveClassService");
		}
		registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/groupActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, GroupAction.GroupActionResolveClassProvider.class, "/zmsg_common/service/groupActionResolveClass", "zmsg_common", new GroupActionResolveClassProviderFactory()));
		if (registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.ObjectInputStreamResolveClassService");
		}
		registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/mentionGroupActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, MentionGroupAction.MentionGroupActionResolveClassProvider.class, "/zmsg_common/service/mentionGroupActionResolveClass", "zmsg_common", new MentionGroupActionResolveClassProviderFactory()));
		if (registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.ObjectInputStreamResolveClassService");
		}
		// The PinMsgAction provider's path segment is pinActionResolveClass, which is shorter than
		// the class name. As the last of the four entries under this key, it is also the one load
		// keeps.
		registries.get("com.belrozo.videobox.ObjectInputStreamResolveClassService").put("/zmsg_common/service/pinActionResolveClass", ZmRouterInfo.build(ZmRouterType.PROVIDER, PinMsgAction.PinMsgActionResolveClassProvider.class, "/zmsg_common/service/pinActionResolveClass", "zmsg_common", new PinMsgActionResolveClassProviderFactory()));
		if (registries.get("com.belrozo.videobox.service.SimpleActivityService") == null) {
			RouteUtils.putGroup(registries, "com.belrozo.videobox.service.SimpleActivityService");
		}
		// This path starts /videbox/service and its label is videbox. That label differs from
		// videobox, which the other /videbox paths carry. No other entry in the table uses this
		// label.
		registries.get("com.belrozo.videobox.service.SimpleActivityService").put("/videbox/service/SimpleActivityService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityProvider.class, "/videbox/service/SimpleActivityService", "videbox", new SimpleActivityProviderFactory()));
		if (registries.get("us.zoom.module.api.premeeting.IZmPreMeetingService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.premeeting.IZmPreMeetingService");
		}
		// The pre-meeting service here and the schedule service further down both have paths under
		// /business. Their labels are premeeting and schedule, and each path's last segment
		// repeats the implementation class name.
		registries.get("us.zoom.module.api.premeeting.IZmPreMeetingService").put("/business/ZmPreMeetingServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPreMeetingServiceImpl.class, "/business/ZmPreMeetingServiceImpl", "premeeting", new ZmPreMeetingServiceImplFactory()));
		if (registries.get("us.zoom.module.api.meeting.IToolbarControllerHost") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.meeting.IToolbarControllerHost");
		}
		registries.get("us.zoom.module.api.meeting.IToolbarControllerHost").put("/meeting/ToolbarController", ZmRouterInfo.build(ZmRouterType.PROVIDER, ToolbarControllerHostImpl.class, "/meeting/ToolbarController", "toolbar", new ToolbarControllerHostImplFactory()));
		if (registries.get("us.zoom.module.api.sign.ISubscriptionQualifyService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.sign.ISubscriptionQualifyService");
		}
		// The path ends in subscriptionQuaily exactly as written, and the label is zsignin. Only
		// an identical string will match this path.
		registries.get("us.zoom.module.api.sign.ISubscriptionQualifyService").put("/zsignin/service/subscriptionQuaily", ZmRouterInfo.build(ZmRouterType.PROVIDER, SubscriptionQualifyProvider.class, "/zsignin/service/subscriptionQuaily", "zsignin", new SubscriptionQualifyProviderFactory()));
		if (registries.get("us.zoom.module.api.schedule.IZmScheduleService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.schedule.IZmScheduleService");
		}
		registries.get("us.zoom.module.api.schedule.IZmScheduleService").put("/business/ZmScheduleServiceImpl", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmScheduleServiceImpl.class, "/business/ZmScheduleServiceImpl", "schedule", new ZmScheduleServiceImplFactory()));
		if (registries.get("us.zoom.module.api.zoomdocs.IConfZoomDocsService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zoomdocs.IConfZoomDocsService");
		}
		// The meeting-side and PT-side docs services, IConfZoomDocsService and IPtZoomDocsService,
		// are separate keys. Both survive in fullLoad and in load, each in a one-entry group here.
		registries.get("us.zoom.module.api.zoomdocs.IConfZoomDocsService").put("/zoomdocs/ConfZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ConfZoomDocsServiceImpl.class, "/zoomdocs/ConfZoomDocsService", "zoomdocs", new ConfZoomDocsServiceFactory()));
		if (registries.get("us.zoom.module.api.zoomdocs.IPtZoomDocsService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zoomdocs.IPtZoomDocsService");
		}
		registries.get("us.zoom.module.api.zoomdocs.IPtZoomDocsService").put("/zoomdocs/PtZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PtZoomDocsServiceImpl.class, "/zoomdocs/PtZoomDocsService", "zoomdocs", new PtZoomDocsServiceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zoomdocs/service/pathReplaceForDocsMain", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomDocsPtFragment.ZoomDocsPathReplaceService.class, "/zoomdocs/service/pathReplaceForDocsMain", "zoomdocs", new ZoomDocsPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// Two frontline path-replace entries follow, one for shifts and one for today. Both are
		// nested in fragment classes and share the label frontline. Their paths differ, so both
		// stay in the shared group.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/frontline/service/pathReplaceForShifts", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService.class, "/frontline/service/pathReplaceForShifts", "frontline", new ZmShiftsPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/frontline/service/pathReplaceForToday", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineTodayFragment.ZmTodayPathReplaceService.class, "/frontline/service/pathReplaceForToday", "frontline", new ZmTodayPathReplaceFactory()));
		if (registries.get("us.zoom.module.api.zr.IZmZRService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zr.IZmZRService");
		}
		// The implementation class here is ZmZRService, with no Impl suffix, registered against
		// IZmZRService. The class is passed as a plain Class object, so nothing in this method
		// checks it against the interface.
		registries.get("us.zoom.module.api.zr.IZmZRService").put("/zr/ZmZRService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZRService.class, "/zr/ZmZRService", "zr", new ZmZRServiceFactory()));
		if (registries.get("us.zoom.module.api.zoomtasks.IZoomTasksService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zoomtasks.IZoomTasksService");
		}
		// IZoomTasksService is backed by ZmPTTasksServiceImpl and ZmPTTasksServiceImplFactory. The
		// next entry, a path-replace service, uses ZmTasksFragment.ZoomTasksService with
		// ZoomTasksServiceFactory. Despite its name, that factory belongs to the path-replace
		// entry, not to this interface.
		registries.get("us.zoom.module.api.zoomtasks.IZoomTasksService").put("/zoomtasks/PTTasksService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTTasksServiceImpl.class, "/zoomtasks/PTTasksService", "zoomtasks", new ZmPTTasksServiceImplFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// This is the 20th of the 23 path-replace entries; the last three come at the end of the
		// table. Its path, pathReplaceForZoomTasks, must stay distinct from the others, or it
		// would replace one of them in the shared group.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zoomtasks/service/pathReplaceForZoomTasks", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTasksFragment.ZoomTasksService.class, "/zoomtasks/service/pathReplaceForZoomTasks", "zoomtasks", new ZoomTasksServiceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService");
		}
		// The key IFragmentTrojanNavigationService is served by FragmentDefaultNavigationProvider,
		// whose path ends in fragmentDefaultShow. Its label is bridge, a different string from the
		// bridgeCore label on the core router services.
		registries.get("us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService").put("/bridge/service/fragmentDefaultShow", ZmRouterInfo.build(ZmRouterType.PROVIDER, FragmentDefaultNavigationProvider.class, "/bridge/service/fragmentDefaultShow", "bridge", new FragmentDefaultNavigationProviderFactory()));
		if (registries.get("us.zoom.module.api.zclips.IZClipsService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.zclips.IZClipsService");
		}
		// The zclips service's factory is named ZClipsServiceFactory, without Impl, although the
		// class it accompanies is ZClipsServiceImpl. The viewer service above uses
		// ZClipsViewerServiceImplFactory, so the naming differs between the two.
		registries.get("us.zoom.module.api.zclips.IZClipsService").put("/zclips/ZClipsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsServiceImpl.class, "/zclips/ZClipsService", "zclips", new ZClipsServiceFactory()));
		if (registries.get("us.zoom.module.api.pbo.IZmPBOService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.module.api.pbo.IZmPBOService");
		}
		registries.get("us.zoom.module.api.pbo.IZmPBOService").put("/pbo/PboService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBOServiceImpl.class, "/pbo/PboService", "pbo", new ZmPBOServiceImplFactory()));
		// IClientShortcutsControlFactory is the third shared key. The IM and meeting shortcut
		// factories that follow use different paths, so both stay in this group. In load, the
		// meeting one replaces the IM one.
		if (registries.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory");
		}
		// The implementation is itself a factory class, so its route factory is named
		// IMClientShortcutsControlFactoryFactory. The path segment reads
		// clientShortcutsControlFactotyForIM exactly as written.
		registries.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory").put("/zmsg/service/clientShortcutsControlFactotyForIM", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMClientShortcutsControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForIM", "zmsg", new IMClientShortcutsControlFactoryFactory()));
		if (registries.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory");
		}
		registries.get("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory").put("/zmsg/service/clientShortcutsControlFactotyForMeeting", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingClientShortcutControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForMeeting", "zmsg", new MeetingClientShortcutControlFactoryFactory()));
		if (registries.get("us.zoom.zmsg.model.msgbody.MsgBodyCodingService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zmsg.model.msgbody.MsgBodyCodingService");
		}
		// MsgBodyCodingService is keyed under a model package, us.zoom.zmsg.model.msgbody, not a
		// service or provider package. Its one provider is MsgBodyCodingProvider under the label
		// zmsg.
		registries.get("us.zoom.zmsg.model.msgbody.MsgBodyCodingService").put("/zmsg/service/messageBodyCoding", ZmRouterInfo.build(ZmRouterType.PROVIDER, MsgBodyCodingProvider.class, "/zmsg/service/messageBodyCoding", "zmsg", new MsgBodyCodingProviderFactory()));
		if (registries.get("us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile");
		}
		// The mobile and tablet navigation executors have separate keys. Both are therefore
		// registered by both methods, and neither replaces the other. Any choice between them is
		// made by whatever looks them up, not in this table.
		registries.get("us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile").put("/zmsg/service/navigationExecutorForMobile", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForMobile.class, "/zmsg/service/navigationExecutorForMobile", "zmsg", new NavigationExecutorForMobileFactory()));
		if (registries.get("us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet");
		}
		registries.get("us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet").put("/zmsg/service/navigationExecutorForTablet", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForTablet.class, "/zmsg/service/navigationExecutorForTablet", "zmsg", new NavigationExecutorForTabletFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// The last three path-replace entries, for the chats list, IM comments and IM threads,
		// bring the shared group to 23 entries. The IM comments entry here is separate from
		// IMCommentsFragmentNavProvider at the top of the table, which is keyed under
		// IFragmentNavServiceInitService.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zmsg/service/pathReplaceForChatsList", ZmRouterInfo.build(ZmRouterType.PROVIDER, MMChatsListFragment.MMChatsListPathReplaceService.class, "/zmsg/service/pathReplaceForChatsList", "zmsg", new MMChatsListPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zmsg/service/pathReplaceForCommentsInIm", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragment.IMCommentsPathReplaceService.class, "/zmsg/service/pathReplaceForCommentsInIm", "zmsg", new IMCommentsPathReplaceFactory()));
		if (registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService");
		}
		// IMThreadsPathReplaceService is the final entry under
		// PathReplaceInterceptorRegisterService in both methods. That position is what makes it
		// the value load leaves for that key.
		registries.get("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService").put("/zmsg/service/pathReplaceForThreadsInIm", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMThreadsFragment.IMThreadsPathReplaceService.class, "/zmsg/service/pathReplaceForThreadsInIm", "zmsg", new IMThreadsPathReplaceFactory()));
		if (registries.get("us.zoom.zmsg.sessionaction.ISessionCommunicationService") == null) {
			RouteUtils.putGroup(registries, "us.zoom.zmsg.sessionaction.ISessionCommunicationService");
		}
		// This is the last entry. Across its 110 entries, fullLoad touches 84 distinct interface
		// keys, so it creates 84 groups when none existed beforehand, and fewer when other loaders
		// have already created some.
		registries.get("us.zoom.zmsg.sessionaction.ISessionCommunicationService").put("/zmsg/service/sessionCommunication", ZmRouterInfo.build(ZmRouterType.PROVIDER, SessionCommunicationProvider.class, "/zmsg/service/sessionCommunication", "zmsg", new SessionCommunicationProviderFactory()));
    }

    /**
     * Writes the same 110 entries into a flat map keyed by interface name. Map.put replaces the
     * value of an existing key, so for a key used more than once only the last ZmRouterInfo
     * remains. The 23 puts under PathReplaceInterceptorRegisterService leave 1, the 4 under
     * ObjectInputStreamResolveClassService leave 1, and the 2 under IClientShortcutsControlFactory
     * leave 1. That gives 110 − 22 − 3 − 1 = 84 keys. Reordering these lines changes which entry
     * wins.
     */
    @Override
    public void load(Map<String, ZmRouterInfo> services) {
		// Each put creates its factory with new, separate from the one fullLoad creates for the
		// same service. The order of puts here matches fullLoad, which keeps the two methods easy
		// to compare line by line.
		services.put("us.zoom.module.api.clinicalnotes.IZClinicalNoteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNoteServiceImpl.class, "/clinicalnotes/ZClinicalNoteService", "clinicalnote", new ZmClinicalNoteServiceFactory()));
		// This is the first of 23 puts under PathReplaceInterceptorRegisterService. Every later
		// put under this key replaces it, so after load the ZClipsViewerEntry route is no longer
		// the value held for this key.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerEntryFragment.ZClipsViewerEntry.class, "/clips/service/pathReplaceForclipsViewer", "clips", new ZClipsViewerEntryFactory()));
		services.put("us.zoom.uicommon.navigation.whitelist.IFragmentNavServiceInitService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragmentNavProvider.class, "/zimmsg/service/imFragmentNavRouteService", "zimmsg", new IMCommentsFragmentNavProviderFactory()));
		services.put("us.zoom.zmsg.navigation2.base.ZmChatNavRouteService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMChatNavRouteProvider.class, "/zimmsg/service/imNavRouteInitialize", "zimmsg", new IMChatNavRouteProviderFactory()));
		services.put("us.zoom.module.api.polling.IZmPollingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPollingServiceImpl.class, "/polling/PollingService", "polling", new ZmPollingServiceImplFactory()));
		services.put("us.zoom.module.api.webwb.IMeetingWebWbService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingWebWbServiceImpl.class, "/whiteboard/MeeintWebWbService", "whiteboard", new MeetingWebWbServiceImplFactory()));
		services.put("us.zoom.module.api.bo.IZmBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBOServiceImpl.class, "/BO/BOService", "BO", new ZmBOServiceImplFactory()));
		services.put("us.zoom.module.api.bo.IZmNewBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewBOServiceImpl.class, "/NewBo/NewBOService", "BO", new ZmNewBOServiceFactory()));
		// IZmQAService and IZmQAServiceForOld are different keys, so neither put replaces the
		// other, and both values remain after load.
		services.put("us.zoom.module.api.qa.IZmQAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceImpl.class, "/QA/QAService", "QA", new ZmQAServiceFactory()));
		services.put("us.zoom.module.api.qa.IZmQAServiceForOld", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmQAServiceForOldImpl.class, "/QA/QAServiceForOld", "QA", new ZmQAServiceForOldImplFactory()));
		// Keys from here on are distinct until the Mitel put, so each of these values survives
		// load whatever its path or label.
		services.put("us.zoom.module.api.meeting.IAdvisoryMessageCenterHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, AdvisoryMessageCenterHostImpl.class, "/meeting/AdvisoryMessageCenterHost", "videobox", new AdvisoryMessageCenterHostFactory()));
		services.put("us.zoom.module.api.meeting.IZmMeetingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetingServiceImpl.class, "/meeting/MeetingService", "videobox", new ZmMeetingServiceImplFactory()));
		services.put("us.zoom.module.api.meeting.IMeetingShareControllerHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingShareControllerHostImpl.class, "/meeting/MeetingShareControllerHost", "videobox", new MeetingShareControllerHostImplFactory()));
		services.put("us.zoom.module.api.chat.INewMeetingChatHelper", ZmRouterInfo.build(ZmRouterType.PROVIDER, NewMeetingChatHelperImpl.class, "/meeting/NewMeetingChatHelper", "videobox", new NewMeetingChatHelperFactory()));
		services.put("us.zoom.module.api.meeting.ISwitchSceneHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, SwitchSceneHostImpl.class, "/meeting/SwitchSceneHost", "videobox", new SwitchSceneHostImplFactory()));
		services.put("us.zoom.module.api.chat.IOnlineFileViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmImOnlineFileViewerServiceImpl.class, "/videbox/FileViewerService", "videobox", new ZmImOnlineFileViewerServiceFactory()));
		services.put("us.zoom.module.api.businesscommon.IBusinessCommonService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmBusinessCommonServiceImpl.class, "/videbox/IBusinessCommonService", "videobox", new ZmBusinessCommonServiceImplFactory()));
		services.put("us.zoom.module.api.bridge.aic.IChatAicService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmChatAicServiceImpl.class, "/videbox/IChatAicService", "videobox", new ZmChatAicServiceImplFactory()));
		services.put("us.zoom.module.api.telemetry.IContactTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactTelemetryServiceImpl.class, "/videbox/IContactTelemetryService", "videobox", new ZmContactTelemetryServiceImplFactory()));
		services.put("us.zoom.module.api.contacts.IContactsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmContactsServiceImpl.class, "/videbox/IContactsService", "videobox", new ZmContactsServiceFactory()));
		services.put("us.zoom.module.api.IContextService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ContextServiceImpl.class, "/videbox/IContextService", "videobox", new ContextServiceFactory()));
		services.put("us.zoom.module.api.IMainService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMainServiceImpl.class, "/videbox/IMainService", "videobox", new ZmMainServiceFactory()));
		services.put("us.zoom.module.api.pbx.IPBXService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBXServiceImpl.class, "/videbox/IPBXService", "videobox", new ZmPBXServiceFactory()));
		services.put("us.zoom.module.api.search.ISearchService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchServiceImpl.class, "/videbox/ISearchService", "videobox", new ZmSearchServiceImplFactory()));
		services.put("us.zoom.module.api.telemetry.ISearchTelemetryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSearchTelemetryServiceImpl.class, "/videbox/ISearchTelemetryService", "videobox", new ZmSearchTelemetryServiceImplFactory()));
		services.put("us.zoom.module.api.whiteboard.IWhiteboardService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmWhiteboardServiceImpl.class, "/videbox/IWhiteboardService", "videobox", new ZmWhiteboardServiceImplFactory()));
		services.put("us.zoom.module.api.videobox.IZmVideoBoxService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmVideoBoxServiceImpl.class, "/videobox/VideoBoxService", "videobox", new ZmVideoBoxServiceImplFactory()));
		services.put("us.zoom.zimmsg.utils.IMNewChatOptionHelper", ZmRouterInfo.build(ZmRouterType.PROVIDER, BridgeMMNewChatOptionHelper.class, "/videobox/newChatOptionMenu", "videobox", new BridgeMMNewChatOptionHelperFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PageWindowManager", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMWindowManagerImpl.class, "/videobox/service/IMWindowManager", "videobox", new IMWindowManagerImplFactory()));
		services.put("com.belrozo.videobox.service.BaseFragmentContainerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxFragmentContainerProvider.class, "/videobox/service/fragmentContainer", "videobox", new VideoBoxFragmentContainerProviderFactory()));
		services.put("us.zoom.business.interfaces.IListenerAddOrRemoveService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ListenerAddOrRemoveProvider.class, "/videobox/service/listenerAddOrRemove", "videobox", new ListenerAddOrRemoveProviderFactory()));
		// Seven consecutive puts under PathReplaceInterceptorRegisterService start here. Each
		// replaces the one before, so the Mitel value lasts only until the next line.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MitelPhoneCallFragment.MitelPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForMitelPhoneCall", "videobox", new MitelPhoneCallPathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MyProfileFragment.MyProfilePathReplaceService.class, "/videobox/service/pathReplaceForMyProfile", "videobox", new MyProfilePathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewSettingMeetingDialogFragment.ZmNewSettingMeetingDialogPathReplaceService.class, "/videobox/service/pathReplaceForNewSettingMeetingDialog", "videobox", new NewSettingMeetingDialogPathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PSIPhoneCallFragment.PSIPhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPSIPhoneCall", "videobox", new PSIPhoneCallPathReplaceServiceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhoneCallFragment.PhoneCallPathReplaceService.class, "/videobox/service/pathReplaceForPhoneCall", "videobox", new PhoneCallPathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PhonePBXTabFragment.PhonePBXTabPathReplaceService.class, "/videobox/service/pathReplaceForPhonePBXTab", "videobox", new PhonePBXTabPathReplaceFactory()));
		// After this put the shared key holds the SettingAbout entry. The two zschedule puts below
		// replace it in turn.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SettingAboutFragment.SettingAboutPathReplaceService.class, "/videobox/service/pathReplaceForSettingAbout", "videobox", new SettingAboutPathReplaceServiceFactory()));
		// Although these chat paths begin /zmsg, each uses its own key, so these three values are
		// kept by load unchanged.
		services.put("us.zoom.module.api.chat.IIMChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMChatServiceImpl.class, "/zmsg/IIMChatService", "videobox", new ZmIMChatServiceFactory()));
		services.put("us.zoom.module.api.chat.IMeetingChatService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmMeetChatServiceImpl.class, "/zmsg/IMeetingChatService", "videobox", new ZmMeetChatServiceFactory()));
		services.put("us.zoom.module.api.chat.ISmartSummaryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmIMSmartSummaryServiceImpl.class, "/zmsg/ISmartSummaryService", "videobox", new ZmIMSmartSummaryServiceFactory()));
		// Tracing the shared key: the zschedule IMMeeting put replaces SettingAbout, and the
		// IMMyMeeting put on the next line replaces IMMeeting.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMeetingFragment.IMMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMeeting", "zschedule", new IMMeetingPathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMMyMeetingsFragment.IMMyMeetingPathReplaceService.class, "/zschedule/service/pathReplaceForIMMyMeeting", "zschedule", new IMMyMeetingPathReplaceFactory()));
		services.put("us.zoom.module.api.zapp.internal.IZmZappInternalConfService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalConfServiceImpl.class, "/zapp-internal/ZmZappInternalConfServiceImpl", "zapp-internal", new ZmZappInternalConfServiceFactory()));
		services.put("us.zoom.module.api.zapp.internal.IZmZappInternalPtService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappInternalPtServiceImpl.class, "/zapp-internal/ZmZappInternalPtServiceImpl", "zapp-internal", new ZmZappInternalPtServiceFactory()));
		services.put("us.zoom.module.api.zclipsviewer.IZClipsViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsViewerServiceImpl.class, "/zclips-viewer/ZClipsViewerService", "zclips-viewer", new ZClipsViewerServiceImplFactory()));
		services.put("us.zoom.module.api.sign.IZmSignService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSignInServiceImpl.class, "/zsignin/service/ZmSignInService", "signin", new ZmSignInServiceImplFactory()));
		services.put("us.zoom.module.api.presentmode.viewer.IPresentModeViewerService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PresentModeViewerServiceImpl.class, "/presentmode/PresentModeViewerService", "presentmode", new PresentModeViewerServiceFactory()));
		services.put("us.zoom.module.api.meeting.IShareSourceHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, ShareSourceHostImpl.class, "/meeting/ShareSourceHost", "share", new ShareSourceHostImplFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.IActivityNavigateService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ActivityNavigationProvider.class, "/bridgeCore/service/activityNavigation", "bridgeCore", new ActivityNavigationProviderFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.IZmExecutorService", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterExecutorServiceProvider.class, "/bridgeCore/service/executorService", "bridgeCore", new RouterExecutorServiceProviderFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.IInjectParserFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, InjectParserFactoryImpl.class, "/bridgeCore/service/injectParserFactory", "bridgeCore", new InjectParserFactoryImplFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.InterceptorService", ZmRouterInfo.build(ZmRouterType.PROVIDER, InterceptorServiceImpl.class, "/bridgeCore/service/interceptorServiceImpl", "bridgeCore", new InterceptorServiceFactory()));
		services.put("us.zoom.bridge.core.interfaces.ILogger", ZmRouterInfo.build(ZmRouterType.PROVIDER, RouterLoggerProvider.class, "/bridgeCore/service/loggerService", "bridgeCore", new RouterLoggerProviderFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.navigation.UriNavigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxNavigationProvider.class, "/bridgeCore/service/navigationService", "bridgeCore", new VideoBoxNavigationProviderFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.IServiceFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, ServiceFactoryImpl.class, "/bridgeCore/service/serviceFatory", "bridgeCore", new ServiceFactoryImplFactory()));
		// The transcripts put replaces IMMyMeetingPathReplaceService as the value for the shared
		// key. The two zapp puts just below replace it again.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTranscriptPage.ZMTranscriptPathReplaceService.class, "/f2f/transcriptsPathReplace", "f2f", new ZMTranscriptPathReplaceFactory()));
		services.put("us.zoom.module.api.zapp.IZmPTZappService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTZappServiceImpl.class, "/zapp/PTZappService", "zapp", new ZmPTZappServiceImplFactory()));
		services.put("us.zoom.module.api.zapp.IZmZappConfService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZappConfServiceImpl.class, "/zapp/ZappService", "zapp", new ZmZappConfServiceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappFragment.ZappPathReplaceService.class, "/zapp/service/pathReplaceForConfZapp", "zapp", new ZappPathReplaceFactory()));
		// After this put the shared key holds ZAppLauncherPathReplaceService. It is replaced next
		// by the clinical-notes path-replace put.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZappLauncherFragment.ZAppLauncherPathReplaceService.class, "/zapp/service/pathReplaceForZapp", "zapp", new ZAppLauncherPathReplaceFactory()));
		services.put("us.zoom.module.api.meeting.IRemoteControlHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, RemoteControlHostImpl.class, "/meeting/remotecontrol", "remotecontrol", new RemoteControlHostImplFactory()));
		services.put("us.zoom.module.api.captions.ICaptionsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmCaptionServiceImpl.class, "/captions/CaptionsService", "CAPTIONS", new ZmCaptionServiceImplFactory()));
		services.put("us.zoom.module.api.plist.IZmPListService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmNewPListServiceImpl.class, "/plist/PListService", "PLIST", new ZmNewPListServiceFactory()));
		// This key is RouterReplaceInterceptorRegisterService, not the path-replace key, so
		// SimpleActivity's router-replace value is untouched by the surrounding path-replace puts.
		services.put("us.zoom.bridge.core.interfaces.service.RouterReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivity.SimpleActivityRouterReplaceService.class, "/ui_common/service/routerReplaceForSimpleActivity", "ui_common", new SimpleActivityRouterReplaceServiceFactory()));
		services.put("com.belrozo.videobox.service.ISimpleActivityNavService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityNavProvider.class, "/ui_common/service/simpleActivityNavigation", "ui_common", new SimpleActivityNavProviderFactory()));
		services.put("com.belrozo.videobox.service.ISimpleActivityCategeryService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityCategaryProvider.class, "/ui_common/service/simpleActivtiyCategory", "ui_common", new SimpleActivityCategaryProviderFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmClinicalNotesFragment.ZmClinicalNotesService.class, "/clinicalnotes/service/pathReplaceForClinicalNotesMain", "clinicalnotes", new ZmClinicalNotesServicePathReplaceFactory()));
		services.put("us.zoom.module.api.zra.IZRAService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZRAServiceImpl.class, "/zra/ZRAService", "zra", new ZRAServiceImplFactory()));
		// The revenue-accelerator put replaces the clinical-notes value under the shared key. The
		// zspaces put later replaces it in turn.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomRevenueAcceleratorFragment.ZMMailPathReplaceService.class, "/zra/service/pathreplaceformain", "zra", new ZMMailPathReplaceFactory()));
		services.put("us.zoom.module.api.navigation.IUiPageTabStatusService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiPageTabStatusProvider.class, "/exportApi/service/uiPageDisplayStatus", "exportApi", new UiPageTabStatusProviderFactory()));
		services.put("us.zoom.module.api.navigation.IUiRouterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterServiceImpl.class, "/exportApi/service/uiRouter", "exportApi", new UiRouterServiceImplFactory()));
		services.put("us.zoom.module.api.navigation.IUiNavigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiNavigationServiceImpl.class, "/exportApi/service/uiRouterExecutor", "exportApi", new UiNavigationServiceFactory()));
		services.put("us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiRouterNavigationPermissionProviderCheck.class, "/exportApi/service/uiRouterNavigationPermissionCheck", "exportApi", new UiRouterNavigationPermissionProviderCheckFactory()));
		services.put("us.zoom.module.api.navigation.IGetUiRouterParamService", ZmRouterInfo.build(ZmRouterType.PROVIDER, GetUiRouterParamProvider.class, "/exportApi/service/uiRouterParam", "exportApi", new GetUiRouterParamProviderFactory()));
		services.put("us.zoom.module.api.navigation.IUiUriAssembleService", ZmRouterInfo.build(ZmRouterType.PROVIDER, UiUriAssembleProvider.class, "/exportApi/service/uiUriAssemble", "exportApi", new UiUriAssembleProviderFactory()));
		// ILauncherService is used once, so the VideoBoxLauncherProvider value survives load. The
		// same holds for each of the exportApi puts around it.
		services.put("us.zoom.module.api.ILauncherService", ZmRouterInfo.build(ZmRouterType.PROVIDER, VideoBoxLauncherProvider.class, "/exportApi/service/zmLauncherService", "exportApi", new VideoBoxLauncherProviderFactory()));
		services.put("us.zoom.module.api.navigation.UiRouterV2Service", ZmRouterInfo.build(ZmRouterType.PROVIDER, UIRouterV2Provider.class, "/exportApi/service/zmUIRouter", "exportApi", new UiRouterV2ProviderFactory()));
		services.put("us.zoom.module.api.zspaces.IZSpacesService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZSpacesServiceImpl.class, "/zspaces/ZSpacesService", "zspaces", new ZSpacesServiceImplFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmSpacesFragment.ZMWorkspacePathReplaceService.class, "/zspaces/service/pathReplaceForZspacesMain", "zspaces", new ZMWorkspacePathReplaceFactory()));
		services.put("us.zoom.business.service.ICustomActionModeService", ZmRouterInfo.build(ZmRouterType.PROVIDER, CustomActionModeProvider.class, "/zmsg_common/customActionMode", "zmsg_common", new CustomActionModeProviderFactory()));
		// Four puts under ObjectInputStreamResolveClassService start here. DlpAction's value is
		// replaced by GroupAction's, that by MentionGroupAction's, and that by PinMsgAction's.
		services.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, DlpAction.DlpActionResolveClassProvider.class, "/zmsg_common/service/dlpActionResolveClass", "zmsg_common", new DlpActionResolveClassProviderFactory()));
		services.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, GroupAction.GroupActionResolveClassProvider.class, "/zmsg_common/service/groupActionResolveClass", "zmsg_common", new GroupActionResolveClassProviderFactory()));
		services.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MentionGroupAction.MentionGroupActionResolveClassProvider.class, "/zmsg_common/service/mentionGroupActionResolveClass", "zmsg_common", new MentionGroupActionResolveClassProviderFactory()));
		// PinMsgAction's provider is the last put under this key, so it is the only resolve-class
		// provider that load leaves in the map.
		services.put("com.belrozo.videobox.ObjectInputStreamResolveClassService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PinMsgAction.PinMsgActionResolveClassProvider.class, "/zmsg_common/service/pinActionResolveClass", "zmsg_common", new PinMsgActionResolveClassProviderFactory()));
		services.put("com.belrozo.videobox.service.SimpleActivityService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SimpleActivityProvider.class, "/videbox/service/SimpleActivityService", "videbox", new SimpleActivityProviderFactory()));
		services.put("us.zoom.module.api.premeeting.IZmPreMeetingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPreMeetingServiceImpl.class, "/business/ZmPreMeetingServiceImpl", "premeeting", new ZmPreMeetingServiceImplFactory()));
		services.put("us.zoom.module.api.meeting.IToolbarControllerHost", ZmRouterInfo.build(ZmRouterType.PROVIDER, ToolbarControllerHostImpl.class, "/meeting/ToolbarController", "toolbar", new ToolbarControllerHostImplFactory()));
		services.put("us.zoom.module.api.sign.ISubscriptionQualifyService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SubscriptionQualifyProvider.class, "/zsignin/service/subscriptionQuaily", "zsignin", new SubscriptionQualifyProviderFactory()));
		services.put("us.zoom.module.api.schedule.IZmScheduleService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmScheduleServiceImpl.class, "/business/ZmScheduleServiceImpl", "schedule", new ZmScheduleServiceImplFactory()));
		services.put("us.zoom.module.api.zoomdocs.IConfZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ConfZoomDocsServiceImpl.class, "/zoomdocs/ConfZoomDocsService", "zoomdocs", new ConfZoomDocsServiceFactory()));
		services.put("us.zoom.module.api.zoomdocs.IPtZoomDocsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, PtZoomDocsServiceImpl.class, "/zoomdocs/PtZoomDocsService", "zoomdocs", new PtZoomDocsServiceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZoomDocsPtFragment.ZoomDocsPathReplaceService.class, "/zoomdocs/service/pathReplaceForDocsMain", "zoomdocs", new ZoomDocsPathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineShiftsFragment.ZmShiftsPathReplaceService.class, "/frontline/service/pathReplaceForShifts", "frontline", new ZmShiftsPathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmFrontLineTodayFragment.ZmTodayPathReplaceService.class, "/frontline/service/pathReplaceForToday", "frontline", new ZmTodayPathReplaceFactory()));
		services.put("us.zoom.module.api.zr.IZmZRService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmZRService.class, "/zr/ZmZRService", "zr", new ZmZRServiceFactory()));
		services.put("us.zoom.module.api.zoomtasks.IZoomTasksService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPTTasksServiceImpl.class, "/zoomtasks/PTTasksService", "zoomtasks", new ZmPTTasksServiceImplFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmTasksFragment.ZoomTasksService.class, "/zoomtasks/service/pathReplaceForZoomTasks", "zoomtasks", new ZoomTasksServiceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.IFragmentTrojanNavigationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, FragmentDefaultNavigationProvider.class, "/bridge/service/fragmentDefaultShow", "bridge", new FragmentDefaultNavigationProviderFactory()));
		services.put("us.zoom.module.api.zclips.IZClipsService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZClipsServiceImpl.class, "/zclips/ZClipsService", "zclips", new ZClipsServiceFactory()));
		services.put("us.zoom.module.api.pbo.IZmPBOService", ZmRouterInfo.build(ZmRouterType.PROVIDER, ZmPBOServiceImpl.class, "/pbo/PboService", "pbo", new ZmPBOServiceImplFactory()));
		// The IM shortcut factory is replaced on the next line by the meeting one under the same
		// key. Load therefore leaves MeetingClientShortcutControlFactory for
		// IClientShortcutsControlFactory.
		services.put("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMClientShortcutsControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForIM", "zmsg", new IMClientShortcutsControlFactoryFactory()));
		services.put("us.zoom.zmsg.view.adapter.composeBox.ops.IClientShortcutsControlFactory", ZmRouterInfo.build(ZmRouterType.PROVIDER, MeetingClientShortcutControlFactory.class, "/zmsg/service/clientShortcutsControlFactotyForMeeting", "zmsg", new MeetingClientShortcutControlFactoryFactory()));
		services.put("us.zoom.zmsg.model.msgbody.MsgBodyCodingService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MsgBodyCodingProvider.class, "/zmsg/service/messageBodyCoding", "zmsg", new MsgBodyCodingProviderFactory()));
		// The mobile and tablet executors use different keys, so both values remain after load.
		services.put("us.zoom.zmsg.provider.mobile.INavigationExecutorForMobile", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForMobile.class, "/zmsg/service/navigationExecutorForMobile", "zmsg", new NavigationExecutorForMobileFactory()));
		services.put("us.zoom.zmsg.provider.tablet.INavigationExecutorForTablet", ZmRouterInfo.build(ZmRouterType.PROVIDER, NavigationExecutorForTablet.class, "/zmsg/service/navigationExecutorForTablet", "zmsg", new NavigationExecutorForTabletFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, MMChatsListFragment.MMChatsListPathReplaceService.class, "/zmsg/service/pathReplaceForChatsList", "zmsg", new MMChatsListPathReplaceFactory()));
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMCommentsFragment.IMCommentsPathReplaceService.class, "/zmsg/service/pathReplaceForCommentsInIm", "zmsg", new IMCommentsPathReplaceFactory()));
		// This is the last of the 23 puts under PathReplaceInterceptorRegisterService, so
		// IMThreadsFragment.IMThreadsPathReplaceService is the value load leaves there. Moving any
		// other path-replace line below this one would change that.
		services.put("us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService", ZmRouterInfo.build(ZmRouterType.PROVIDER, IMThreadsFragment.IMThreadsPathReplaceService.class, "/zmsg/service/pathReplaceForThreadsInIm", "zmsg", new IMThreadsPathReplaceFactory()));
		// This is the final put, and its key is used only once, so its value is kept. A key
		// already in services from another loader is replaced by the value put here, since this
		// method never checks for an existing entry.
		services.put("us.zoom.zmsg.sessionaction.ISessionCommunicationService", ZmRouterInfo.build(ZmRouterType.PROVIDER, SessionCommunicationProvider.class, "/zmsg/service/sessionCommunication", "zmsg", new SessionCommunicationProviderFactory()));
    }
}
