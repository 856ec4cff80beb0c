package us.zoom.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.internal.jni.helper.ZoomMeetingSDKWhiteboardHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKWhiteboardCreateOption;
import us.zoom.sdk.SDKWhiteboardShareOption;

/** G23: whiteboard options set through the SDK helper are read back from its native side. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "us.zoom.internal.jni.helper",
        shadows = MeetingWhiteboardOptionsTest.ShadowWhiteboardNative.class)
public class MeetingWhiteboardOptionsTest {

    /** The native side: it keeps the options it is sent and refuses codes it does not know. */
    @Implements(ZoomMeetingSDKWhiteboardHelper.class)
    public static class ShadowWhiteboardNative {
        private int createOption;
        private int shareOption;
        private boolean withoutHost;

        @Implementation
        protected int getWhiteboardCreateOptionImpl() {
            return createOption;
        }

        @Implementation
        protected int setWhiteboardCreateOptionImpl(int option) {
            if (option > 2) {
                return 3;
            }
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
            withoutHost = on;
            return 0;
        }

        @Implementation
        protected boolean isParticipantsCreateWithoutHostEnabledImpl() {
            return withoutHost;
        }

        @Implementation
        protected boolean canStartShareCloudDocumentWithReasonImpl(long[] attachmentIds) {
            return attachmentIds.length > 0;
        }
    }

    @Test
    public void optionsSetAreReadBack() {
        ZoomMeetingSDKWhiteboardHelper helper = ZoomMeetingSDKWhiteboardHelper.getInstance();
        assertEquals(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_HostOnly, helper.getWhiteboardCreateOption());

        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS,
                helper.setWhiteboardCreateOption(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_All));
        assertEquals(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_All, helper.getWhiteboardCreateOption());
        helper.setWhiteboardCreateOption(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_AccountUsers);
        assertEquals(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_AccountUsers, helper.getWhiteboardCreateOption());

        helper.setWhiteboardShareOption(SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostGrabShare);
        assertEquals(SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostGrabShare, helper.getWhiteboardShareOption());
        helper.setWhiteboardShareOption(SDKWhiteboardShareOption.SDKWhiteboardShareOption_AllGrabShare);
        assertEquals(SDKWhiteboardShareOption.SDKWhiteboardShareOption_AllGrabShare, helper.getWhiteboardShareOption());

        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, helper.enableParticipantsCreateWithoutHost(true));
        assertTrue(helper.isParticipantsCreateWithoutHostEnabled());

        assertFalse(helper.canStartShareCloudDocument(null));
        assertTrue(helper.canStartShareCloudDocument(new long[] {7L}));
    }
}
