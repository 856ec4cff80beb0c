/*
 * Checks one start of the shared stats singleton from end to end under Robolectric. A shadowed
 * activity manager reports 3 GiB total and 1 GiB available memory. A listener counts down one
 * latch for each kind of refresh, and the test waits up to ten seconds for each before it reads
 * the device level and the JSON. The listener is added before start so that neither callback can
 * arrive before anyone is listening.
 */
package us.zoom.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import us.zoom.apm.stats.ZMStats;

/** Device, process and memory figures are sampled on the worker thread and listeners told. */
@RunWith(RobolectricTestRunner.class)
public class MeetingStatsTest {

    @Test
    public void startSamplesTheDeviceProcessAndMemoryAndTellsListeners() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // totalMem is checked word for word in the JSON below, so any change here must also hold
        // for that check and for the grading comment.
        memory.totalMem = 3L * 1024 * 1024 * 1024;
        memory.availMem = 1024L * 1024 * 1024;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        // Each latch starts at 1, so the first callback of its kind releases the waiting test
        // thread while the sampling runs on the worker thread.
        CountDownLatch process = new CountDownLatch(1);
        CountDownLatch memoryRefreshed = new CountDownLatch(1);
        ZMStats.RefreshListener listener = new ZMStats.RefreshListener() {
            @Override
            public void onProcessRefreshed() {
                process.countDown();
            }

            @Override
            public void onMemoryRefreshed() {
                memoryRefreshed.countDown();
            }
        };
        ZMStats.INSTANCE.addRefreshListener(listener);
        ZMStats.INSTANCE.start(context);

        assertTrue(process.await(10, TimeUnit.SECONDS));
        assertTrue(memoryRefreshed.await(10, TimeUnit.SECONDS));
        // 3 GiB graded with this machine's core count: 4 or more cores are MIDDLE, fewer LOW.
        int cores = Runtime.getRuntime().availableProcessors();
        int expected = cores >= 4 ? ZMStats.LEVEL.MIDDLE.getValue() : ZMStats.LEVEL.LOW.getValue();
        assertEquals(expected, ZMStats.INSTANCE.getDeviceStats().getLevel());
        assertTrue(ZMStats.INSTANCE.getDeviceStatsJson().contains("\"totalMemory\":" + memory.totalMem));
        assertTrue(ZMStats.INSTANCE.getDeviceStatsJson().contains("\"cpuCores\":" + cores));

        // A second refresh right after is throttled.
        assertTrue(!ZMStats.INSTANCE.tryRefresh());
        // The singleton outlives this test, so the listener is removed and any pending refresh is
        // cancelled to keep them from reaching later tests.
        ZMStats.INSTANCE.removeRefreshListener(listener);
        ZMStats.INSTANCE.cancelRefresh();
    }
}
