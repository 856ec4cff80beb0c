/*
 * Tests of the car integration: detecting a car connection, the car screens and meeting events,
 * and the meeting's telecom call. The first test serves connection state through a content
 * provider that the test controls. It waits for ZmCarConnectHelper and ZAutoController to react,
 * and checks that a disconnect is held back while a meeting process runs until the pending state
 * is flushed. The second test feeds user events through ZmConfDefaultCallback into
 * AutoCallbackManager's screens and the controller. The third resolves AutoConnectionService the
 * way the telecom host would, then drives hold, silence and hang-up on the connection it creates.
 */
package com.belrozo.videobox.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.zauto.ZAutoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The car connection, the car screens and events, and the meeting's telecom call on the car. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    /** The car host's connection provider: state 0 is not connected, 2 is projecting to a car. */
    public static class CarHostProvider extends ContentProvider {
        /**
         * The test thread writes this and query reads it on whichever thread asks, so volatile
         * makes each new value visible.
         */
        static volatile int state;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its URI or selection, returns one row with one
            // CarConnectionState column.
            MatrixCursor cursor = new MatrixCursor(new String[]{"CarConnectionState"});
            cursor.addRow(new Object[]{state});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, and idles the main looper each
     * round so posted work runs. The final assert fails the test if the condition never turned
     * true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void carConnectionComesFromTheCarHostAndWaitsWhileAMeetingRuns() throws Exception {
        // Registered under the car connection authority, so connection queries are answered by
        // this provider.
        Robolectric.setupContentProvider(CarHostProvider.class, "androidx.car.app.connection");
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        ZAutoController car = ZAutoController.getInstance(home);
        // Projecting state 2 is set after the controller exists, so the controller is already in
        // place when the change is picked up.
        CarHostProvider.state = 2;

        ZmCarConnectHelper helper = ZmCarConnectHelper.getInstance();
        waitFor(helper::shouldUseCarConnectForMeeting);
        assertNotNull(car.getScreenProvider());
        // The dashboard screen must hold the activity passed to ZAutoController.getInstance.
        assertSame(home, ((AutoDashboardScreen) car.getScreenProvider().getDashboardScreen()).getActivity());
        // A connected car is reported to the common app as a car-play event string that ends in
        // code 1.
        assertTrue(ZmPTApp.getInstance().getCommonApp().getCarPlayEvents().contains("0 Android_Auto_make Android_Auto_model 1"));

        // The car goes while a meeting runs: the change waits until the meeting is over.
        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(true);
        CarHostProvider.state = 0;
        // The broadcast tells the detector to query the provider again, which now reports state 0.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED"));
        // Runs a fixed 25 rounds of about 0.5 seconds, with no early exit, so a change that was
        // not held back would have had time to apply.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(helper.shouldUseCarConnectForMeeting());

        VideoBoxApplication.getNonNullInstance().setConfProcessRunning(false);
        // Once the meeting process has stopped, flushing applies the disconnect that was held
        // back, and the screen provider is then cleared.
        CarConnectionDetector.getInstance().flushPendingState();
        waitFor(() -> !helper.shouldUseCarConnectForMeeting());
        assertNull(car.getScreenProvider());
    }

    @Test
    public void carScreensAndMeetingEventsReachTheCar() {
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        ZAutoController car = ZAutoController.getInstance(home);
        AutoCallbackManager screens = new AutoCallbackManager(home);
        // Repeated calls return the same voice screen instance instead of building a new one.
        assertSame(screens.getVoiceScreen(), screens.getVoiceScreen());
        assertNotNull(screens.getMediaScreen());
        assertNotNull(screens.getNavigationScreen());
        // A manager made without an activity has no dashboard screen.
        assertNull(new AutoCallbackManager().getDashboardScreen());

        for (long id = 1; id <= 3; id++) {
            ConfInstManager.getInstance().getDefaultConfInst().getUserList().addUser(new CmmUser(id, "user " + id));
        }
        // Reads the count from the list and does not assume it is 3, because the shared conference
        // instance may already hold users.
        int users = ConfInstManager.getInstance().getDefaultConfInst().getUserList().getUserCount();
        // The conference callback forwards user events to the car, and the controller takes its
        // user count from the instance's user list.
        assertTrue(ZmConfDefaultCallback.getInstance().onUserEvent(1, 0, 3, 0, 0));
        assertEquals(users, car.getUserCount());
        assertTrue(ZmConfDefaultCallback.getInstance().onUserStatusChanged(1, 9, 3, 0, true));
        assertEquals("Your video is off", car.getStatusText());
        // The manager does not handle a user event with type 5.
        assertFalse(screens.onUserEvent(1, 5, 3, 0, 0));

        AutoDashboardScreen dashboard = (AutoDashboardScreen) screens.getDashboardScreen();
        // Releasing the manager detaches the dashboard from its activity and unregisters it, so
        // the callback no longer handles the event it handled before.
        screens.release();
        assertNull(dashboard.getActivity());
        assertFalse(ZmConfDefaultCallback.getInstance().onUserEvent(1, 0, 3, 0, 0));
    }

    @Test
    public void meetingCallOnTheCarHoldsSilencesAndHangsUp() {
        ZAutoController car = ZAutoController.getInstance(RuntimeEnvironment.getApplication());
        // The telecom host finds the app's connection service and asks it for the call.
        Intent bind = new Intent(ConnectionService.SERVICE_INTERFACE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves services with the telecom interface action inside this package, so the manifest
        // must declare AutoConnectionService for it.
        java.util.List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(bind, 0);
        assertEquals(AutoConnectionService.class.getName(), services.get(0).serviceInfo.name);
        AutoConnectionService service = Robolectric.setupService(AutoConnectionService.class);
        // Both the phone account handle and the request contents are null here, and the service
        // still returns an active call.
        AutoCallConnection call = (AutoCallConnection) service.onCreateOutgoingConnection(null,
                new ConnectionRequest(null, null, null));
        assertEquals(Connection.STATE_ACTIVE, car.getCallState());

        call.onHold();
        // Holding sets the connection's isOnHold flag and moves the controller's call state to
        // holding.
        assertTrue(call.isOnHold);
        assertEquals(Connection.STATE_HOLDING, car.getCallState());
        call.onUnhold();
        assertEquals(Connection.STATE_ACTIVE, car.getCallState());

        Bundle silenced = new Bundle();
        silenced.putBoolean("android.telecom.extra.LOCAL_CALL_SILENCE_STATE", true);
        // The local silence event is sent with its extra set to true, and the final check expects
        // its car-play code in the events.
        call.onCallEvent("android.telecom.event.LOCAL_CALL_SILENCE_STATE_CHANGED", silenced);

        call.onDisconnect();
        assertEquals(Connection.STATE_DISCONNECTED, call.getState());
        assertEquals(Connection.STATE_DISCONNECTED, car.getCallState());
        // Hang-up and silence each add a car-play event, codes 10 and 9. containsAll does not
        // check their order.
        assertTrue(ZmPTApp.getInstance().getCommonApp().getCarPlayEvents().containsAll(java.util.List.of(
                "0 Android_Auto_make Android_Auto_model 10", "0 Android_Auto_make Android_Auto_model 9")));
    }
}
