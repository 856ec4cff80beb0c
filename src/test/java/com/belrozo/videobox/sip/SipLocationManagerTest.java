/*
 * Tests the shared SipLocationManager against Robolectric's shadow location service and shadow
 * application. Each test sets permissions, provider flags and cached fixes on the shadows, then
 * checks one-shot reads, update registration, and how each new fix is forwarded to
 * CmmSIPCallManager. A fragment inside an IMActivity is walked through the dialogs of the location
 * request flow, and the test checks the settings intents that get started. The country-code lookup
 * is checked to queue a request through SipServerHelper only while no answer is known. The manager
 * is a singleton, so tearDown stops its updates after every test.
 */
package com.belrozo.videobox.sip;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SipServerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.fragment.BaseFragment;
import us.zoom.videomeetings.R;

/** The device location for SIP calls, the location walk-through, the India country lookup. */
@RunWith(RobolectricTestRunner.class)
public class SipLocationManagerTest {

    /**
     * The Robolectric application serves as the context for system services, granted permissions
     * and started activities.
     */
    private Application app;
    /**
     * This is the shadow of the application's own location service, so cached fixes, provider
     * flags and registered listeners set here are what a caller of that service sees.
     */
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shadow wraps the very service instance that the application context returns for
        // LOCATION_SERVICE, so changes made through it are visible to code that asks that context.
        locations = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @After
    public void tearDown() {
        // A listener that one test registers on the shared manager would otherwise stay on the
        // service and receive fixes simulated by a later test.
        SipLocationManager.getInstance().stopLocationUpdates();
    }

    /**
     * Builds a fix at the given coordinates and stamps it with the current wall-clock time and
     * elapsed-realtime time, so both of its timestamps are set.
     */
    private static Location fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Runs every task already queued on the main looper, so posted work such as listener delivery
     * or dialog button handling finishes before the next assertion.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationComesFromTheProvidersAndEachFixReachesTheCallManager() {
        SipLocationManager manager = SipLocationManager.getInstance();
        // Fine location has not been granted yet, so the read gives null.
        assertNull(manager.getLocation(app));

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Both GPS and passive hold a cached fix, and the read returns the GPS one (28.61) rather
        // than the passive one (12.97).
        Location gps = fix(LocationManager.GPS_PROVIDER, 28.61, 77.20);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        Location passive = fix(LocationManager.PASSIVE_PROVIDER, 12.97, 77.59);
        locations.setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, passive);

        // A one-shot read leaves nothing registered.
        assertEquals(28.61, manager.getLocation(app).getLatitude(), 1e-9);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        // Without a cached fix, the passive cache serves only when asked for.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // The second argument true reads without registering anything. With the GPS cache cleared,
        // the read gives null unless the third argument allows the passive cache, whose fix then
        // comes back as the same instance.
        assertNull(manager.getLocationOnce(app, true, false));
        assertSame(passive, manager.getLocationOnce(app, true, true));

        // Kept running, every new fix goes to the call manager with the one before it.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        // With the second argument false, the manager itself stays registered as the service's
        // update listener, as the next assertion shows.
        manager.getLocationOnce(app, false, false);
        assertTrue(locations.getLocationUpdateListeners().contains(manager));
        List<Location> heard = new ArrayList<>();
        // The lambda collects the fixes the manager hands to its own listeners; this is separate
        // from what it forwards to the call manager.
        SipLocationManager.LocationChangedListener listener = heard::add;
        manager.addLocationListener(listener);

        Location first = fix(LocationManager.GPS_PROVIDER, 19.07, 72.87);
        // simulateLocation delivers the fix to registered listeners, and idle runs that delivery.
        // The call manager then holds 19.07 as its current fix and has no previous fix.
        locations.simulateLocation(first);
        idle();
        assertEquals(19.07, CmmSIPCallManager.getInstance().getLocation().getLatitude(), 1e-9);
        assertNull(CmmSIPCallManager.getInstance().getPreviousLocation());

        // From here on the listener gets nothing more, so heard keeps just the first fix.
        manager.removeLocationListener(listener);
        // Updates were asked for at most every 5 s.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 13.08, 80.27));
        idle();
        // When 13.08 arrives, the earlier current fix (19.07) moves into the previous slot.
        assertEquals(13.08, CmmSIPCallManager.getInstance().getLocation().getLatitude(), 1e-9);
        assertEquals(19.07, CmmSIPCallManager.getInstance().getPreviousLocation().getLatitude(), 1e-9);
        assertEquals(1, heard.size());

