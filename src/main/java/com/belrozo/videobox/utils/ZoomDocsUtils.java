/*
 * Groups static wrappers around the conference docs service into nested holders by purpose: module
 * setup, share info, status queries, actions and LiveData streams. Each wrapper finds the service
 * through ModuleLocator on every call and tolerates its absence by returning null or false or
 * doing nothing. The absence checks are the exception: they report true in exactly that case.
 * Status checks layer meeting conditions from ConfBoHelper, ConfModeHelper, ConfUserHelper and
 * ConfRoleUtils on top of the service's own answers. Share info arrives as protobuf bytes and is
 * parsed here into ConfAppProtos.CollaborationDocsInfo.
 */
package com.belrozo.videobox.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.helper.ConfBoHelper;
import com.belrozo.videobox.conference.helper.ConfModeHelper;
import com.belrozo.videobox.conference.helper.ConfUserHelper;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.libtools.utils.ZmExceptionReporter;
import us.zoom.module.api.zoomdocs.DocsShareDialogType;
import us.zoom.module.api.zoomdocs.DocsShareViewModelType;
import us.zoom.module.api.zoomdocs.IConfZoomDocsService;
import us.zoom.module.api.zoomdocs.IZoomDocsService;

public final class ZoomDocsUtils {

    /**
     * Forwards module initialisation to the service, and does nothing when none is registered.
     */
    public static class DocsModuleInitializer {
        public static void initDocsModule() {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                iConfZoomDocsService.initConfDocsModule();
            }
        }
    }

    public static class DocsShareInfoProvider {
        /**
         * Returns null when the service is missing or hands back an empty byte array, so an empty
         * payload is never parsed into a default message.
         */
        @Nullable
        public static ConfAppProtos.CollaborationDocsInfo getCollaborationDocsInfo() {
            byte[] bArr;
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService == null || (bArr = iConfZoomDocsService.getCollaborationDocsInfo()).length == 0) {
                return null;
            }
            try {
                return ConfAppProtos.CollaborationDocsInfo.parseFrom(bArr);
            } catch (InvalidProtocolBufferException e) {
                // A malformed payload is reported through ExceptionReporter and yields null rather
                // than a partial object, so callers need only one null check.
                ZmExceptionReporter.report(e);
                return null;
            }
        }

        /**
         * Returns whatever fragment the service supplies, or null when there is no service.
         */
        @Nullable
        public static Fragment getDocsShareFragment() {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService == null) {
                return null;
            }
            return iConfZoomDocsService.getZoomDocsShareFragment();
        }
    }

    public static class DocsShareStatus {
        /**
         * True only when the fragment is non-null, the service exists, docs are available, and the
         * fragment is not the docs share fragment itself. The checks stop at the first failure, so
         * no lookup happens for a null fragment.
         */
        public static boolean isDocsFragmentAvailable(Fragment fragment) {
            IConfZoomDocsService iConfZoomDocsService;
            if (fragment == null || (iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class)) == null || !iConfZoomDocsService.isZoomDocsAvailable() || iConfZoomDocsService.isZoomDocsShareFragment(fragment)) {
                return false;
            }
            return true;
        }

        /**
         * This and the next three checks give the same answer: true exactly when no docs service
         * is registered. The int arguments do not affect the result.
         */
        public static boolean isDocsServiceAbsent(int i) {
            return ModuleLocator.getService(IConfZoomDocsService.class) == null;
        }

        public static boolean isDocsServiceMissing() {
            return ModuleLocator.getService(IConfZoomDocsService.class) == null;
        }

        public static boolean isDocsServiceUnavailable() {
            return ModuleLocator.getService(IConfZoomDocsService.class) == null;
        }

        public static boolean isDocsServiceUnavailableFor(int i) {
            return ModuleLocator.getService(IConfZoomDocsService.class) == null;
        }

        /**
         * A restricted user gets false before the service is checked, so for them this never
         * reports docs as unavailable.
         */
        public static boolean isDocsUnavailableInMeeting() {
            if (ConfUserHelper.isRestrictedUser()) {
                return false;
            }
            return ModuleLocator.getService(IConfZoomDocsService.class) == null;
        }

        public static boolean isOtherSharingDocs() {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService == null) {
                return false;
            }
            return iConfZoomDocsService.isOtherSharingDocs();
        }

        public static boolean isSharingDocs() {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService == null) {
                return false;
            }
            return iConfZoomDocsService.isSharingDocs();
        }

        public static boolean isSharingDocsOrHost() {
            // The host flag is read first, whatever the share state. The result is true only while
            // docs are being shared and the user is either the sharing presenter or host. For
            // example, a host who is not the presenter gets true while sharing and false once
            // sharing stops.
            boolean G = ConfRoleUtils.isHost();
            if (isSharingDocs() && (isSharingPresenter() || G)) {
                return true;
            }
            return false;
        }

        public static boolean isSharingPresenter() {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService == null) {
                return false;
            }
            return iConfZoomDocsService.isSharingPresenter();
        }

        public static boolean isZoomDocsAvailableForMeeting() {
            // Breakout rooms and restricted mode are checked first, then restricted users, and
            // only then the service. Any one of them makes the result false, the same gate as
            // ZoomNotesHelper.isZoomNotesAvailable.
            if (ConfBoHelper.isInBOMeeting() || ConfModeHelper.isRestrictedMode()) {
                return false;
            }
            if (ConfUserHelper.isRestrictedUser()) {
                return false;
            }
            IZoomDocsService iZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            return iZoomDocsService != null && iZoomDocsService.isZoomDocsAvailable();
        }
    }

    public static class DocsShareActions {
        public static void showDocsHomePage() {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                iConfZoomDocsService.showZoomDocsHomePage();
            }
        }

        /**
         * The dialog type is passed straight to the service; nothing is shown without a service.
         */
        public static void showDocsShareTipDialog(@NonNull FragmentActivity fragmentActivity, DocsShareDialogType docsShareDialogType) {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                iConfZoomDocsService.showDocsShareTipDialog(fragmentActivity, docsShareDialogType);
            }
        }

        public static void stopDocsShare() {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                // The true argument is fixed here, so callers cannot choose the other value
                // through this wrapper.
                iConfZoomDocsService.stopDocsShare(true);
            }
        }
    }

    public static class DocsShareNotifier {
        public static void notifyDocsShare(boolean z) {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
        }
    }

    public static class DocsShareLiveData {
        /**
         * Each getter asks the service for a LiveData keyed by a DocsShareViewModelType, passing
         * the activity and the expected value class. The result is null when no service is
         * registered, so observers must check before subscribing.
         */
        @Nullable
        public static LiveData<Boolean> getRefreshShareIconData(@NonNull FragmentActivity fragmentActivity) {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                return iConfZoomDocsService.getLiveData(fragmentActivity, DocsShareViewModelType.REFRESH_SHARE_ICON, Boolean.class);
            }
            return null;
        }

        @Nullable
        public static LiveData<Boolean> getRefreshToolbarData(@NonNull FragmentActivity fragmentActivity) {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                return iConfZoomDocsService.getLiveData(fragmentActivity, DocsShareViewModelType.REFRESH_TOOLBAR, Boolean.class);
            }
            return null;
        }

        /**
         * START and STOP carry String values, while REFRESH_SHARE_ICON, REFRESH_TOOLBAR and
         * STATUS_CHANGE carry Boolean. The class argument must match the declared LiveData type.
         */
        @Nullable
        public static LiveData<String> getStartShareData(@NonNull FragmentActivity fragmentActivity) {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                return iConfZoomDocsService.getLiveData(fragmentActivity, DocsShareViewModelType.START, String.class);
            }
            return null;
        }

        @Nullable
        public static LiveData<Boolean> getStatusChangeData(@NonNull FragmentActivity fragmentActivity) {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                return iConfZoomDocsService.getLiveData(fragmentActivity, DocsShareViewModelType.STATUS_CHANGE, Boolean.class);
            }
            return null;
        }

        @Nullable
        public static LiveData<String> getStopShareData(@NonNull FragmentActivity fragmentActivity) {
            IConfZoomDocsService iConfZoomDocsService = (IConfZoomDocsService) ModuleLocator.getService(IConfZoomDocsService.class);
            if (iConfZoomDocsService != null) {
                return iConfZoomDocsService.getLiveData(fragmentActivity, DocsShareViewModelType.STOP, String.class);
            }
            return null;
        }
    }
}
