/*
 * Keeps the contacts the user asked to be alerted about when they become available, per chat app;
 * once the alert has been shown (its marker cleared) the app's pending alerts are done.
 */
package us.zoom.zimmsg.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.zmsg.msgapp.MessageApp;

public class ZmMessageAlertHelper {

    private static final ZmMessageAlertHelper sInstance = new ZmMessageAlertHelper();

    private final Map<MessageApp, List<String>> mPending = new HashMap<>();

    @NonNull
    public static ZmMessageAlertHelper getInstance() {
        return sInstance;
    }

    public synchronized void onAlertAvailableCleared(@NonNull MessageApp app) {
        mPending.remove(app);
    }
}
