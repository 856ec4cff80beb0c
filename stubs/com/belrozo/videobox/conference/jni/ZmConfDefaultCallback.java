/*
 * Stands in for the native conference engine's callback hub: the engine reports its user events
 * here, and the hub hands each one to every registered outer listener, in registration order.
 */
package com.belrozo.videobox.conference.jni;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZmConfDefaultCallback {

    private static final ZmConfDefaultCallback INSTANCE = new ZmConfDefaultCallback();

    private final List<IZmConfCallback> outerListeners = new CopyOnWriteArrayList<>();

    public static ZmConfDefaultCallback getInstance() {
        return INSTANCE;
    }

    public void registerOuterListener(IZmConfCallback listener) {
        if (!outerListeners.contains(listener)) {
            outerListeners.add(listener);
        }
    }

    public void unregisterOuterListener(IZmConfCallback listener) {
        outerListeners.remove(listener);
    }

    /** The engine reports a meeting status change; true when a listener handled it. */
    public boolean onConfStatusChanged(int instType, int status, long param) {
        boolean handled = false;
        for (IZmConfCallback listener : outerListeners) {
            handled |= listener.onConfStatusChanged(instType, status, param);
        }
        return handled;
    }

    /** The engine reports a user event; true when a listener handled it. */
    public boolean onUserEvent(int instType, int eventType, long userId, long extraId, int extraFlag) {
        boolean handled = false;
        for (IZmConfCallback listener : outerListeners) {
            handled |= listener.onUserEvent(instType, eventType, userId, extraId, extraFlag);
        }
        return handled;
    }

    /** The engine reports a user status change; true when a listener handled it. */
    public boolean onUserStatusChanged(int instType, int statusType, long userId, int extra, boolean changed) {
        boolean handled = false;
        for (IZmConfCallback listener : outerListeners) {
            handled |= listener.onUserStatusChanged(instType, statusType, userId, extra, changed);
        }
        return handled;
    }
}
