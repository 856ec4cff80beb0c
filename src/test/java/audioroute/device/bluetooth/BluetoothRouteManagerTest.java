/*
 * Robolectric tests that link, unlink and refuse audio for fake headsets on the
 * BluetoothAudioManager singleton. They then check the events and state that the
 * BluetoothRouteManager singleton reports. The listener turns each callback into a string in
 * events, and the assertions compare that sequence. The manager's work runs on its own looper:
 * settle drains what is due, and advance moves its clock so delayed retries run. tearDown unlinks
 * every linked device and drains the looper before release, so the next test starts with no links.
 */
package audioroute.device.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Bluetooth audio routing across devices, through the manager's states and the device layer. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothRouteManagerTest {

    /**
     * These reason codes are passed to deviceLinked and deviceUnlinked. The tests expect them back
     * unchanged in onConnectionChanged, as in "added <address> 7".
     */
    private static final int REASON_LINKED = 7;
    private static final int REASON_UNLINKED = 8;

    /**
     * One string is added per recorded callback, in arrival order. Because assertions compare
     * whole lists, both the order and the count matter.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private BluetoothRouteManager manager;
    private BluetoothAudioManager device;

    /**
     * Only connected, connection-changed and removed callbacks are recorded; the other callbacks
     * are empty, so no assertion can observe them.
     */
    private final BluetoothRouteManager.Listener listener = new BluetoothRouteManager.Listener() {
        @Override
        public void onDeviceConnected(String address) {
            events.add("connected " + address);
        }

        @Override
        public void onDeviceConnecting(String address) {
        }

        @Override
        public void onDeviceLost(String address) {
        }

        @Override
        public void onConnectionChanged(String address, boolean isAdd, int reason) {
            events.add((isAdd ? "added " : "removed ") + address + " " + reason);
        }

        @Override
        public void onDeviceFailed(String address) {
        }

        @Override
        public void onDeviceRemoved(String address) {
            events.add("audio gone " + address);
        }

        @Override
        public void onAllDisconnected() {
        }
    };

    /**
     * The headset profile proxy is handed to the device layer before the manager gets its listener
     * and starts.
     */
    @Before
    public void setUp() {
        device = BluetoothAudioManager.getInstance();
        device.onServiceConnected(BluetoothProfile.HEADSET, Shadow.newInstanceOf(BluetoothHeadset.class));
        manager = BluetoothRouteManager.getInstance();
        manager.setListener(listener);
        manager.start(RuntimeEnvironment.getApplication());
    }

    /**
     * The unlinks are settled before release, so the manager handles them while it is still
     * running.
     */
    @After
    public void tearDown() {
        for (BluetoothDevice linked : device.getConnectedDevices()) {
            device.deviceUnlinked(linked, REASON_UNLINKED);
        }
        settle();
        manager.release();
    }

    /**
     * Robolectric's default adapter returns a device for any well-formed address, so no real
     * pairing is needed.
     */
    private static BluetoothDevice bt(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /**
     * idle() runs only tasks already due and does not move the looper's clock.
     */
    private void settle() {
        shadowOf(manager.getLooper()).idle();
    }

    /**
     * idleFor() moves the looper's clock forward and runs the delayed tasks that fall due along
     * the way.
     */
    private void advance(long millis) {
        shadowOf(manager.getLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The two links are reported first, in link order, and then A takes the audio. Connecting B
     * afterwards reports A's audio gone before B connects.
     */
    @Test
    public void linkedDeviceGetsTheAudioAndASecondDeviceTakesItOver() {
        BluetoothDevice headsetA = bt("00:11:22:33:44:01");
        BluetoothDevice headsetB = bt("00:11:22:33:44:02");
        device.deviceLinked(headsetA, REASON_LINKED);
        device.deviceLinked(headsetB, REASON_LINKED);
        manager.connectDevice(headsetA.getAddress());
        settle();

        assertEquals(List.of("added " + headsetA.getAddress() + " 7", "added " + headsetB.getAddress() + " 7",
                "connected " + headsetA.getAddress()), events);
        assertTrue(manager.isAudioConnected());
        assertEquals(headsetA, manager.getConnectedAudioDevice());

        events.clear();
        manager.connectDevice(headsetB.getAddress());
        settle();
        assertEquals(List.of("audio gone " + headsetA.getAddress(), "connected " + headsetB.getAddress()), events);
        assertEquals(headsetB, manager.getConnectedAudioDevice());
    }

    /**
     * Unlinking the device reports the loss of audio first and then its removal with reason 8.
     * After that, no audio or device remains.
     */
    @Test
    public void droppedLinkTakesTheAudioAndTheDeviceAway() {
        BluetoothDevice headset = bt("00:11:22:33:44:03");
        device.deviceLinked(headset, REASON_LINKED);
        manager.connectDevice(headset.getAddress());
        settle();
        events.clear();

        device.deviceUnlinked(headset, REASON_UNLINKED);
        settle();

        assertEquals(List.of("audio gone " + headset.getAddress(), "removed " + headset.getAddress() + " 8"), events);
        assertFalse(manager.isAudioConnected());
        assertFalse(manager.hasConnectedDevices());
        assertNull(manager.getConnectedAudioDevice());
    }

    /**
     * With retries one second apart, the attempt at 1000 ms falls inside the first 1500 ms while
     * audio is still refused. The attempt at 2000 ms falls inside the next 1000 ms, after refusal
     * is turned off, and succeeds.
     */
    @Test
    public void refusedAudioIsRetriedEverySecondUntilTheDeviceAccepts() {
        BluetoothDevice headset = bt("00:11:22:33:44:04");
        device.deviceLinked(headset, REASON_LINKED);
        device.setRefusesAudio(headset.getAddress(), true);
        manager.connectDevice(headset.getAddress());
        settle();
        advance(1500);
        assertFalse(manager.isAudioConnected());

        device.setRefusesAudio(headset.getAddress(), false);
        advance(1000);

        assertTrue(events.contains("connected " + headset.getAddress()));
        assertEquals(headset, manager.getConnectedAudioDevice());
    }

    /**
     * Ten seconds covers three retries at one-second spacing with room to spare. The device layer
     * then records this headset as the last failed device, and no connection is ever reported.
     */
    @Test
    public void deviceThatKeepsRefusingIsGivenUpAfterThreeRetries() {
        BluetoothDevice headset = bt("00:11:22:33:44:05");
        device.deviceLinked(headset, REASON_LINKED);
        device.setRefusesAudio(headset.getAddress(), true);
        manager.connectDevice(headset.getAddress());
        settle();
        for (int i = 0; i < 10; i++) {
            advance(1000);
        }

        assertEquals(headset, device.getLastFailedDevice());
        assertFalse(events.contains("connected " + headset.getAddress()));
        assertFalse(manager.isAudioConnected());
    }
}
