/*
 * Stands in for the Kubi robot service and its Bluetooth LE radio. startKubiService brings the
 * service up (listeners hear onKubiServiceConnected); a scan finds the robots in range (placed there
 * with putDeviceInRange), connects the strongest itself when the service auto-connects, and reports them with the KubiContract SCAN_COMPLETE broadcast ("devices");
 * connecting to a robot in range makes it the connected one (status 4) and is reported with the
 * CONNECTION_STATUS broadcast. Broadcasts go to this app only, under its KUBI_MESSAGE permission, on
 * the main thread: a scan reports when its scan window (2 s) ends, the rest a moment later.
 */
package com.belrozo.videobox.kubi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class KubiDeviceManager {

    public interface Listener {
        void onKubiServiceConnected(IKubiService kubiService);

        void onKubiServiceDisconnected();
    }

    private static final String PREFIX = "us.zoom.videomeetings.KubiContract.";
    private static KubiDeviceManager sInstance;

    @NonNull
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> mListeners = new ArrayList<>();
    private final List<KubiDevice> mInRange = new ArrayList<>();
    @Nullable
    private IKubiService mService;
    @Nullable
    private KubiDevice mConnected;
    private boolean mAutoConnect = true;

    private KubiDeviceManager(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }

    @Nullable
    public static synchronized KubiDeviceManager getInstance(@Nullable Context context) {
        if (sInstance == null && context != null) {
            sInstance = new KubiDeviceManager(context);
        }
        return sInstance;
    }

    /** A robot comes into Bluetooth range (or its signal changes). */
    public synchronized void putDeviceInRange(@NonNull KubiDevice device) {
        mInRange.remove(device);
        mInRange.add(device);
    }

    public void addListener(@NonNull Listener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(@NonNull Listener listener) {
        mListeners.remove(listener);
    }

    @Nullable
    public IKubiService getKubiService() {
        return mService;
    }

    public void setAutoConnect(boolean autoConnect) {
        mAutoConnect = autoConnect;
    }

    /** @param action how to start (the NO_AUTO_CONNECT start leaves connecting to the app) */
    public void startKubiService(@NonNull String action) {
        if (mService != null) {
            return;
        }
        mAutoConnect = !action.endsWith("NO_AUTO_CONNECT");
        mService = new Service();
        final IKubiService service = mService;
        mHandler.post(() -> {
            for (Listener l : new ArrayList<>(mListeners)) {
                l.onKubiServiceConnected(service);
            }
        });
    }

    public void stopKubiService() {
        if (mService == null) {
            return;
        }
        mService = null;
        mConnected = null;
        mHandler.post(() -> {
            for (Listener l : new ArrayList<>(mListeners)) {
                l.onKubiServiceDisconnected();
            }
        });
    }

    private static final long SCAN_WINDOW_MS = 2000;

    private void broadcast(@NonNull Intent intent, long delayMs) {
        intent.setPackage(mContext.getPackageName());
        mHandler.postDelayed(() -> mContext.sendBroadcast(intent, mContext.getPackageName() + ".permission.KUBI_MESSAGE"),
                delayMs);
    }

    private class Service implements IKubiService {
        @Override
        public void startScan() {
            ArrayList<KubiDevice> found;
            synchronized (KubiDeviceManager.this) {
                found = new ArrayList<>(mInRange);
                if (mAutoConnect && mConnected == null) {
                    for (KubiDevice d : found) {
                        if (mConnected == null || d.getRssi() > mConnected.getRssi()) {
                            mConnected = d;
                        }
                    }
                }
            }
            broadcast(new Intent(PREFIX + "ACTION_KUBI_SCAN_COMPLETE").putParcelableArrayListExtra("devices", found),
                    SCAN_WINDOW_MS);
        }

        @Override
        public void connectDevice(KubiDevice device) {
            synchronized (KubiDeviceManager.this) {
                if (!mInRange.contains(device)) {
                    return;
                }
                mConnected = device;
            }
            broadcast(new Intent(PREFIX + "ACTION_KUBI_CONNECTION_STATUS"), 0);
        }

        @Override
        public int getStatus() {
            return mConnected != null ? 4 : 0;
        }

        @Nullable
        @Override
        public KubiDevice getConnectedDevice() {
            return mConnected;
        }
    }
}
