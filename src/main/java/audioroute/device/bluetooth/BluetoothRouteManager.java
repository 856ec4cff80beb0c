/*
 * Routes audio among Bluetooth devices with a message-driven state machine: one shared audio-off
 * state plus, for each device address, a connecting state and a connected state created on demand.
 * Public methods mostly just post messages (add, remove, connect, audio on or off,
 * disconnect-all). The current state's processMessage then calls BluetoothAudioManager to open or
 * drop the audio link and moves between states. A connecting state arms a 2-second timeout, and
 * failed connects are retried one second apart. A lost or failed link falls back through
 * transitionToActualState, and per-device states that leave are parked in removedStates until the
 * audio-off state is entered.
 */
package audioroute.device.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHearingAid;
import android.bluetooth.BluetoothLeAudio;
import android.content.Context;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import us.zoom.core.helper.ZmLog;

/**
 * Single shared instance, created lazily by getInstance and cleared by release.
 */
public class BluetoothRouteManager extends StateMachine {

    public static final String AUDIO_OFF_SUFFIX = "_AudioOff";
    public static final String CONNECTING_SUFFIX = "_Connecting";
    public static final String CONNECTED_SUFFIX = "_Connected";

    /**
     * Handlers read the device address from msg.obj and, for add and remove, the reason from
     * msg.arg1, which notifyListener passes on unchanged.
     */
    public static final int MSG_ADD = 1;
    public static final int MSG_REMOVE = 2;

    /**
     * MSG_RETRY carries the retry count in arg1 and is posted one second after a failed connect
     * attempt.
     */
    public static final int MSG_CONNECT = 100;
    public static final int MSG_DISCONNECT_ALL = 101;
    public static final int MSG_RETRY = 102;


    /**
     * Reports that the audio link for the device in msg.obj came up or went down.
     */
    public static final int MSG_AUDIO_ON = 200;
    public static final int MSG_AUDIO_OFF = 201;

    /**
     * Posted by ConnectingState.enter 2000 ms after entry and cancelled by its exit, so it is
     * handled only if the machine is still in that connecting state.
     */
    public static final int MSG_TIMEOUT = 300;

    public static final int MSG_RESERVED = 400;

    public static final int MSG_DEVICE_ERROR = 9001;

    private static final int RETRY_LIMIT = 2;
    private static final int SOURCE_DEFAULT = 1000;

    private static final String TAG = "BluetoothRouteManager";
    /**
     * Cleared by release, so the next getInstance call builds a new, unstarted machine.
     */
    private static BluetoothRouteManager instance = null;


    /**
     * The initial state and the fallback whenever no device is reported with an audio link.
     */
    private final BaseState audioOffState;

    private Context context;

    private Listener listener;
    /**
     * Most recent non-null device handed to setActiveDevice; setActiveDevice never resets it to
     * null.
     */
    private BluetoothDevice lastDevice = null;
    /**
     * One slot per source set by setActiveDevice; hasActiveDevice is true while any of the three
     * slots is non-null.
     */
    private BluetoothDevice activeDevice = null;
    private BluetoothDevice headsetDevice = null;
    private BluetoothDevice hearingAidDevice = null;
    /**
     * Per-device states keyed by address. addDeviceStates fills both maps together and
     * removeDeviceStates empties both, so an address in one map is also in the other.
     */
    private final Map<String, ConnectingState> connectingStates = new HashMap<>();

    private final Map<String, ConnectedState> connectedStates = new HashMap<>();

    /**
     * States taken out of the maps but still registered with the machine; processRemovedStates
     * detaches them when AudioOffState is entered.
     */
    private final Set<BaseState> removedStates = new HashSet<>();

    /**
     * Addresses in the order their connected state was last entered; being a LinkedHashSet, a
     * remove followed by an add moves an entry to the end.
     */
    private final LinkedHashSet<String> connectedOrder = new LinkedHashSet<>();

