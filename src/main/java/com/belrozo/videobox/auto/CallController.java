/*
 * The meeting's call as the car sees it: it makes the telecom connection (AutoCallConnection)
 * that stands for the meeting audio and shows that connection's state on the car display
 * through ZAutoController whenever the connection reports a change.
 */
package com.belrozo.videobox.auto;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belrozo.zauto.ZAutoController;

public class CallController {

    private final Context context;
    @Nullable
    private AutoCallConnection connection;

    public CallController(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A new, active connection for the meeting call. */
    public AutoCallConnection createConnection() {
        connection = new AutoCallConnection(this);
        connection.setActive();
        updateCallState();
        return connection;
    }

    public void updateCallState() {
        if (connection != null) {
            ZAutoController.getInstance(context).updateCallState(connection.getState());
        }
    }

    public void onHoldStateChanged(boolean onHold) {
        updateCallState();
    }

    /** The car silenced or unsilenced the call: its audio goes back on the car. */
    public void onSilenceStateChanged() {
        if (connection != null) {
            connection.refreshCarAudio();
        }
    }

    public void onDisconnected() {
        updateCallState();
        connection = null;
    }
}
