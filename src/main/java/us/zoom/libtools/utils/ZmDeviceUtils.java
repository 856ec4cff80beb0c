/*
 * Device class checks. A device is a tablet when its smallest screen width is at least 600 dp,
 * the rule the layouts' sw600dp qualifiers follow; without a context it is a phone.
 */
package us.zoom.libtools.utils;

import android.content.pm.PackageManager;

import us.zoom.libtools.ZmBaseApplication;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.Nullable;
import androidx.core.location.LocationManagerCompat;

public class ZmDeviceUtils {

    public static boolean isTabletNew(@Nullable Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** As isTabletNew(Context), for the running app. */
    public static boolean isTabletNew() {
        return isTabletNew(ZmBaseApplication.getAppContext());
    }

    public static boolean isTablet(@Nullable Context context) {
        return isTabletNew(context);
    }

    public static boolean isBluetoothLESupported(@Nullable Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Whether the device's location service (the system location switch) is on. */
    public static boolean isLocationServiceOpened(@Nullable Context context) {
        LocationManager lm = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && LocationManagerCompat.isLocationEnabled(lm);
    }

    /** The display's rotation index (Surface.ROTATION_0..ROTATION_270). */
    public static int getDisplayRotation(@Nullable Context context) {
        android.view.WindowManager wm = context == null ? null
                : (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm == null ? 0 : wm.getDefaultDisplay().getRotation();
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Total and free bytes of a storage volume. */
    public static class StorageSize {
        public final long total;
        public final long available;

        StorageSize(long total, long available) {
            this.total = total;
            this.available = available;
        }
    }

    /** The internal storage (data partition). */
    public static StorageSize getRomStorageSize() {
        return storageSize(android.os.Environment.getDataDirectory());
    }

    /** The external storage; zero sizes when none is mounted. */
    public static StorageSize getSDCardStorageSize() {
        if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            return new StorageSize(0, 0);
        }
        return storageSize(android.os.Environment.getExternalStorageDirectory());
    }

    private static StorageSize storageSize(java.io.File dir) {
        try {
            android.os.StatFs stat = new android.os.StatFs(dir.getPath());
            return new StorageSize(stat.getTotalBytes(), stat.getAvailableBytes());
        } catch (IllegalArgumentException e) {
            return new StorageSize(0, 0);
        }
    }
}