    // Transition reason labels
    private final String audioOffConnectBt = "AudioOff/ConnectBt";
    private final String audioOffRetryConnectBt = "AudioOff/retryConnectBt";
    private final String audioOffAudioIsOn = "AudioOff/AudioIsOn";
    private final String connectingConnectBt = "AudioConnecting/connectBt";
    private final String connectingRetryConnectBt = "AudioConnecting/retryConnectBt";
    private final String connectingAudioIsOn = "AudioConnecting/AudioIsOn";
    private final String connectedConnectBt = "AudioConnected/Connectbt";
    private final String connectedRetryConnectBt = "AudioConnected/retryConnectbt";
    private final String connectedAudioIsOn = "AudioConnected/AudioIsOn";

    /**
     * Makes start run its setup only once per instance.
     */
    private boolean started = false;

    /**
     * Addresses with an audio link, most recent last. Entries are added only by moveDeviceToEnd,
     * which removes first, so no address appears twice.
     */
    List<String> connectedDevices = new ArrayList<>();

    private BluetoothRouteManager() {
        super("i");
        audioOffState = new AudioOffState();
    }

    /**
     * Synchronized so two threads cannot each create an instance; start must still be called
     * before messages are handled.
     */
    public static synchronized BluetoothRouteManager getInstance() {
        if (instance == null) {
            instance = new BluetoothRouteManager();
        }
        return instance;
    }

    public boolean hasConnectedDevices() {
        return !connectedDevices.isEmpty();
    }

    public boolean isAudioConnected() {
        return BluetoothAudioManager.getInstance().getAudioConnectionCount() > 0;
    }

    /**
     * Registers the audio-off state and makes it initial before start() runs the machine. A later
     * call, even with another context, does nothing until release replaces the instance.
     */
    public void start(Context context) {
        if (started) {
            return;
        }
        this.context = context;

        addState(audioOffState);
        setInitialState(audioOffState);

        updateStates();

        start();

        started = true;
    }

    /**
     * Posts MSG_REMOVE with the reason in arg1 and -1 in arg2; the current state parks the
     * device's states and notifies the listener.
     */
    public void disconnectDevice(String device, int reason) {
        sendMessage(MSG_REMOVE, reason, -1, device);
    }

    public void connectDevice(String device) {
        sendMessage(MSG_CONNECT, device);
    }

    public void onAudioOff(String device) {
        sendMessage(MSG_AUDIO_OFF, device);
    }

    public void onAudioOn(String device) {
        sendMessage(MSG_AUDIO_ON, device);
    }

    /**
     * Drops the audio link before releasing BluetoothAudioManager and quitting the machine, then
     * clears the singleton so getInstance returns a fresh object that needs start again.
     */
    public void release() {
        BluetoothAudioManager.getInstance().disconnectAudio();
        BluetoothAudioManager.getInstance().release();
        quit();
        listener = null;
        context = null;
        instance = null;
    }

    public void requestDisconnectAll() {
        sendMessage(MSG_DISCONNECT_ALL);
    }

    public void stopAudio() {
        BluetoothAudioManager.getInstance().disconnectAudio();
    }

    public void addDevice(String device, int reason) {
        sendMessage(MSG_ADD, reason, -1, device);
    }

    /**
     * Returns null when none of the LE audio, headset or hearing-aid proxies is available, or when
     * connectedDevices is empty. Otherwise it resolves one tracked address to a device through
     * BluetoothAudioManager.
     */
    public BluetoothDevice getConnectedAudioDevice() {
        BluetoothHeadset headset = BluetoothAudioManager.getInstance().getBluetoothHeadset();
        BluetoothHearingAid hearing = BluetoothAudioManager.getInstance().getBluetoothHearingAid();
        BluetoothLeAudio leAudio = BluetoothAudioManager.getInstance().getBluetoothLeAudio();
        if (leAudio == null && headset == null && hearing == null) {
            return null;
        }
        BluetoothDevice audioConnectedDevice = null;
        if (connectedDevices.size() > 0) {
            audioConnectedDevice = BluetoothAudioManager.getInstance().getConnectedDevice((String) ListHelper.pick(connectedDevices, 1));
        }
        ZmLog.e(TAG, "getBluetoothAudioConnectedDevice: %s", (audioConnectedDevice != null ? audioConnectedDevice.getAddress() : null));
        return audioConnectedDevice;
    }

