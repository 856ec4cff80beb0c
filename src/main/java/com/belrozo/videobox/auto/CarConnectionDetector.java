/*
 * Tracks whether Android Auto is connected by querying the androidx.car.app.connection content
 * provider for its CarConnectionState column and reporting the result to one static listener.
 * initialize creates the async query handler, registers a broadcast receiver and starts the first
 * query. Each broadcast triggers a fresh query, and each result goes through
 * updateConnectionState. While a call or meeting process runs, results are held as a pending state
 * until flushPendingState delivers them. release unregisters the receiver and clears the
 * singleton.
 */
package com.belrozo.videobox.auto;

import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.belrozo.videobox.BridgeServiceLocator;
import com.belrozo.videobox.ModuleLocator;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.utils.ReceiverUtils;
import us.zoom.module.api.IMainService;

public class CarConnectionDetector {
    private static CarConnectionDetector instance;
    private ConnectionQueryHandler queryHandler;
    private boolean initialized;
    /**
     * Static, so it survives release(): a fresh instance from getInstance still notifies the same
     * listener until setListener replaces it.
     */
    private static ConnectionListener listener;
    private final Uri carConnectionUri;
    /**
     * pendingState holds the latest deferred result, and hasPendingUpdate says whether it is still
     * undelivered. Only the last deferred change survives, so two changes during one call collapse
     * into the later one.
     */
    private boolean pendingState;
    private boolean hasPendingUpdate;
    private static boolean lastState;
    private final String actionCarConnectionUpdated = "androidx.car.app.connection.action.CAR_CONNECTION_UPDATED";
    private final int queryCarConnected = 1;
    private final int queryCarDisconnected = 2;
    private final int queryToken = 42;
    private final String carAuthority = "androidx.car.app.connection";
    private final ConnectionReceiver carReceiver = new ConnectionReceiver();
    private static final int QUERY_TOKEN = 0;
    private static final String COLUMN_CAR_CONNECTION_STATE = "CarConnectionState";
    private static String TAG = "ZmAutoConnectionDetector";

    public interface ConnectionListener {
        void onCarConnectionChanged(boolean connected);
    }

    /**
     * Creates the single instance lazily. After release() clears it, the next call builds a new
     * one that starts uninitialized.
     */
    public static synchronized CarConnectionDetector getInstance() {
        CarConnectionDetector carConnectionDetector;
        synchronized (CarConnectionDetector.class) {
            if (instance == null) {
                instance = new CarConnectionDetector();
            }
            carConnectionDetector = instance;
        }
        return carConnectionDetector;
    }

    /**
     * Only builds the provider URI; nothing is registered or queried until initialize.
     */
    private CarConnectionDetector() {
        Uri.Builder builder = new Uri.Builder();
        this.carConnectionUri = builder.scheme("content").authority("androidx.car.app.connection").build();
        this.initialized = false;
        this.pendingState = false;
        this.hasPendingUpdate = false;
    }

    /**
     * Asynchronous: the result arrives later in ConnectionQueryHandler.onQueryComplete under token
     * 42. Before initialize the handler is null and the call does nothing. Exceptions from
     * startQuery are logged and swallowed, leaving the state unchanged.
     */
    private void queryCarState() {
        try {
            String[] projection = {COLUMN_CAR_CONNECTION_STATE};
            AsyncQueryHandler asyncQueryHandler = this.queryHandler;
            if (asyncQueryHandler != null) {
                asyncQueryHandler.startQuery(42, null, this.carConnectionUri, projection, null, null, null);
            }
        } catch (Exception e) {
            LogHelper.info(TAG, "queryForState error");
        }
    }

