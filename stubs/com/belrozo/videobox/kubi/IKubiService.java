/*
 * Stands in for the Kubi robot service's interface (a bound service): scan, connect, and the
 * connection status (4 = connected) with the connected robot.
 */
package com.belrozo.videobox.kubi;

import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface IKubiService {

    void startScan() throws RemoteException;

    void connectDevice(KubiDevice device) throws RemoteException;

    int getStatus() throws RemoteException;

    @Nullable
    KubiDevice getConnectedDevice() throws RemoteException;
}
