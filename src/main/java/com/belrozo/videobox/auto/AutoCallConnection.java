/*
 * A telecom Connection that represents the meeting audio to the system call stack, marked as VoIP
 * when created. System callbacks for abort, reject, disconnect, hold and unhold update the telecom
 * state, refresh the car-side call state through CallController and record the change with
 * AutoEventTracker. Most forwards to CallController run only when ZmOsUtils.isAtLeastU() holds.
 * isOnHold mirrors the last hold or unhold and is reset when the call is dropped.
 */
package com.belrozo.videobox.auto;

import android.os.Bundle;
import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.DisconnectCause;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.utils.ZmOsUtils;

public class AutoCallConnection extends Connection {
    private final String tag = "CallConnection";
    /**
     * Package-visible; set by onHold and cleared by onUnhold and dropCall.
     */
    boolean isOnHold = false;
    private final CallController callController;
    /**
     * Built with this connection and false. refreshCarAudio always goes to it, while audio-state
     * changes reach it only on isAtLeastU.
     */
    private final AutoCallAudioHandler audioHandler = new AutoCallAudioHandler(this, false);

    public AutoCallConnection(CallController callController) {
        this.callController = callController;
        setAudioModeIsVoip(true);
    }

    /**
     * Shared end path for abort, reject and disconnect: it marks the call disconnected with
     * DisconnectCause code 2, records a disconnect event, clears the hold flag and calls
     * destroy(). Those callers also call updateCarCallState first, so the controller is asked to
     * update twice on each of those paths.
     */
    public void dropCall() {
        setDisconnected(new DisconnectCause(2));
        LogHelper.info("CallConnection", "dropCall");
        updateCarCallState();
        AutoEventTracker.trackCarPlayDisconnect();
        this.isOnHold = false;
        destroy();
    }

    public void refreshCarAudio() {
        this.audioHandler.refresh();
    }

    @Override
    public void onAbort() {
        super.onAbort();
        LogHelper.info("CallConnection", "onAbort");
        updateCarCallState();
        dropCall();
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState callAudioState) {
        super.onCallAudioStateChanged(callAudioState);
        LogHelper.info("CallConnection", callAudioState.toString());
        if (ZmOsUtils.isAtLeastU()) {
            this.audioHandler.onAudioStateChanged();
        }
    }

    @Override
    public void onCallEvent(String event, Bundle extras) {
        // Handles only the local silence-state event, and only on isAtLeastU. The extra defaults
        // to false, so a missing flag is tracked as unsilenced (action 11) before the controller
        // is told.
        if (event.equals("android.telecom.event.LOCAL_CALL_SILENCE_STATE_CHANGED") && ZmOsUtils.isAtLeastU()) {
            LogHelper.info("CallConnection", "onCallEvent EVENT_LOCAL_CALL_SILENCE_STATE_CHANGED=" + extras.getBoolean("android.telecom.extra.LOCAL_CALL_SILENCE_STATE", false));
            AutoEventTracker.trackCarPlaySilence(extras.getBoolean("android.telecom.extra.LOCAL_CALL_SILENCE_STATE", false));
            this.callController.onSilenceStateChanged();
        }
    }

    private void updateCarCallState() {
        if (ZmOsUtils.isAtLeastU()) {
            this.callController.updateCallState();
        }
    }

    /**
     * dropCall runs before onDisconnected, so the controller is notified only after the connection
     * has been marked disconnected and destroyed.
     */
    @Override
    public void onDisconnect() {
        super.onDisconnect();
        LogHelper.info("CallConnection", "onDisconnect");
        updateCarCallState();
        dropCall();
        if (ZmOsUtils.isAtLeastU()) {
            this.callController.onDisconnected();
        }
    }

    /**
     * setOnHold changes the telecom state before isOnHold and the controller are updated; onUnhold
     * mirrors this with setActive and false.
     */
    @Override
    public void onHold() {
        super.onHold();
        LogHelper.info("CallConnection", "onHold");
        updateCarCallState();
        setOnHold();
        this.isOnHold = true;
        if (ZmOsUtils.isAtLeastU()) {
            this.callController.onHoldStateChanged(true);
        }
    }

    @Override
    public void onReject() {
        super.onReject();
        LogHelper.info("CallConnection", "onReject");
        updateCarCallState();
        dropCall();
    }

    @Override
    public void onShowIncomingCallUi() {
        super.onShowIncomingCallUi();
    }

    @Override
    public void onUnhold() {
        super.onUnhold();
        LogHelper.info("CallConnection", "onUnhold");
        updateCarCallState();
        setActive();
        this.isOnHold = false;
        if (ZmOsUtils.isAtLeastU()) {
            this.callController.onHoldStateChanged(false);
        }
    }
}
