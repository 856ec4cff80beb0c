/*
 * Checks that DebugLog.throwIfDebug does nothing while the static debug switch is off and throws a
 * NullPointerException carrying the given message while it is on; tearDown turns the switch off
 * for other tests.
 */
package us.zoom.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

import us.zoom.bridge.utils.DebugLog;

/** The debug switch turns throwIfDebug into a fail-fast. */
public class BridgeDebugLogTest {

    @After
    public void tearDown() {
        DebugLog.setDebug(false);
    }

    @Test
    public void throwsOnlyWhenDebugIsOn() {
        DebugLog.throwIfDebug("quiet");
        DebugLog.setDebug(true);
        try {
            DebugLog.throwIfDebug("route missing");
            fail();
        } catch (NullPointerException e) {
            assertEquals("route missing", e.getMessage());
        }
        DebugLog.setDebug(false);
        DebugLog.throwIfDebug("quiet again");
    }
}
