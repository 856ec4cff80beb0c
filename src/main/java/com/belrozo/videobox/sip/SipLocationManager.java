/*
 * Provides one shared object that gets the device location for SIP calling and walks the user
 * through turning on location services and granting location permission. getLocationOnce reads
 * cached fixes from the GPS, network and passive providers, and registers this object for updates
 * when a cache is empty. onLocationChanged then hands each new fix, together with the previous
 * one, to CmmSIPCallManager. requestLocation runs checkLocationService before
 * checkLocationPermission; when the service dialog closes, LocationPermissionDismissListener posts
 * a LocationPermissionTask that resumes the permission step. locationManager, lastLocation and
 * both provider flags are shared by these paths, and stopLocationUpdates resets them together.
 */
package com.belrozo.videobox.sip;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.ExceptionLogHelper;
import com.belrozo.annotate.StringConcatHelper;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SipServerHelper;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.LogHelper;
import us.zoom.core.interfaces.IListener;
import us.zoom.libtools.services.CrashReportService;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.SettingsUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.BaseFragment;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.videomeetings.R;

/**
 * Acts as the LocationListener passed to requestLocationUpdates, so the system calls back into the
 * same instance that getLocationOnce set up.
 */
public class SipLocationManager implements LocationListener {
    private static final String TAG = "n";
    /**
     * Created lazily on the first getInstance call and never cleared, so all callers share the
     * provider flags and the last fix.
     */
    private static SipLocationManager instance = null;
    private static final long LOCATION_FLAG = 1;
    /**
     * Minimum time in milliseconds between updates requested from each provider; the minimum
     * distance passed alongside it is 1 metre.
     */
    private static final long LOCATION_UPDATE_INTERVAL_MS = 5000;
    /**
     * Set by every getLocationOnce call and nulled by stopLocationUpdates; while it is non-null,
     * this listener may still be registered with it.
     */
    private LocationManager locationManager;
    /**
     * Previous fix forwarded by onLocationChanged; cleared on stop, so the first fix after a
     * restart is reported with null as its predecessor.
     */
    private Location lastLocation;
    /**
     * This flag and networkStarted become true once updates were requested from that provider
     * since the last stop, after which getLocationOnce reads that provider's cache first instead
     * of registering again.
     */
    private boolean gpsStarted = false;
    private boolean networkStarted = false;

    public interface LocationChangedListener extends IListener {
        void onLocationChanged(Location location);
    }

    /**
     * Listeners added through addLocationListener; a null listener is never added.
     */
    private ListenerList listeners = new ListenerList();

    public static SipLocationManager getInstance() {
        if (instance == null) {
            instance = new SipLocationManager();
        }

        return instance;
    }

