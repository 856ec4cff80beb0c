/*
 * Drives CrashReportManager's static save, list and clear calls, where the boolean argument picks
 * one of two separate lists. The tally helper turns each returned entry into a process/module key
 * mapped to its count, so the assertions ignore list order. The lists outlive a single call, which
 * is why one test clears its entries in a finally block.
 */
package us.zoom.libtools.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Crashes and freezes are tallied per process and module in their own files, and cleared. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportManagerTest {

    /**
     * A later entry with the same key would overwrite an earlier one, so the assertions also rely
     * on the manager keeping one entry per pair.
     */
    private static Map<String, Integer> tally(List<CrashFreezeInfo> list) {
        Map<String, Integer> counts = new HashMap<>();
        for (CrashFreezeInfo info : list) {
            counts.put(info.getProcName() + "/" + info.getModName(), info.getCount());
        }
        return counts;
    }

    @Test
    public void crashesAndFreezesAreTalliedSeparatelyAndCleared() {
        CrashReportManager.saveCrashFreezeInfo(true, "zVideoApp", "share");
        // The repeat is expected to raise the existing entry to 2, not add a second row.
        CrashReportManager.saveCrashFreezeInfo(true, "zVideoApp", "share");
        CrashReportManager.saveCrashFreezeInfo(true, "zChatApp", "chat");
        CrashReportManager.saveCrashFreezeInfo(false, "zVideoApp", "render");

        assertEquals(Map.of("zVideoApp/share", 2, "zChatApp/chat", 1), tally(CrashReportManager.getCrashList(true)));
        assertEquals(Map.of("zVideoApp/render", 1), tally(CrashReportManager.getCrashList(false)));

        CrashReportManager.clearCrashList(true);
        assertTrue(CrashReportManager.getCrashList(true).isEmpty());
        // Clearing one list leaves the other list's single entry in place.
        assertEquals(1, CrashReportManager.getCrashList(false).size());

        // After the clear, the same pair starts again at 1.
        CrashReportManager.saveCrashFreezeInfo(true, "zChatApp", "chat");
        assertEquals(Map.of("zChatApp/chat", 1), tally(CrashReportManager.getCrashList(true)));
    }

    @Test
    public void anEntryWithAnEmptyModuleIsListed() {
        // The finally clears the list even if the assertion fails, so these entries cannot spill
        // into another test's counts.
        try {
            CrashReportManager.saveCrashFreezeInfo(true, "zVideoApp", "");
            CrashReportManager.saveCrashFreezeInfo(true, "zChatApp", "chat");
            // The empty module still forms its own entry, with a key that ends in the slash.
            assertEquals(Map.of("zVideoApp/", 1, "zChatApp/chat", 1), tally(CrashReportManager.getCrashList(true)));
        } finally {
            CrashReportManager.clearCrashList(true);
        }
    }

    @Test
    public void tallyStopsAtFiftyDistinctEntries() {
        // Sixty distinct process names go in, yet only fifty entries are expected back.
        for (int i = 0; i < 60; i++) {
            CrashReportManager.saveCrashFreezeInfo(true, "proc" + i, "mod");
        }
        assertEquals(50, CrashReportManager.getCrashList(true).size());
    }
}