    public List<BluetoothDevice> getConnectedDevices() {
        return BluetoothAudioManager.getInstance().getConnectedDevices();
    }

    public boolean hasActiveDevice() {
        return headsetDevice != null || activeDevice != null || hearingAidDevice != null;
    }

    private void logConnectedDevices() {
        String msg = "";
        for (String device : connectedDevices) {
            msg = msg + device + ", ";
        }
        ZmLog.debug(TAG, StringPair.concat("mAudioConnectedBtDevices: ", msg));
    }

    public boolean isHearingAidDevice(BluetoothDevice device) {
        return hearingAidDevice != null && hearingAidDevice.equals(device);
    }

    public boolean isHeadsetDevice(BluetoothDevice device) {
        return headsetDevice != null && headsetDevice.equals(device);
    }

    /**
     * Creates both of the device's states on first use, so a message for an unseen address can
     * still be routed; reservedMsg is not read.
     */
    private ConnectingState getConnectingState(String device, String reservedMsg) {
        if (!connectingStates.containsKey(device)) {
            addDeviceStates(device);
        }
        return connectingStates.get(device);
    }

    /**
     * Starts a fresh attempt with retry count 0; with reset true, any current audio link is
     * dropped first.
     */
    public String connectAudio(String device, boolean reset) {
        return connectAudioWithRetry(device, 0, reset);
    }

