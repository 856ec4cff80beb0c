/*
 * Tests how the CallHistoryUICallBack singleton dispatches NotifyCallHistoryDataReady. Registered
 * listeners are called in the order they were added. A listener of the wrong type causes a
 * ClassCastException that goes to the default uncaught-exception handler instead of escaping the
 * call. Each test removes its listeners in finally because the hub is shared.
 */
package com.belrozo.videobox.sip.server;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.interfaces.IListener;

/** The engine's "call history ready" reaches every registered listener. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryUICallBackTest {

    @Test
    public void dataReadyReachesEveryListener() {
        CallHistoryUICallBack hub = CallHistoryUICallBack.getInstance();
        List<String> calls = new ArrayList<>();
        // The lambdas compile, so ICallHistoryUICallBack has a single abstract method.
        CallHistoryUICallBack.ICallHistoryUICallBack first = () -> calls.add("first");
        CallHistoryUICallBack.ICallHistoryUICallBack second = () -> calls.add("second");
        hub.addListener(first);
        hub.addListener(second);
        try {
            // What the native engine calls when the history is loaded.
            hub.NotifyCallHistoryDataReady();
            assertEquals(List.of("first", "second"), calls);
        } finally {
            hub.removeListener(first);
            hub.removeListener(second);
        }
    }

    @Test
    public void aFailingDispatchGoesToTheUncaughtHandler() {
        CallHistoryUICallBack hub = CallHistoryUICallBack.getInstance();
        // This IListener is not an ICallHistoryUICallBack, so casting it during dispatch fails.
        IListener wrongType = new IListener() { };
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> caught = new ArrayList<>();
        // The default handler is global to the JVM, so it is swapped for a collecting one here and
        // restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> caught.add(e));
        hub.addListener(wrongType);
        try {
            hub.NotifyCallHistoryDataReady();
            // The call at the line before returned normally, so the exception was handed to the
            // handler, exactly once, instead of being thrown.
            assertEquals(1, caught.size());
            assertTrue(caught.get(0) instanceof ClassCastException);
        } finally {
            hub.removeListener(wrongType);
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }
}
