/*
 * Stand-in for the Bluetooth audio device layer (the phone's Bluetooth stack and the headsets,
 * hearing aids and LE audio devices linked to it). In memory it keeps the devices whose link is
 * up and the one device, if any, that carries the audio link. It reports what the stack would
 * report to BluetoothRouteManager: a device linked or dropped (addDevice / disconnectDevice) and
 * the audio link coming up or going down (onAudioOn / onAudioOff). A device can be set to refuse
 * the audio link. The profile proxies are the ones Android hands over through
 * BluetoothProfile.ServiceListener.
 */
package audioroute.device.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHearingAid;
import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.libtools.ZmBaseApplication;

@SuppressLint("MissingPermission")
public class BluetoothAudioManager implements BluetoothProfile.ServiceListener {

    private static BluetoothAudioManager instance;

    /** Devices whose link is up, by address, in the order they linked. */
    private final Map<String, BluetoothDevice> linkedDevices = new LinkedHashMap<>();
    /** Addresses of devices that refuse to open an audio link. */
    private final Set<String> refusingDevices = new HashSet<>();
    /** Address of the device carrying the audio link, or null. */
    @Nullable
    private String audioDevice;
    @Nullable
    private BluetoothDevice lastFailedDevice;
    private BluetoothHeadset headset;
    private BluetoothHearingAid hearingAid;
    private BluetoothLeAudio leAudio;

    public static synchronized BluetoothAudioManager getInstance() {
        if (instance == null) {
            instance = new BluetoothAudioManager();
        }
        return instance;
    }

    /** Asks Android for the audio profile proxies; they arrive in onServiceConnected. */
    private BluetoothAudioManager() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Context context = ZmBaseApplication.getAppContext();
        if (adapter == null || context == null) {
            return;
        }
        try {
            adapter.getProfileProxy(context, this, BluetoothProfile.HEADSET);
            adapter.getProfileProxy(context, this, BluetoothProfile.HEARING_AID);
            adapter.getProfileProxy(context, this, BluetoothProfile.LE_AUDIO);
        } catch (RuntimeException e) {
            // No Bluetooth service: the proxies stay null.
        }
    }

    @Override
    public synchronized void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            headset = (BluetoothHeadset) proxy;
        } else if (profile == BluetoothProfile.HEARING_AID) {
            hearingAid = (BluetoothHearingAid) proxy;
        } else if (profile == BluetoothProfile.LE_AUDIO) {
            leAudio = (BluetoothLeAudio) proxy;
        }
    }

    @Override
    public synchronized void onServiceDisconnected(int profile) {
        onServiceConnected(profile, null);
    }

    /** The stack reports a device linked; reason is passed on to the route manager. */
    public void deviceLinked(BluetoothDevice device, int reason) {
        synchronized (this) {
            linkedDevices.put(device.getAddress(), device);
        }
        BluetoothRouteManager.getInstance().addDevice(device.getAddress(), reason);
    }

    /** The stack reports a device's link dropped; its audio link goes with it. */
    public void deviceUnlinked(BluetoothDevice device, int reason) {
        boolean hadAudio;
        synchronized (this) {
            linkedDevices.remove(device.getAddress());
            hadAudio = device.getAddress().equals(audioDevice);
            if (hadAudio) {
                audioDevice = null;
            }
        }
        if (hadAudio) {
            BluetoothRouteManager.getInstance().onAudioOff(device.getAddress());
        }
        BluetoothRouteManager.getInstance().disconnectDevice(device.getAddress(), reason);
    }

    /** Makes the device refuse (or accept again) to open an audio link. */
    public synchronized void setRefusesAudio(String address, boolean refuses) {
        if (refuses) {
            refusingDevices.add(address);
        } else {
            refusingDevices.remove(address);
        }
    }

    public synchronized int getAudioConnectionCount() {
        return audioDevice == null ? 0 : 1;
    }

    /**
     * Opens the audio link to a linked device that accepts it and reports it up; false when the
     * device is not linked or refuses. reset is the caller's wish to drop any current link first,
     * which it does itself through disconnectAudio.
     */
    public boolean connectAudio(String address, boolean reset) {
        synchronized (this) {
            if (!linkedDevices.containsKey(address) || refusingDevices.contains(address)) {
                return false;
            }
            audioDevice = address;
        }
        BluetoothRouteManager.getInstance().onAudioOn(address);
        return true;
    }

    /** Drops the audio link, if any, and reports it down. */
    public void disconnectAudio() {
        String dropped;
        synchronized (this) {
            dropped = audioDevice;
            audioDevice = null;
        }
        if (dropped != null) {
            BluetoothRouteManager.getInstance().onAudioOff(dropped);
        }
    }

    /** Forgets the proxies and the audio link; linked devices stay linked. */
    public synchronized void release() {
        audioDevice = null;
        headset = null;
        hearingAid = null;
        leAudio = null;
    }

    @Nullable
    public synchronized BluetoothHeadset getBluetoothHeadset() {
        return headset;
    }

    @Nullable
    public synchronized BluetoothHearingAid getBluetoothHearingAid() {
        return hearingAid;
    }

    @Nullable
    public synchronized BluetoothLeAudio getBluetoothLeAudio() {
        return leAudio;
    }

    @Nullable
    public synchronized BluetoothDevice getConnectedDevice(String address) {
        return address == null ? null : linkedDevices.get(address);
    }

    public synchronized List<BluetoothDevice> getConnectedDevices() {
        return new ArrayList<>(linkedDevices.values());
    }

    /** The route manager gave up opening the audio link to device. */
    public synchronized void onConnectAudioFailed(BluetoothDevice device) {
        lastFailedDevice = device;
    }

    /** The device the route manager last gave up on, or null. */
    @Nullable
    public synchronized BluetoothDevice getLastFailedDevice() {
        return lastFailedDevice;
    }

    /** The headset slot of the route manager was cleared; the headset no longer carries audio. */
    public void onHeadsetDeviceCleared() {
        dropAudioOf(headset);
    }

    public void onHearingAidDeviceCleared() {
        dropAudioOf(hearingAid);
    }

    private void dropAudioOf(@Nullable BluetoothProfile proxy) {
        if (proxy != null && getAudioConnectionCount() > 0) {
            disconnectAudio();
        }
    }
}
