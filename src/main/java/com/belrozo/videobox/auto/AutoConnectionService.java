/*
 * The app's telecom connection service: when the telecom host (the car) asks for the meeting's call, it gets the
 * connection a new CallController makes, which then keeps the car's call state in step.
 */
package com.belrozo.videobox.auto;

import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.PhoneAccountHandle;

public class AutoConnectionService extends ConnectionService {

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle connectionManagerPhoneAccount,
            ConnectionRequest request) {
        return new CallController(this).createConnection();
    }
}