    /**
     * Queries right after registering, so the current state is learned without waiting for a
     * broadcast. If the service or its context is missing, nothing is registered and no first
     * query is made.
     */
    private void registerCarConnectionReceiver() {
        IMainService iMainService = (IMainService) ModuleLocator.getService(IMainService.class);
        if (iMainService != null && iMainService.getGlobalContext() != null) {
            ReceiverUtils.registerReceiver(iMainService.getGlobalContext(), this.carReceiver, new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED"));
            queryCarState();
            return;
        }
        LogHelper.info(TAG, "registerCarConnectionReceiver mainService == null or getGlobalContext == null");
    }

    /**
     * Looks the main service up through BridgeServiceLocator, which also writes a log line,
     * whereas registration uses ModuleLocator.
     */
    private void unregisterCarConnectionReceiver() {
        IMainService iMainService = (IMainService) BridgeServiceLocator.getBridgeTemplate(TAG, "unRegisterCarConnectionReceiver", new Object[0], IMainService.class);
        if (iMainService != null && iMainService.getGlobalContext() != null) {
            iMainService.getGlobalContext().unregisterReceiver(this.carReceiver);
        }
    }

    public synchronized boolean isCarConnected() {
        return lastState;
    }

    /**
     * Acts only after initialize. It clears the singleton so getInstance returns a new object,
     * while the static listener and lastState are kept.
     */
    public void release() {
        if (this.initialized) {
            unregisterCarConnectionReceiver();
            this.initialized = false;
            instance = null;
        }
    }

    /**
     * Delivers a change held back while a call or meeting ran, then always re-queries the
     * provider. If a call is still running when the fresh result arrives, that result is held back
     * again.
     */
    public synchronized void flushPendingState() {
        if (this.hasPendingUpdate) {
            boolean state = this.pendingState;
            lastState = state;
            notifyListener(state);
            this.hasPendingUpdate = false;
        }
        queryCarState();
    }

    public void setListener(ConnectionListener connectionListener) {
        listener = connectionListener;
    }

    // While a call or meeting is running the change is kept until flushPendingState()
    private synchronized void updateConnectionState(boolean connected) {
        // If the main service cannot be found, the result is dropped entirely, neither applied nor
        // kept pending.
        IMainService iMainService = (IMainService) ModuleLocator.getService(IMainService.class);
        if (iMainService == null) {
            return;
        }
        if (!iMainService.isCallExists() && !iMainService.isConfProcessRunning()) {
            lastState = connected;
            notifyListener(connected);
            return;
        }
        // For example, a disconnected result while a meeting process runs sets pendingState to
        // false and hasPendingUpdate to true, and the listener hears nothing until
        // flushPendingState.
        this.pendingState = connected;
        this.hasPendingUpdate = true;
    }

    /**
     * Runs once per instance. The query handler must exist before registration, because
     * registration starts a query at once. AsyncQueryHandler delivers results on the thread that
     * created it, which needs a Looper. initialized becomes true even when registration was
     * skipped, so a second call does not retry it.
     */
    public void initialize(Context context) {
        if (!this.initialized) {
            LogHelper.info(TAG, "initialize");
            this.queryHandler = new ConnectionQueryHandler(context.getContentResolver());
            registerCarConnectionReceiver();
            this.initialized = true;
        }
    }

    /**
     * Reads the static listener once into a local, so a concurrent setListener(null) between the
     * check and the call cannot cause a null dereference.
     */
    private void notifyListener(boolean connected) {
        ConnectionListener connectionListener = listener;
        if (connectionListener != null) {
            connectionListener.onCarConnectionChanged(connected);
        }
    }

    private class ConnectionQueryHandler extends AsyncQueryHandler {
        public ConnectionQueryHandler(ContentResolver contentResolver) {
            super(contentResolver);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            if (cursor == null) {
                LogHelper.warn(CarConnectionDetector.TAG, "Null response from content provider when checking connection to the car, treating as disconnected");
                CarConnectionDetector.this.updateConnectionState(false);
                return;
            }
            int columnIndex = cursor.getColumnIndex(CarConnectionDetector.COLUMN_CAR_CONNECTION_STATE);
            if (columnIndex < 0) {
                cursor.close();
                LogHelper.warn(CarConnectionDetector.TAG, "Connection to car response is missing the connection type, treating as disconnected");
                CarConnectionDetector.this.updateConnectionState(false);
            } else if (cursor.moveToNext()) {
                int connectionState = cursor.getInt(columnIndex);
                cursor.close();
                if (connectionState == 0) {
                    LogHelper.info(CarConnectionDetector.TAG, "Android Auto disconnected");
                    CarConnectionDetector.this.updateConnectionState(false);
                    return;
                }
                LogHelper.info(CarConnectionDetector.TAG, "Android Auto connected, onQueryComplete = %d", Integer.valueOf(connectionState));
                CarConnectionDetector.this.updateConnectionState(true);
            } else {
                cursor.close();
                LogHelper.warn(CarConnectionDetector.TAG, "Connection to car response is empty, treating as disconnected");
                CarConnectionDetector.this.updateConnectionState(false);
            }
        }
    }

    class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            CarConnectionDetector.this.queryCarState();
        }
    }
}
