package us.zoom.libtools.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.os.SystemClock;
import android.system.OsConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowOs;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/** The process's CPU use between two samples of its proc stat file. */
@RunWith(RobolectricTestRunner.class)
public class ProcessCpuTrackerTest {

    @Test
    public void usageIsCpuTimeOverElapsedTimeBetweenTwoSamples() {
        // This process's own stat file: Robolectric's pid is set to the test JVM's, and its kernel
        // tick rate to Linux's user tick rate.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        ShadowOs.setSysconfValue(OsConstants._SC_CLK_TCK, 100);
        ProcessCpuTracker tracker = ProcessCpuTracker.getInstance();
        assertEquals(0f, tracker.getProcessCpuUsage(Process.myPid()), 0f);

        long end = System.nanoTime() + 400_000_000L;
        double sink = 0;
        while (System.nanoTime() < end) {
            sink += Math.sqrt(sink + 1);
        }
        SystemClock.sleep(Duration.ofSeconds(10).toMillis());
        tracker.refresh();

        float usage = tracker.getProcessCpuUsage(Process.myPid());
        assertTrue("usage " + usage + " (" + sink + ")", usage > 0f && usage <= 100f);
    }
}