        // Stopping removes the manager from the service's listeners.
        manager.stopLocationUpdates();
        assertFalse(locations.getLocationUpdateListeners().contains(manager));
    }

    /**
     * The controller is kept as a field so the test can pause and resume the activity around the
     * trip to the settings screen.
     */
    private ActivityController<IMActivity> home;

    /**
     * Sets up an IMActivity, then adds a view-less BaseFragment under the tag "sip". commitNow
     * attaches it at once, so requireActivity works for the permission calls that follow.
     */
    private BaseFragment fragmentInHome() {
        home = Robolectric.buildActivity(IMActivity.class).setup();
        BaseFragment fragment = new BaseFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(fragment, "sip").commitNow();
        return fragment;
    }

    /**
     * Returns the dialog created most recently and checks that it is showing. The cast fails if
     * that dialog is not an AppCompat AlertDialog.
     */
    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Reads the text of the framework message view inside the dialog.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void requestLocationWalksThroughServiceThenPermission() {
        // Location services start switched off, so the first dialog is about turning the service
        // on, not about the permission.
        locations.setLocationEnabled(false);
        BaseFragment fragment = fragmentInHome();
        SipLocationManager.getInstance().requestLocationPermissionDefault(fragment, 7);

        AlertDialog service = latestDialog();
        // The service dialog and the later permission dialog both show the same initial message
        // string.
        assertEquals(app.getString(R.string.zm_sip_msg_request_location_permission_initial_332597), message(service));
        // Clicking positive starts the location source settings screen. Pausing the activity
        // stands for leaving the app, and idle lets the click handling run.
        service.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        home.pause();
        idle();
        Intent settings = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // The user turns location on in the settings and comes back: the permission step resumes.
        locations.setLocationEnabled(true);
        // Resuming with location now on brings up the permission dialog, and SipServerHelper
        // records that a permission request was made.
        home.resume();
        idle();
        AlertDialog permission = latestDialog();
        assertEquals(app.getString(R.string.zm_sip_msg_request_location_permission_initial_332597), message(permission));
        assertTrue(SipServerHelper.isLocationPermissionRequested());
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The fragment's activity shadow records the last runtime permission request; only fine
        // location was asked for.
        String[] asked = Shadows.shadowOf(fragment.requireActivity()).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(asked));

        // Refused once already: the next time the user is sent to the app's settings instead.
        SipLocationManager.getInstance().requestLocationPermissionWithRationale(fragment, 7, true);
        AlertDialog again = latestDialog();
        assertEquals(app.getString(R.string.zm_sip_msg_request_location_permission_332597), message(again));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent appSettings = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        assertEquals("package:" + app.getPackageName(), appSettings.getDataString());

        // Granted: nothing more to ask.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once the permission is granted, the check reports true.
        assertTrue(SipLocationManager.getInstance().checkLocationPermission(fragment, 7, false, false));
    }

    @Test
    public void indiaCountryCodeIsAskedForOnlyWhenUnknown() {
        SipLocationManager manager = SipLocationManager.getInstance();
        // An empty latitude returns 0 and queues no lookup.
        assertEquals(0, manager.checkUpdateLocationForIndiaUser("", "77.2"));
        assertTrue(SipServerHelper.getPendingISOCountryCodeRequests().isEmpty());

        // The first ask with both coordinates returns 0 and queues exactly one request, which
        // carries the latitude string exactly as given.
        assertEquals(0, manager.checkUpdateLocationForIndiaUser("28.6", "77.2"));
        List<PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto> asked =
                SipServerHelper.getPendingISOCountryCodeRequests();
        assertEquals(1, asked.size());
        assertEquals("28.6", asked.get(0).getLatitude());

        // The engine resolves it; from now on the code is answered at once.
        SipServerHelper.answerISOCountryCode(asked.get(0), 356);
        // After the request has been answered, the same coordinates return the answered code
        // directly, and no new request is queued.
        assertEquals(356, manager.checkUpdateLocationForIndiaUser("28.6", "77.2"));
        assertTrue(SipServerHelper.getPendingISOCountryCodeRequests().isEmpty());

        // With feature 131 on, nothing is looked up.
        SipServerHelper.setFeatureOptionBits(List.of(PhoneProtos.CmmPBXFeatureOptionBit.newBuilder()
                .setBitIdx(131).build()));
        // The option bits are reset in finally, so the set bit cannot carry into other tests even
        // if the assertion fails.
        try {
            assertEquals(0, manager.checkUpdateLocationForIndiaUser("28.6", "77.2"));
        } finally {
            SipServerHelper.setFeatureOptionBits(List.of());
        }
    }
}
