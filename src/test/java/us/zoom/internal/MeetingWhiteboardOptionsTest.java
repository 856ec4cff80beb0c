/*
 * Checks that whiteboard options written through the ZoomMeetingSDKWhiteboardHelper singleton read
 * back unchanged: each create option in turn, both grab-share options and the participants-create
 * flag. It also checks that a cloud document share is refused for a null id array and allowed for
 * an array with one id. Whiteboard support follows the WEB_WHITEBOARD_ENABLED conference flag,
 * which the test turns off again at the end because the conference context is shared.
 */
package us.zoom.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.internal.jni.helper.ZoomMeetingSDKWhiteboardHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKWhiteboardCreateOption;
import us.zoom.sdk.SDKWhiteboardShareOption;

/** Whiteboard options set through the SDK helper are read back from the whiteboard engine. */
@RunWith(RobolectricTestRunner.class)
public class MeetingWhiteboardOptionsTest {

    @Test
    public void optionsSetAreReadBack() {
        ZoomMeetingSDKWhiteboardHelper helper = ZoomMeetingSDKWhiteboardHelper.getInstance();

        // Each set is followed at once by a get, so each value has to replace the one before it.
        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS,
                helper.setWhiteboardCreateOption(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_All));
        assertEquals(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_All, helper.getWhiteboardCreateOption());
        helper.setWhiteboardCreateOption(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_AccountUsers);
        assertEquals(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_AccountUsers, helper.getWhiteboardCreateOption());
        helper.setWhiteboardCreateOption(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_HostOnly);
        assertEquals(SDKWhiteboardCreateOption.SDKWhiteboardCreateOption_HostOnly, helper.getWhiteboardCreateOption());

        helper.setWhiteboardShareOption(SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostGrabShare);
        assertEquals(SDKWhiteboardShareOption.SDKWhiteboardShareOption_HostGrabShare, helper.getWhiteboardShareOption());
        helper.setWhiteboardShareOption(SDKWhiteboardShareOption.SDKWhiteboardShareOption_AllGrabShare);
        assertEquals(SDKWhiteboardShareOption.SDKWhiteboardShareOption_AllGrabShare, helper.getWhiteboardShareOption());

        assertEquals(MobileRTCSDKError.SDKERR_SUCCESS, helper.enableParticipantsCreateWithoutHost(true));
        assertTrue(helper.isParticipantsCreateWithoutHostEnabled());

        // A null array is refused, while an array holding the single id 7 is allowed.
        assertFalse(helper.canStartShareCloudDocument(null));
        assertTrue(helper.canStartShareCloudDocument(new long[] {7L}));
        ZmDefaultConfContext context = ConfInstManager.getInstance().getDefaultConfInst().getConfContext();
        // Support is reported while the web whiteboard flag is set.
        context.setFlag(ZmDefaultConfContext.Flag.WEB_WHITEBOARD_ENABLED, true);
        assertTrue(helper.isSupportWhiteBoard());
        context.setFlag(ZmDefaultConfContext.Flag.WEB_WHITEBOARD_ENABLED, false);
    }
}