    public void addLocationListener(LocationChangedListener listener) {
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    @Override
    public void onLocationChanged(Location location) {
        LogHelper.e(TAG, "[onLocationChanged]:" + location.getProvider());
        // The previous fix must be forwarded before lastLocation is overwritten, otherwise the
        // consumer would receive the same fix as both new and previous.
        CmmSIPCallManager.getInstance().onLocationUpdate(location, lastLocation);
        lastLocation = location;
        for (IListener sink : listeners.getAll()) {
            ((LocationChangedListener) sink).onLocationChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        LogHelper.e(TAG, "[onProviderDisabled]provider:%s", provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        LogHelper.e(TAG, "[onProviderEnabled]provider:%s", provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LogHelper.e(TAG, "[onStatusChanged]provider:%s,status:%d", provider, status);
    }

    public void stopLocationUpdates() {
        LogHelper.e(TAG, "stop: ");
        // Does nothing when no manager is held, so calling it twice, or before any
        // getLocationOnce, has no effect.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
            lastLocation = null;
            gpsStarted = false;
            networkStarted = false;
        }
    }

    /**
     * Returns early for null; otherwise it ends by removing the given listener from the list.
     */
    public void removeLocationListener(LocationChangedListener listener) {
        if (listener == null) {
            return;
        }

        IListener[] sinks = listeners.getAll();
        for (int i = 0; i < sinks.length; i++) {
            IListener sink = sinks[i];
            if (sink == listener) {
                listeners.remove(sink);
            }
        }

        listeners.remove(listener);
    }

    /**
     * Checks that the location service is on, then the location permission
     */
    public void requestLocation(BaseFragment fragment, int requestCode, boolean corasOk, boolean checkLocationOption) {
        // Nothing happens for a detached fragment, because both checks need its context and
        // activity.
        if (fragment.isAdded()) {
            SipLocationManager sipLocationManager = SipLocationManager.getInstance();
            // The permission step runs here only when location services are already on; otherwise
            // it resumes later through the dismiss listener. By position, corasOk arrives as the
            // repeat flag and checkLocationOption as the coarse flag.
            if (sipLocationManager.checkLocationService(fragment, requestCode, corasOk, checkLocationOption)) {
                sipLocationManager.checkLocationPermission(fragment, requestCode, corasOk, checkLocationOption);
            }
        }
    }

    /**
     * Get current location
     */
    public Location getLocation(Context context) {
        // A one-shot read: any updates registered during the call are removed before it returns,
        // and the passive cache is never consulted.
        return getLocationOnce(context, true, false);
    }

    /**
     * Returns a fix taken only from the providers' last-known caches, or null. For example, with
     * GPS on but not started and network off, it registers for GPS updates, reads the GPS cache
     * and sets gpsStarted; with isOnce true, stopLocationUpdates then clears gpsStarted and the
     * manager again before the result is returned.
     */
    public Location getLocationOnce(Context context, boolean isOnce, boolean isNeedLastLocation) {
        LogHelper.e(TAG, StringConcatHelper.concat("getLocation: once:", isOnce));

        Location location = null;
        try {
            // Kept in the field so that stopLocationUpdates and later calls reach the same
            // manager.
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }

            // 0 is PackageManager.PERMISSION_GRANTED; without fine-location permission the method
            // returns null before any provider is touched, and the manager stays stored.
            if (ActivityCompat.checkSelfPermission(context,
                    "android.permission.ACCESS_FINE_LOCATION") != 0) {
                LogHelper.e(TAG, "ACCESS_FINE_LOCATION no permission");
                return null;
            }

            // Get the GPS state
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Get the network status
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            LogHelper.e(TAG, "getLocation: isGPSEnabled: %s, isNetworkEnabled:%s,"
                    + " mIsStartedGPSLocation: %s, mIsStartedNetworkLocation:%s",
                    isGPSEnabled, isNetworkEnabled, gpsStarted, networkStarted);

            // Check if network or GPS is enabled
            if (isGPSEnabled || isNetworkEnabled) {
                if (isGPSEnabled) {
                    // A provider registered by an earlier call is expected to have a cached fix,
                    // so its cache is tried before registering again.
                    if (gpsStarted) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    // Registers only when no fix is available yet; the cache is read right after,
                    // because new updates arrive later through onLocationChanged.
                    if (location == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_UPDATE_INTERVAL_MS, 1,
                                this);
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        LogHelper.e(TAG, new StringBuilder("GPSEnabled getLocation: location == null is ")
                                .append(location == null).toString());
                        gpsStarted = true;
                    }
                }
                if (isNetworkEnabled) {
                    // This read replaces any GPS result, so with both providers started the
                    // network fix wins; a null here forces a network registration.
                    if (networkStarted) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    // If the GPS branch already produced a fix and network updates were never
                    // started, network registration is skipped entirely.
                    if (location == null) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_INTERVAL_MS, 1,
                                this);
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        LogHelper.e(TAG, new StringBuilder("NetworkLocation getLocation: location == null is ")
                                .append(location == null).toString());
                        networkStarted = true;
                    }
                }
                // The passive cache is the last resort, used only when requested and when both
                // providers gave nothing; with both providers disabled the result stays null.
                if (location == null && isNeedLastLocation) {
                    location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                }
            }

            // Runs even when no fix was found, unregistering this listener and resetting both
            // flags; it is not reached when an exception is thrown.
            if (isOnce) {
                stopLocationUpdates();
            }

        } catch (Exception exception) {
            // Any exception is logged, and the method returns whatever fix was assigned before the
            // exception was thrown.
            CrashReportService crashlyticsService = (CrashReportService) ExceptionLogHelper.logAndFindService(TAG,
                    exception, "[getLocation]exception", new Object[]{}, CrashReportService.class);
            if (crashlyticsService != null) {
                Thread.currentThread();
            }
        }

