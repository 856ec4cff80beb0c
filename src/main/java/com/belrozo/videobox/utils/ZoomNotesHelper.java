/*
 * Static wrappers that answer questions about the in-meeting notes feature and open its pages,
 * looking up IConfZoomNotesService from ModuleLocator on every call. Nothing is cached, so each
 * result reflects whichever service is registered at that moment. With no service registered, the
 * allow, available and collaboration queries return false, the lock queries return true, and the
 * actions do nothing.
 */
package com.belrozo.videobox.utils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ModuleLocator;
import com.belrozo.videobox.conference.helper.ConfBoHelper;
import com.belrozo.videobox.conference.helper.ConfModeHelper;
import com.belrozo.videobox.conference.helper.ConfUserHelper;

import us.zoom.module.api.zoomnotes.IConfZoomNotesService;
import us.zoom.module.api.zoomnotes.IZoomNotesService;

public final class ZoomNotesHelper {
    public static boolean isAttendeeShareAllowed(int option) {
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        return service == null ? false : service.isAllowAttendeeShareOption(option);
    }

    /**
     * Only forwards to the service, and does nothing when none is registered.
     */
    public static void initNotesModule() {
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        if (service != null) {
            service.initConfNotesModule();
        }
    }

    public static boolean isAttendeeShareAllowed() {
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        return service == null ? false : service.isAllowAttendeeShareOption();
    }

    /**
     * Breakout rooms, restricted meeting mode and restricted users all yield false before the
     * service is consulted. Only when none of these apply does the service's own
     * isZoomNotesAvailable decide.
     */
    public static boolean isZoomNotesAvailable() {
        boolean inBo = ConfBoHelper.isInBOMeeting();
        boolean available = false;
        if (!inBo && !ConfModeHelper.isRestrictedMode()) {
            if (ConfUserHelper.isRestrictedUser()) {
                return false;
            }
            // IConfZoomNotesService is assignable to IZoomNotesService, so the conference service
            // is queried here through the base interface.
            IZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
            if (service != null) {
                available = service.isZoomNotesAvailable();
            }
        }
        return available;
    }

    public static boolean isNotesShareLocked() {
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        // A missing service counts as locked, the opposite default to the allow queries, so
        // sharing reads as blocked when the module is absent.
        return service == null ? true : service.isLockedNotesShareOption();
    }

    public static boolean isCollaborationSupported() {
        boolean restrictedUser = ConfUserHelper.isRestrictedUser();
        boolean supported = false;
        // Restricted users get false without any service lookup.
        if (restrictedUser) {
            return false;
        }
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        return service != null ? service.isSuportCollaboration() : supported;
    }

    public static boolean isNotesShareLockedFor(int option) {
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        return service == null ? true : service.isLockedNotesShareOption(option);
    }

    public static void setAttendeeShareAllowed(boolean allowed) {
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        if (service != null) {
            service.setAllowAttendeeShareOption(allowed);
        }
    }

    public static void showZoomNotesPage() {
        IZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        if (service != null) {
            service.directShowZoomNotesPage();
        }
    }

    public static void showCollaborationNotesPage(@Nullable String s) {
        IConfZoomNotesService service = (IConfZoomNotesService) ModuleLocator.getService(IConfZoomNotesService.class);
        if (service != null) {
            service.directShowCollaborationNotesPage(s);
        }
    }
}
