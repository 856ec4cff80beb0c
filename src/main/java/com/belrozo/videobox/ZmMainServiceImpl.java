/*
 * Provider of IMainService: the bridge's services table registers it at /videbox/IMainService, and
 * ZmMainServiceFactory makes it.
 */
package com.belrozo.videobox;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

import us.zoom.zimmsg.module.ZimMsgModule;

import us.zoom.core.helper.ZmLog;

import us.zoom.business.interfaces.IPTUIListener;

import us.zoom.business.interfaces.ILoginFailListener;

import com.belrozo.videobox.ptapp.PTUI;

import androidx.annotation.NonNull;

import android.content.Intent;

import android.app.Activity;

import android.content.Context;

import androidx.annotation.Nullable;

import us.zoom.module.api.IMainService;

/**
 * Each method forwards to an app-wide singleton (the application, PTUI, the SIP call manager, the
 * messenger module, ZmPTApp) and keeps no state of its own.
 */
public class ZmMainServiceImpl implements IMainService {

    @Override
    public boolean isIMBlockedByIB(@Nullable us.zoom.zmsg.model.ZmBuddyExtendInfo extendInfo) {
        // A null extend info counts as not blocked.
        return extendInfo != null && extendInfo.isIMBlockedByIB();
    }

    @Override
    public void showMyQrCode(@NonNull androidx.fragment.app.FragmentActivity activity) {
        // The page is shown on the given activity's own support fragment manager, so it belongs to
        // that activity.
        us.zoom.zimmsg.contacts.MyQrCodeFragment.show(activity.getSupportFragmentManager());
    }

    @Override
    public boolean isClinicalNoteMeetingInProgress() {
        return com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getCommonApp().isClinicalNoteMeetingInProgress();
    }

    @Nullable
    @Override
    public Context getGlobalContext() {
        // Returns null if the application's onCreate has not run yet.
        return VideoBoxApplication.getGlobalContext();
    }

    @Override
    public boolean isConfProcessRunning() {
        // Unlike getGlobalContext, this throws IllegalStateException before the application
        // exists; the flag it reads is set by setConfProcessRunning and cleared by
        // stopConfProcessDirect.
        return VideoBoxApplication.getNonNullInstance().isConfProcessRunning();
    }

    @Override
    public boolean isCallExists() {
        // The same active-call check the application's call-status provider uses for its
        // phone-call case.
        return com.belrozo.videobox.sip.server.CmmSIPCallManager.getInstance().hasActiveCall();
    }

    @Override
    public void trackingCarPlayInteract(long duration, String carMake, String carModel, int action) {
        com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getCommonApp()
                .trackingCarPlayInteract(duration, carMake, carModel, action);
    }

    @Override
    public boolean isStreamConflictPreLogout() {
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        // With no messenger yet, this answers false.
        return messenger != null && messenger.isStreamConflict();
    }

    @Override
    public void showWelcomeActivity(@NonNull Activity activity, boolean fromLogout, boolean showSignIn) {
        Intent intent = new Intent(activity, LauncherActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; the launcher starts a fresh task and every
        // screen of the old one, the caller included, is dropped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void addPTUIListener(@NonNull IPTUIListener listener) {
        // Listeners are held by the PTUI singleton; the remove methods take the same instance back
        // off.
        PTUI.getInstance().addPTUIListener(listener);
    }

    @Override
    public void removePTUIListener(@NonNull IPTUIListener listener) {
        PTUI.getInstance().removePTUIListener(listener);
    }

    @Override
    public void addLoginFailListener(@NonNull ILoginFailListener listener) {
        PTUI.getInstance().addLoginFailListener(listener);
    }

    @Override
    public void removeLoginFailListener(@NonNull ILoginFailListener listener) {
        PTUI.getInstance().removeLoginFailListener(listener);
    }

    @Override
    public void trackingSigninInteract(int eventType, int eventSource, int eventLocation, int pageId, int itemId) {
        // Sign-in tracking is only written to the log under the tag SigninTracking, with the five
        // values in this order.
        ZmLog.info("SigninTracking", "type=%d source=%d location=%d page=%d item=%d", eventType, eventSource,
                eventLocation, pageId, itemId);
    }
}