        return location;
    }

    /**
     * Request location permission
     */
    public void requestLocationPermissions(BaseFragment fragment, int requestCode, boolean bCorase) {
        if (!fragment.isAdded()) {
            return;
        }
        String[] permissions;
        // Fine location is always requested; coarse is added only when bCorase is true.
        if (!bCorase) {
            permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
            };
        } else {
            permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }

        // When there is a parent, the request is issued on it; a parent that is not a BaseFragment
        // means no request is made at all.
        if (fragment.getParentFragment() != null) {
            if (fragment.getParentFragment() instanceof BaseFragment) {
                ((BaseFragment) fragment.getParentFragment()).zm_requestPermissions(permissions, requestCode);
            }
        } else {
            fragment.zm_requestPermissions(permissions, requestCode);
        }
    }

    public void requestLocationPermissionDefault(BaseFragment fragment, int requestCode) {
        // Passes false as the third argument, so the permission dialog uses the initial message
        // unless feature 106 overrides it.
        requestLocationPermissionWithRationale(fragment, requestCode, false);
    }

    /**
     * By position, bCorase reaches checkLocationPermission as the repeat flag that picks the
     * message, while the coarse flag passed on is always false.
     */
    public void requestLocationPermissionWithRationale(BaseFragment fragment, int requestCode, boolean bCorase) {
        // check rationale
        requestLocation(fragment, requestCode, bCorase, false);
    }

    /**
     * Returns 0 without any query when feature 131 is enabled or either coordinate is empty or
     * null. Otherwise it asks SipServerHelper for the code of the given coordinates; when that
     * answer is 0, it also calls requestISOCountryCode with the same coordinates and still returns
     * 0.
     */
    public int checkUpdateLocationForIndiaUser(String lat, String lng) {
        int countryCode = 0;
        if (SipServerHelper.isFeatureEnabled(131) ||
                StringUtils.isEmptyOrNull(lat) || StringUtils.isEmptyOrNull(lng)) {

            return countryCode;
        }
        PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto.Builder builder =
                PhoneProtos.CmmSIPCallQueryISOCountryCodeInfoProto.newBuilder();
        if (builder == null) {
            LogHelper.e(TAG,
                    "ZmSipLocationManager [checkUpdateLocationForIndiaUser] CmmSIPCallQueryISOCountryCodeInfoProto newBuilder is null");
            return countryCode;
        }
        builder.setLatitude(lat).setLongitude(lng);
        countryCode = SipServerHelper.queryISOCountryCode(builder.build());
        LogHelper.e(TAG,
                "ZmSipLocationManager [checkUpdateLocationForIndiaUser] countryCode = %d", countryCode);
        if (countryCode == 0) {
            // build() is called again here, producing a second proto with the same latitude and
            // longitude.
            SipServerHelper.requestISOCountryCode(builder.build());
        }
        return countryCode;
    }

    /**
     * Returns true when fine-location permission is granted or the fragment is detached. Otherwise
     * it shows a dialog and returns false; any system request happens later, from the dialog
     * button.
     */
    public boolean checkLocationPermission(BaseFragment fragment, int requestCode, boolean bRepeat, boolean bCorase) {
        if (fragment.isAdded()
                && fragment.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Defaults to true when never saved and is cleared on the first pass, so only the very
            // first denied check sees true.
            boolean firstRequest = PreferenceUtil.readBooleanValue(
                    "PBX_FIRST_REQUEST_LOCATION_PERMISSION", true);
            if (firstRequest) {
                PreferenceUtil.saveBooleanValue("PBX_FIRST_REQUEST_LOCATION_PERMISSION", false);
            }
            // Marked in SipServerHelper each time this path is taken, before any dialog is shown.
            SipServerHelper.setLocationPermissionRequested(true);

            String message;
            // Feature 106 takes priority over bRepeat when choosing the message.
            if (SipServerHelper.isFeatureEnabled(106)) {
                message = fragment.getString(R.string.zm_sip_msg_request_location_permission_for_india_cdr_516678);
            } else if (!bRepeat) {
                message = fragment.getString(R.string.zm_sip_msg_request_location_permission_initial_332597);
            } else {
                message = fragment.getString(R.string.zm_sip_msg_request_location_permission_332597);
            }

            // Android returns false from shouldShowRequestPermissionRationale both before the
            // first request and after the user chose not to be asked again. The first-request
            // preference separates the two cases, so only the latter is sent to app settings.
            if (!firstRequest
                    && !ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogUtils.showTwoButtonDialog((ZMActivity) fragment.requireActivity(),
                        fragment.getString(R.string.zm_sip_title_request_location_permission_274626),
                        message,
                        R.string.zm_btn_open_settings_33300,
                        R.string.zm_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Checked again because the button may be tapped after the
                                // fragment was detached.
                                if (fragment.isAdded()) {
                                    SettingsUtils.openAppSettings(fragment.requireContext(),
                                            fragment.requireContext().getPackageName());
                                }
                            }
                        });
            } else {
                // The system permission prompt appears only after the user taps OK.
                DialogUtils.showOneButtonDialog((ZMActivity) fragment.requireActivity(),
                        fragment.getString(R.string.zm_sip_title_request_location_permission_274626),
                        message,
                        R.string.zm_btn_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestLocationPermissions(fragment, requestCode, bCorase);
                            }
                        });
            }
            return false;
        }

        return true;
    }

    /**
     * Returns true only when location services are on. Otherwise it returns false and, if a
     * ZMActivity hosts the fragment, shows a dialog whose dismissal resumes the permission step.
     */
    public boolean checkLocationService(BaseFragment fragment, final int requestCode, final boolean isRepeat,
                                        final boolean includeCoars) {
        if (!fragment.isAdded()) {
            return false;
        }

        final Context context = fragment.requireContext();
        if (!ZmDeviceUtils.isLocationServiceOpened(context)) {
            boolean firstRequest = PreferenceUtil.readBooleanValue(
                    "PBX_FIRST_CHECK_LOCATION_SETTINGS", true);
            if (firstRequest) {
                PreferenceUtil.saveBooleanValue("PBX_FIRST_CHECK_LOCATION_SETTINGS", false);
            }

            FragmentActivity activity = fragment.getActivity();
            // Without a ZMActivity no dialog is shown, so the flow stops here and no later
            // permission check follows.
            if (!(activity instanceof ZMActivity)) {
                return false;
            }

            String message;
            if (SipServerHelper.isFeatureEnabled(106)) {
                message = context.getString(R.string.zm_sip_msg_request_location_permission_for_india_cdr_516678);
            } else {
                message = context.getString(R.string.zm_sip_msg_request_location_permission_initial_332597);
            }
            // The dismiss listener carries the original arguments, so the permission check can
            // resume with them after the dialog closes.
            DialogUtils.showDialogWithDismiss(
                (ZMActivity) activity,
                context.getString(R.string.zm_title_location_service_208864),
                message,
                R.string.zm_btn_open_settings_33300,
                R.string.zm_btn_cancel,
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only opens the system location settings; whether services were turned on
                        // is checked when the dialog is dismissed.
                        SettingsUtils.openLocationSettings(context);
                    }
                },
                new DialogInterface.OnClickListener() {
                    // Cancel does nothing itself; the dismiss listener still decides whether to
                    // continue.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },
                    new LocationPermissionDismissListener(this, fragment, context,
                            requestCode, isRepeat, includeCoars));
            return false;
        }

        return true;
    }

}
