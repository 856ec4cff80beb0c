/*
 * Wraps native whiteboard functions for Java callers, reached through one process-wide instance.
 * Getters turn native integer settings into SDK enums and fall back to the host-only constant for
 * any unknown code. Setters pass an enum's ordinal down, convert the native result code into an
 * SDK error and log any nonzero code. Queries about cloud document sharing and whiteboard support
 * are forwarded unchanged.
 */
package us.zoom.internal.jni.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZmLog;
import us.zoom.internal.helper.SDKErrorHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKWhiteboardCreateOption;
import us.zoom.sdk.SDKWhiteboardShareOption;

public class ZoomMeetingSDKWhiteboardHelper {

    /**
     * Double-checked locking: the first test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static ZoomMeetingSDKWhiteboardHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKWhiteboardHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKWhiteboardHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Volatile so a thread that reads it outside the lock in getInstance sees a fully constructed
     * object.
     */
    private static volatile ZoomMeetingSDKWhiteboardHelper instance;

    private static final String LOG_TAG = "ZoomMeetingSDKWhiteboardHelper";

    /**
     * A null array returns false without reaching native code. An empty array is still passed
     * through.
     */
    public boolean canStartShareCloudDocument(@Nullable long[] attachmentIds) {
        return attachmentIds != null && canStartShareCloudDocumentWithReasonImpl(
                attachmentIds);
    }

    @NonNull
    public SDKWhiteboardCreateOption getWhiteboardCreateOption() {
        int whiteboardCreateOption = getWhiteboardCreateOptionImpl();
        // Native code 1 maps to account users and 2 to everyone. Zero and any other value,
        // negatives included, yield host-only.
        switch (whiteboardCreateOption) {
            case 1:
                return SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_AccountUsers;
            case 2:
                return SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_All;
            default:
                return SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_HostOnly;
        }
    }

    @NonNull
    public SDKWhiteboardShareOption getWhiteboardShareOption() {
        int whiteboardCreateOption = getWhiteboardShareOptionImpl();
        // Uses the same scheme as the create option: 1 is host grab, 2 is all grab, and anything
        // else is plain host share.
        switch (whiteboardCreateOption) {
            case 1:
                return SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostGrabShare;
            case 2:
                return SDKWhiteboardShareOption.SDKWhiteboardShareOption_AllGrabShare;
            default:
                return SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostShare;
        }
    }

    public boolean isMyselfShareCloudDocument() {
        return isMyselfShareCloudDocumentImpl();
    }

    public boolean isOtherShareCloudDocument() {
        return isOtherShareCloudDocumentImpl();
    }

    public boolean isParticipantsCreateWithoutHostEnabled() {
        return isParticipantsCreateWithoutHostEnabledImpl();
    }

    public boolean isSupportWhiteBoard() {
        return isSupportWhiteBoardImpl();
    }

    public void updateWhiteBoardCustomizedFeature() {
        updateWhiteBoardCustomizedFeatureImpl();
    }

    private native boolean canStartShareCloudDocumentWithReasonImpl(
            @NonNull long[] attachmentIds);

    private native int enableParticipantsCreateWithoutHostImpl(boolean on);

    private native int getWhiteboardCreateOptionImpl();

    private native int getWhiteboardShareOptionImpl();

    private native boolean isMyselfShareCloudDocumentImpl();

    private native boolean isOtherShareCloudDocumentImpl();

    private native boolean isParticipantsCreateWithoutHostEnabledImpl();

    private native boolean isSupportWhiteBoardImpl();

    private native int setWhiteboardCreateOptionImpl(int whiteboardCreateOption);

    private native int setWhiteboardShareOptionImpl(int whiteboardShareOption);

    private native void updateWhiteBoardCustomizedFeatureImpl();

    @NonNull
    public MobileRTCSDKError setWhiteboardShareOption(
            @NonNull SDKWhiteboardShareOption whiteboardShareOption) {
        // The enum's ordinal is what gets sent, so the native numbering is tied to declaration
        // order. Reordering the constants changes the value that reaches native code.
        int errorCode = setWhiteboardShareOptionImpl(whiteboardShareOption.ordinal());
        MobileRTCSDKError mobileRTCSDKError = SDKErrorHelper.toSDKError(errorCode);
        // Zero means success. The code is converted before the check, so callers get the mapped
        // value either way, and only failures are logged.
        if (errorCode != 0) {
            ZmLog.error(LOG_TAG, "setWhiteboardShareOption " + errorCode, new Object[0]);
        }
        return mobileRTCSDKError;

    }

    @NonNull
    public MobileRTCSDKError setWhiteboardCreateOption(
            @NonNull SDKWhiteboardCreateOption whiteboardCreateOption) {
        int errorCode = setWhiteboardCreateOptionImpl(whiteboardCreateOption.ordinal());
        MobileRTCSDKError mobileRTCSDKError = SDKErrorHelper.toSDKError(errorCode);
        if (errorCode != 0) {
            ZmLog.error(LOG_TAG, "setWhiteboardCreateOption " + errorCode, new Object[0]);
        }
        return mobileRTCSDKError;
    }

    @NonNull
    public MobileRTCSDKError enableParticipantsCreateWithoutHost(boolean on) {
        int errorCode = enableParticipantsCreateWithoutHostImpl(on);
        MobileRTCSDKError mobileRTCSDKError = SDKErrorHelper.toSDKError(errorCode);
        if (errorCode != 0) {
            ZmLog.error(LOG_TAG, "enableParticipantsCreateWithoutHost " + errorCode, new Object[0]);
        }
        return mobileRTCSDKError;
    }

}
