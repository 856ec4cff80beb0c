/*
 * Checks a set of thin lookup helpers against the singletons they read from, mostly by identity,
 * so a helper returning a copy would fail. The sources include the PT app, the conference instance
 * manager, the multi-instance helper, the messenger module and the view cache. Further tests cover
 * showing a tip fragment under a composed tag, a bitmap cache that keeps returning the same
 * decoded bitmap until its bitmaps are recycled, and the binder stub of a phone service interface.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Looper;
import android.os.RemoteException;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.view.tips.TipType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import us.zoom.asyncview.ViewCacheManager;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

/** The small lookups answer from their singletons; the bitmap cache draws once and reuses. */
@RunWith(RobolectricTestRunner.class)
public class LookupsHelpersTest {

    @Test
    public void lookupsAnswerFromTheirSingletons() {
        // Each boolean lookup is checked in both states, so a helper with a constant answer would
        // fail.
        ZmPTApp.getInstance().getConfApp().setHasActiveCall(true);
        assertTrue(CallStatus.hasActiveCall2());
        ZmPTApp.getInstance().getConfApp().setHasActiveCall(false);
        assertFalse(CallStatus.hasActiveCall2());
        // assertSame checks that the helpers return the very objects held by the app.
        assertSame(ZmPTApp.getInstance().getConfApp().getMeetingHelper(), MeetingHelperUtils.getMeetingHelper2());
        assertSame(ZmPTApp.getInstance().getUserApp().getUserSetting(), UserSettingUtils.getUserSetting());

        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(true);
        // The call status code follows the conference-process flag: 2 while running, 0 once
        // cleared.
        assertEquals(2, CallStatusHelper.getCallStatus2());
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(false);
        assertEquals(0, CallStatusHelper.getCallStatus2());

        // Installing this user as myself in the current instance's user list is what the myself
        // and host helpers read.
        CmmUser me = new CmmUser(16, "Nia");
        me.setHost(true);
        ConfInstManager.getInstance().getCurrentConfInstance().getUserList().setMyself(me);
        assertSame(me, MyselfUserHelper.getMyself2());
        assertTrue(MyselfHostHelper.isMyselfHost());
        // The view-only flag lives in the multi-instance helper's scene setting and is reset after
        // the check.
        ZmConfMultiInstHelper.getInstance().getSceneSetting().setViewOnlyMeeting(true);
        assertTrue(MeetingViewOnlyHelper.isViewOnlyMeeting2());
        ZmConfMultiInstHelper.getInstance().getSceneSetting().setViewOnlyMeeting(false);

        // A buddy must be added to the messenger before its meta info can be found by JID; an
        // unknown JID gives null.
        ZoomBuddy oto = new ZoomBuddy("oto@lookups.example.com", "Oto", "oto@mail.example.com", "acct");
        ZimMsgModule.getInstance().getZoomMessenger().addBuddy(oto);
        assertEquals("Oto", BuddyUtils.getBuddyMetaInfoByJid(oto.getJid()).getScreenName());
        assertEquals(null, BuddyUtils.getBuddyMetaInfoByJid("nobody@lookups.example.com"));
        // The logging getter takes a tag, a message and an argument array, and still returns the
        // module's messenger itself.
        assertSame(ZimMsgModule.getInstance().getZoomMessenger(), MessengerUtils.logAndGetMessenger("t", "m", new Object[0]));

        assertTrue(ListUtils.logAndCreateList("t", "m", new Object[0]).isEmpty());
        // Two calls return the same cached object.
        assertSame(ViewCacheHelper.getCachedValue(ViewCacheManager.Companion),
                ViewCacheHelper.getCachedValue(ViewCacheManager.Companion));
        // toString lists each constructor argument in order under its field label.
        assertEquals("ZmCheckCMRPrivilegeResult{ret=0, hasCmrEdit=true, mDetailLink=l, over_used=false, "
                + "last_over_used_date=5, grace_period_date=9}", new CmrPrivilegeResult(0, true, "l", false, 5, 9).toString());
    }

    @Test
    public void showsATipUnderItsTypesName() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        // The fragment tag is the given prefix followed by the tip type's name; the idle runs the
        // posted fragment transaction.
        TipFragmentHelper.showTip(TipType.TIP_CHAT, "Meeting_", home.getSupportFragmentManager(), "A new message");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("Meeting_TIP_CHAT"));
    }

    @Test
    public void bitmapCacheDrawsOnceAndRedrawsAfterRecycling() {
        // The first request decodes the drawable, here 24 pixels wide.
        Bitmap first = BitmapCache.getInstance().getBitmap(R.drawable.zm_flashlight);
        assertEquals(24, first.getWidth());
        // A second request returns the cached bitmap itself rather than decoding again.
        assertSame(first, BitmapCache.getInstance().getBitmap(R.drawable.zm_flashlight));
        // Recycling the cached bitmaps makes the next request decode a new, unrecycled bitmap.
        BitmapCache.getInstance().recycleBitmaps();
        assertTrue(first.isRecycled());
        Bitmap second = BitmapCache.getInstance().getBitmap(R.drawable.zm_flashlight);
        assertNotSame(first, second);
        assertFalse(second.isRecycled());
    }

    @Test
    public void phoneZrcServiceAnswersThroughItsBinder() throws RemoteException {
        // A local stub: asInterface hands back the stub itself for a local binder and null for a
        // null binder, so calls go straight to sendRequest.
        PhoneZRCService.Stub service = new PhoneZRCService.Stub() {
            @Override
            public String sendRequest(String request) {
                return "ack:" + request;
            }
        };
        assertSame(service, PhoneZRCService.Stub.asInterface(service));
        assertEquals("ack:ping", PhoneZRCService.Stub.asInterface(service).sendRequest("ping"));
        assertEquals(null, PhoneZRCService.Stub.asInterface(null));
        assertNotNull(new Binder());
    }
}