    /**
     * Returns null only when device is null or BluetoothAudioManager reports no connected device
     * for it. A failed connectAudio still returns the address, so callers still enter the
     * connecting state and rely on the retry or the timeout.
     */
    public String connectAudioWithRetry(String device, int retryCnt, boolean move) {
        if (device == null) {
            return null;
        }
        BluetoothDevice deviceRef = BluetoothAudioManager.getInstance().getConnectedDevice(device);
        if (deviceRef == null) {
            ZmLog.e(TAG, "connect Audio for %s, but this device is not connected",
                    device);
            return null;
        }
        if (move) {
            BluetoothAudioManager.getInstance().disconnectAudio();
        }
        if (!BluetoothAudioManager.getInstance().connectAudio(device, move)) {
            // Counts 0 to 2 schedule another try. In ConnectingState each retry adds one, so a
            // device that always fails is tried with counts 0, 1, 2 and 3; at 3, pending retries
            // are cancelled and the failure is reported.
            boolean needRetry = retryCnt <= RETRY_LIMIT;
            ZmLog.e(TAG, "could not connet audio for " + device + (needRetry ? "try again" : " times out, not try") + " retryCnt = " + retryCnt);
            if (needRetry) {
                // arg1 carries retryCnt unchanged; the state that handles the retry decides
                // whether to count it up.
                sendMessageDelayed(MSG_RETRY, retryCnt, 0, device, 1000L);
            } else {
                removeMessages(MSG_RETRY);
                BluetoothAudioManager.getInstance().onConnectAudioFailed(deviceRef);
            }
        }
        return device;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void notifyListener(String device, boolean isAdd, int reason) {
        if (listener != null) {
            listener.onConnectionChanged(device, isAdd, reason);
        }
    }

    /**
     * Reason 1002 fills the hearing-aid slot, 1001 the headset slot and 1000 the general slot. Any
     * other reason returns before lastDevice changes. Clearing the hearing-aid or headset slot
     * with null also informs BluetoothAudioManager.
     */
    public void setActiveDevice(BluetoothDevice device, int reason) {
        boolean before = hasActiveDevice();
        switch (reason) {
            case 1002:
                this.hearingAidDevice = device;
                if (device == null) {
                    BluetoothAudioManager.getInstance().onHearingAidDeviceCleared();
                }
                break;
            case 1001:
                this.headsetDevice = device;
                if (device == null) {
                    BluetoothAudioManager.getInstance().onHeadsetDeviceCleared();
                }
                break;
            case 1000:
                this.activeDevice = device;
                break;
            default:
                return;
        }
        if (device != null) {
            this.lastDevice = device;
        }

        final boolean after = hasActiveDevice();
        // The address is only read; no listener callback follows.
        if (before && !after && lastDevice != null) {
            if (listener != null) {
                lastDevice.getAddress();
            }
        } else if (!before && after && lastDevice != null) {
            if (listener != null) {
                lastDevice.getAddress();
            }
        }
    }

    /**
     * Removing before adding keeps the address unique and puts it last.
     */
    private void moveDeviceToEnd(String device) {
        if (device == null) {
            return;
        }
        connectedDevices.remove(device);
        connectedDevices.add(device);
    }

    /**
     * Returns false if the address already has states, so repeated MSG_ADD messages create nothing
     * new. Both states are registered with the machine before updateStates runs.
     */
    private boolean addDeviceStates(String device) {
        if (connectingStates.containsKey(device)) {
            return false;
        }
        ConnectedState connectedState = new ConnectedState(device);
        ConnectingState connectingState = new ConnectingState(device);
        connectedStates.put(device, connectedState);
        connectingStates.put(device, connectingState);
        addState(connectedState);
        addState(connectingState);
        updateStates();
        return true;
    }

    private void removeConnectedDevice(String deviceAddress) {
        if (deviceAddress == null) {
            return;
        }
        connectedDevices.remove(deviceAddress);
    }

    /**
     * Returns false when the address has no states. Otherwise the states only move to
     * removedStates and the address leaves connectedOrder; the machine keeps the states until
     * processRemovedStates.
     */
    private boolean removeDeviceStates(String device) {
        if (!connectingStates.containsKey(device)) {
            return false;
        }
        removedStates.add(connectingStates.remove(device));
        removedStates.add(connectedStates.remove(device));
        connectedOrder.remove(device);
        return true;
    }

    /**
     * Runs from AudioOffState.enter. Null entries are skipped, updateStates runs after the
     * detaching, and the set is then emptied.
     */
    private void processRemovedStates() {
        for (BaseState removedState : removedStates) {
            if (removedState != null) {
                removeState(removedState);
            }
        }
        updateStates();
        removedStates.clear();
    }

    private String currentAddress() {
        BluetoothDevice actDevice = activeDevice;
        if (actDevice != null) {
            return actDevice.getAddress();
        }
        if (hearingAidDevice != null) {
            hearingAidDevice.getAddress();
        } else if (headsetDevice != null) {
            headsetDevice.getAddress();
        }
        return null;
    }

    private ConnectedState getConnectedState(String device, String reservedMsg) {
        if (!connectedStates.containsKey(device)) {
            addDeviceStates(device);
        }
        return connectedStates.get(device);
    }

    /**
     * Chooses the state that matches what the audio manager reports: the connected state for the
     * reported device's address, created if needed, or audioOffState when no device is reported.
     * It is used after a timeout, a lost link or a removal.
     */
    private void transitionToActualState() {
        String reservedMsg;
        BluetoothDevice currentDevice = getConnectedAudioDevice();
        if (currentDevice != null) {
            reservedMsg = "transitionToActualState";
            transitionTo(getConnectedState(currentDevice.getAddress(), "transitionToActualState"), reservedMsg);
        } else {
            reservedMsg = "transitionToActualState -> audioOff";
            transitionTo(audioOffState, reservedMsg);
        }
        updateStates();
    }

    /**
     * Of these callbacks, this class only invokes onConnectionChanged, onDeviceConnected and
     * onDeviceRemoved.
     */
    public interface Listener {
        void onDeviceConnected(String device);

        void onDeviceConnecting(String device);

        void onDeviceLost(String device);

        void onConnectionChanged(String device, boolean isAdd, int reason);

        void onDeviceFailed(String device);

        void onDeviceRemoved(String device);

        void onAllDisconnected();
    }

    /**
     * Waits for the audio link of one device. Entering arms the timeout and every exit cancels it.
     */
    private final class ConnectingState extends BaseState {
        private final String connectingLogTag = "BluetoothRouteManager_Connecting";
        private String connectingDevice;

        ConnectingState(String connectedDevice) {
                this.connectingDevice = connectedDevice;
            
        }

        
        @Override
        public void enter() {
            ZmLog.e(
                    connectingLogTag,
                    "enter AudioConnectingState : " + this.connectingDevice);
            sendMessageDelayed(MSG_TIMEOUT, connectingDevice, 2000L);
        }

        @Override
        public void exit() {
            removeMessages(MSG_TIMEOUT);
        }

        @Override
        public String getName() {
            return CONNECTING_SUFFIX + ", device = " + connectingDevice;
        }

        /**
         * Always returns true, so every message is reported as handled.
         */
        @Override
        public boolean processMessage(Message msg) {
            String device = (String) msg.obj;
            boolean isSameDevice = Objects.equals(device, connectingDevice);
            switch (msg.what) {
                case MSG_ADD:
                    {
                        addDeviceStates(device);
                        notifyListener(device, true, msg.arg1);
                        break;
                    }
                case MSG_REMOVE:
                    {
                        // The device's states are parked for any removed address; the machine only
                        // leaves when the removed device is the one being connected.
                        removeDeviceStates(device);
                        if(Objects.equals(device, connectingDevice)){
                            ZmLog.e(connectingLogTag, "device = " + connectingDevice + " is connecting, but " + device + " is lost");
                            removeConnectedDevice(device);
                            transitionToActualState();
                        }
                        notifyListener(device, false, msg.arg1);
                        break;
                    }
                case MSG_AUDIO_ON:
                    {
                        BaseState targetState;
                        String method;

                        // When the awaited device comes up, its connected state already exists
                        // because it was created together with this state. When another device
                        // comes up instead, that device wins and its connected state is created on
                        // demand.
                        if(Objects.equals(device, connectingDevice)){
                            ZmLog.e(connectingLogTag, "AudioConnecting/AudioIsOn bt connection success: " + connectingDevice);
                            targetState = connectedStates.get(connectingDevice);
                            method = "111AUDIO_CONNECTING_TO_AUDIO_ON";
                        }else{
                            ZmLog.e(connectingLogTag, "AudioConnecting/AudioIsOn" + "in connecting " +
                                    connectingDevice + ", but " + device + " is connected");
                            targetState = getConnectedState(device, "AudioConnecting/AudioIsOn");
                            method = "AudioConnecting/AudioIsOn";
                        }
                        transitionTo(targetState, method);
                        moveDeviceToEnd(device);
                        break;
                    }
                case MSG_AUDIO_OFF:
                    {
                        // A null device is treated as the connecting device failing. Either branch
                        // drops the address from connectedDevices, and onDeviceRemoved follows in
                        // both cases.
                        if(Objects.equals(device, connectingDevice) || device == null){
                            ZmLog.e(connectingLogTag, "while connecting, connection with " + device + " failed");
                            removeConnectedDevice(device);
                            transitionToActualState();
                        }else{
                            ZmLog.e(connectingLogTag, "audio lost for " + device + " while connecting to " +
                                    connectingDevice);
                            removeConnectedDevice(device);
                        }
                        if (listener != null) {
                            listener.onDeviceRemoved(device);
                        }
                        break;
                    }
                case MSG_CONNECT:
                    {
                        // A repeat request for the device already connecting is ignored. Any other
                        // device has the current link dropped and becomes the one being connected.
                        if (isSameDevice) {
                            break;
                        }
                        ZmLog.e(connectingLogTag, StringPair.concat("AudioConnecting/connectBt" +
                                " device: ", device));
                        if (connectAudio(device, true) != null) {
                            BaseState targetState = getConnectingState(device, "AudioConnecting/connectBt");
                            String method = "AudioConnecting/connectBt";
                            transitionTo(targetState,method);
                        } else {
                            ZmLog.e(connectingLogTag, "AudioConnecting/connectBt"
                                    + "tried to connect " + device + " but failed");
                        }
                        break;
                    }
                // The link did not come up within 2000 ms, so the machine falls back to whatever
                // the audio manager reports.
                case BluetoothRouteManager.MSG_TIMEOUT:
                    {
                        ZmLog.e(connectingLogTag, "connection failed, for " +
                                connectingDevice + " is timeout");
                        transitionToActualState();
                        break;
                    }
                case MSG_DISCONNECT_ALL:
                    BluetoothAudioManager.getInstance().disconnectAudio();
                    break;
                // A retry for the device being connected adds one to the count; retries for any
                // other device are not acted on.
                case MSG_RETRY:
                    if (isSameDevice) {
                        connectAudioWithRetry(device, msg.arg1 + 1,false);
                        ZmLog.e(connectingLogTag, "retry msg coming while is connecting " + connectingDevice);
                    }
                default:
            }
            return true;
        }
    }

    /**
     * Holds one device whose audio link is up. Entering cancels pending retries, moves the address
     * to the end of connectedOrder and calls onDeviceConnected.
     */
    private final class ConnectedState extends BaseState {
        private final String connectedLogTag = "BluetoothRouteManager_Connected";
        private final String connectedDevice;

        ConnectedState(String connectedDevice) {
                this.connectedDevice = connectedDevice;
            
        }

        @Override
        public void enter() {
            ZmLog.e(
                    connectedLogTag,
                    "enter AudioConnectedState : " + this.connectedDevice);
            removeMessages(BluetoothRouteManager.MSG_RETRY);
            connectedOrder.remove(connectedDevice);
            connectedOrder.add(connectedDevice);
            if (listener != null) {
                listener.onDeviceConnected(connectedDevice);
            }
        }

        @Override
        public String getName() {
            return CONNECTED_SUFFIX + " : " + connectedDevice;
        }

        @Override
        public boolean processMessage(Message msg) {
            String device = (String) msg.obj;
            boolean isSameDevice = Objects.equals(device, connectedDevice);
            switch (msg.what) {
                case MSG_ADD:
                    {
                        addDeviceStates(device);
                        notifyListener(device, true, msg.arg1);
                        break;
                    }
                case MSG_REMOVE:
                    {
                        removeDeviceStates(device);
                        if(Objects.equals(device, connectedDevice)){
                            ZmLog.e(connectedLogTag, "device = " + connectedDevice +
                                    " is connected, but receive disconnection");
                            removeConnectedDevice(device);
                            transitionToActualState();
                        }
                        notifyListener(device, false, msg.arg1);
                        break;
                    }
                case MSG_AUDIO_ON:
                    {
                        // A repeated audio-on for this device only refreshes its place at the end
                        // of connectedDevices; another device coming up takes over through its own
                        // connected state.
                        if(Objects.equals(device, connectedDevice)){
                            ZmLog.e(connectedLogTag, "----refactor-----" +
                                    " received repeat audioOn ");
                        } else {
                            ZmLog.e(connectedLogTag, device + " Audio is connected, while already connected: " +
                                    connectedDevice);
                            BaseState targetState = getConnectedState(device, "AudioConnecting/AudioIsOn");
                            String method = "AudioConnecting/AudioIsOn";
                            transitionTo(targetState,method);
                        }
                        moveDeviceToEnd(device);
                        break;
                    }
                case MSG_AUDIO_OFF:
                    {
                        if(Objects.equals(device, connectedDevice) || device == null){
                            ZmLog.e(connectedLogTag, "connection with " + device +
                                    " lost");
                            removeConnectedDevice(device);
                            transitionToActualState();
                        }else{
                            ZmLog.e(connectedLogTag, "audio lost for " + device + " while connected to " +
                                    connectedDevice);
                            removeConnectedDevice(device);
                        }
                        if (listener != null) {
                            listener.onDeviceRemoved(device);
                        }
                        break;
                    }
                case MSG_CONNECT:
                    {
                        // A request for the device already connected is ignored. For another
                        // device, reset true drops the current link, and a non-null result moves
                        // the machine to that device's connecting state.
                        if(isSameDevice){
                            break;
                        }
                        ZmLog.e(connectedLogTag, "receive CONNECT_BT" +
                                " for " + device + ", while device = " + connectedDevice + " is connected");
                        if (connectAudio(device, true) != null) {
                            BaseState targetState = getConnectingState(device, "AudioConnected/Connectbt");
                            String method = "AudioConnected/Connectbt";
                            transitionTo(targetState,method);
                        }
                        break;
                    }
                case MSG_RETRY:
                    {
                        // A retry for another device keeps its count and, because move is true,
                        // drops the current link first. A retry for this device is ignored.
                        if (!isSameDevice) {
                            if (connectAudioWithRetry(device, msg.arg1, true) != null) {
                                BaseState targetState = getConnectingState(device, "AudioConnected/retryConnectbt");
                                String method = "AudioConnected/retryConnectbt";
                                transitionTo(targetState,method);
                            }
                        }
                        break;
                    }
                case MSG_DISCONNECT_ALL:
                    BluetoothAudioManager.getInstance().disconnectAudio();
                    break;
                default:
            }
            return true;
        }
    }

    /**
     * The initial state, and the one the machine holds whenever no device is reported with an
     * audio link.
     */
    private final class AudioOffState extends BaseState {
        private final String audioOffLogTag = "BluetoothRouteManager_AudioOff";
          
        @Override
        public void enter() {
            ZmLog.e(audioOffLogTag, "enter AudioOff State");

            // If a device still reports a connected audio link, the machine moves on to that
            // device's connected state.
            if (getConnectedAudioDevice() != null) {
                ZmLog.e(audioOffLogTag, "enter AudioOff State, but still have connected device");
                transitionToActualState();
            }
            // With no audio connection counted, disconnectAudio is requested again.
            if (!isAudioConnected()) {
                BluetoothAudioManager.getInstance().disconnectAudio();
            }
            // Parked per-device states are detached here, after the checks above.
            processRemovedStates();
        }

        @Override
        public boolean processMessage(Message msg) {
            String device = (String) msg.obj;
            String method;
            BaseState targetState;
            switch (msg.what) {
                case MSG_ADD:{
                    addDeviceStates(device);
                    notifyListener(device, true, msg.arg1);
                    break;
                }
                // Unlike the per-device states, this drops the address from connectedDevices for
                // any removed device.
                case MSG_REMOVE:
                    removeConnectedDevice(device);
                    removeDeviceStates(device);
                    notifyListener(device, false, msg.arg1);
                    break;
                // Audio coming up with no attempt under way goes straight to that device's
                // connected state.
                case MSG_AUDIO_ON:
                    targetState = getConnectedState(device, "AudioOff/AudioIsOn");
                    method = "AudioOff/AudioIsOn";
                    transitionTo(targetState, method);
                    moveDeviceToEnd(device);
                    break;
                case MSG_AUDIO_OFF:
                    // Only forgets the address; the machine stays in this state.
                    removeConnectedDevice(device);
                    break;
                case MSG_CONNECT:
                    if(connectAudio(device, true) != null){
                        targetState = getConnectingState(device, "AudioOff/ConnectBt");
                        method = "AudioOff/ConnectBt";
                        transitionTo(targetState, method);
                    }else{
                        ZmLog.e(audioOffLogTag, "AudioOff/ConnectBt" +
                                "try to connect any bt device, but failed");
                    }
                    break;
                case MSG_RETRY:
                    ZmLog.e(TAG, "AudioOff/retryConnectBt,  retryCnt = " + msg.arg1);
                    // The count is passed on unchanged here. A non-null result moves the machine
                    // into the device's connecting state, where later retries are counted up.
                    if(connectAudioWithRetry(device, msg.arg1, false) != null){
                        targetState = getConnectingState(device, "AudioOff/retryConnectBt");
                        method = "AudioOff/retryConnectBt";
                        transitionTo(targetState, method);
                    }else{
                        ZmLog.e(audioOffLogTag, "AudioOff/retryConnectBt" +
                                "retry connect bt, but failed");
                    }
                    break;
            }
            return true;
        }

        @Override
        public String getName() {
            return AUDIO_OFF_SUFFIX;
        }
    }
}
