/*
 * Tests three push-to-talk helpers under Robolectric. The singleton mic event sink passes each
 * event to all its listeners in registration order. The backend helper queues speech beans
 * first-in first-out. The channel live detector runs a one-shot timeout on the main looper, and
 * the test advances that looper's clock by hand. The sink is shared, so tearDown clears its
 * listeners after each test.
 */
package com.belrozo.videobox.sip.ptt;

import static org.junit.Assert.*;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Push-to-talk mic events, the speech queue and the channel timeout. */
@RunWith(RobolectricTestRunner.class)
public class PttHelpersTest {

    /**
     * Every callback appends "name:event" here, so the list records one ordering across all
     * listeners.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds an adapter-based listener that overrides only the get, release and tick callbacks and
     * tags each entry with the given name.
     */
    private PTTGetMicEventSink.IP2TGetMicEventSink listener(String name) {
        return new PTTGetMicEventSink.IP2TGetMicEventSinkAdapter() {
            @Override
            public void onGetMicSuccess() {
                events.add(name + ":get");
            }

            @Override
            public void onReleaseMicSuccess() {
                events.add(name + ":release");
            }

            @Override
            public void onTick(long millis) {
                events.add(name + ":tick" + millis);
            }
        };
    }

    @After
    public void tearDown() {
        PTTGetMicEventSink.INSTANCE.clearListeners();
    }

    @Test
    public void micEventsReachEveryListenerInOrder() {
        PTTGetMicEventSink sink = PTTGetMicEventSink.INSTANCE;
        PTTGetMicEventSink.IP2TGetMicEventSink a = listener("a");
        PTTGetMicEventSink.IP2TGetMicEventSink b = listener("b");
        sink.addListener(a);
        sink.addListener(b);
        // Adding a again keeps one copy and moves it to the end.
        sink.addListener(a);

        sink.performOnGetMicSuccess();
        sink.performOnTickListener(900);
        sink.performOnReleaseMicSuccess();
        // b comes before a because a was re-added last. Each event reaches every listener before
        // the next event is dispatched.
        assertEquals(Arrays.asList("b:get", "a:get", "b:tick900", "a:tick900", "b:release", "a:release"), events);

        events.clear();
        sink.removeListener(b);
        sink.performOnReleaseMicSuccess();
        assertEquals(Arrays.asList("a:release"), events);
    }

    @Test
    public void speechesLeaveInArrivalOrder() {
        PttBackendHelper helper = new PttBackendHelper();
        assertFalse(helper.hasSpeechBeans());
        helper.cacheSpeechBean(new SpeechBean(7));
        helper.cacheSpeechBean(new SpeechBean(9));

        // The match checks only the head of the queue: 9 is queued but is not at the head, so it
        // does not match.
        assertTrue(helper.matchesHeadSpeechId(7));
        assertFalse(helper.matchesHeadSpeechId(9));
        assertEquals(7, helper.pollSpeechBean().getSpeechId());
        assertTrue(helper.matchesHeadSpeechId(9));
        assertEquals(9, helper.pollSpeechBean().getSpeechId());
        assertNull(helper.pollSpeechBean());
        // An empty queue polls null and matches no id.
        assertFalse(helper.matchesHeadSpeechId(9));
    }

    @Test
    public void channelTimeoutFiresOnceAndIsNotPushedBack() {
        int[] fired = {0};
        PttChannelLiveDetector detector = new PttChannelLiveDetector(5000, () -> {
            fired[0]++;
            return kotlin.Unit.INSTANCE;
        });
        detector.start();
        idle(3000);
        // Starting again at 3000 ms does not reset the timer. The timeout still fires at 5000 ms
        // from the first start, and the detector then reports that it is not running.
        detector.start();
        idle(2000);
        assertEquals(1, fired[0]);
        assertFalse(detector.isRunning());

        detector.start();
        idle(1000);
        // stop cancels the pending timeout, so even 10 s of idling adds no firing.
        detector.stop();
        idle(10000);
        assertEquals(1, fired[0]);
    }

    @Test
    public void aTimeoutThatStartsTheDetectorAgainFiresAgain() {
        int[] fired = {0};
        // The one-element array lets the callback reach the detector while it is still being
        // constructed.
        PttChannelLiveDetector[] detector = new PttChannelLiveDetector[1];
        detector[0] = new PttChannelLiveDetector(5000, () -> {
            fired[0]++;
            detector[0].start();
            return kotlin.Unit.INSTANCE;
        });
        detector[0].start();
        // 10 s covers two 5 s periods. The start inside the callback schedules a new period each
        // time, so the timeout fires twice.
        idle(10000);
        assertEquals(2, fired[0]);
        // This cancels the third period that is still pending, so it does not stay queued on the
        // looper.
        detector[0].stop();
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs every task that falls
     * due on the way.
     */
    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
