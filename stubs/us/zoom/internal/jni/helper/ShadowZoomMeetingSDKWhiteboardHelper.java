/*
 * Stands in for the native whiteboard engine behind ZoomMeetingSDKWhiteboardHelper's native methods (a Robolectric
 * shadow, registered for every run in robolectric.properties). It keeps the whiteboard options in memory: what a set
 * stores, a get reads back (codes: 0 host only, 1 account users, 2 all). Cloud documents are the meeting's docs share
 * (ConfDocsMgr), and the whiteboard is supported where the meeting has the web whiteboard on.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.docs.jni.ConfDocsMgr;

@Implements(ZoomMeetingSDKWhiteboardHelper.class)
public class ShadowZoomMeetingSDKWhiteboardHelper {

    private int createOption;
    private int shareOption;
    private boolean participantsCreateWithoutHost;

    @Implementation
    protected int getWhiteboardCreateOptionImpl() {
        return createOption;
    }

    @Implementation
    protected int setWhiteboardCreateOptionImpl(int option) {
        createOption = option;
        return 0;
    }

    @Implementation
    protected int getWhiteboardShareOptionImpl() {
        return shareOption;
    }

    @Implementation
    protected int setWhiteboardShareOptionImpl(int option) {
        shareOption = option;
        return 0;
    }

    @Implementation
    protected int enableParticipantsCreateWithoutHostImpl(boolean on) {
        participantsCreateWithoutHost = on;
        return 0;
    }

    @Implementation
    protected boolean isParticipantsCreateWithoutHostEnabledImpl() {
        return participantsCreateWithoutHost;
    }

    /** A document may be shared when one is attached and no docs share is going on. */
    @Implementation
    protected boolean canStartShareCloudDocumentWithReasonImpl(long[] attachmentIds) {
        return attachmentIds.length > 0 && !ConfDocsMgr.getInstance().isSharing();
    }

    @Implementation
    protected boolean isMyselfShareCloudDocumentImpl() {
        return ConfDocsMgr.getInstance().isSharingByMe();
    }

    @Implementation
    protected boolean isOtherShareCloudDocumentImpl() {
        return ConfDocsMgr.getInstance().isSharing() && !ConfDocsMgr.getInstance().isSharingByMe();
    }

    @Implementation
    protected boolean isSupportWhiteBoardImpl() {
        return ConfInstManager.getInstance().getDefaultConfInst().getConfContext().isWebWhiteboardEnabled();
    }

    /** The engine has no customized whiteboard features to refresh here. */
    @Implementation
    protected void updateWhiteBoardCustomizedFeatureImpl() {
    }
}
