/*
 * Samples this process's CPU time from its proc stat file and turns the change between two samples
 * into a usage percentage. getInstance builds one shared tracker whose constructor takes the first
 * sample, which only sets a baseline. Each later refresh re-reads the file, parses the wanted
 * fields into the shared statValues array and lets updateStats turn them into per-interval deltas
 * kept in processStats. getProcessCpuUsage reads those deltas, so it reports 0 until a second
 * sample has been taken.
 */
package us.zoom.libtools.model;

import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import us.zoom.core.helper.LogHelper;

/**
 * Tracks the CPU usage of processes by reading /proc/[pid]/stat.
 */
public class ProcessCpuTracker {

    private final static String TAG = "ProcessCpuTracker"; 

    /**
     * Indexes into statValues as parseStat fills them and updateStats reads them: 0 minor faults,
     * 1 major faults, 2 user ticks, 3 system ticks.
     */
    static final int STAT_SLOT_0 = 0;
    static final int STAT_SLOT_1 = 1;
    static final int STAT_SLOT_2 = 2;
    static final int STAT_SLOT_3 = 3;
    static final int STAT_SLOT_4 = 4;

    private final String statPathFormat = "/proc/%d/stat";
    /**
     * Milliseconds per kernel clock tick, used to turn tick counts into ms.
     */
    private final long clockTickMillis;

    /**
     * Latest sample per pid; an entry is created on its first read and then updated in place.
     */
    private final HashMap<Integer, ProcessStats> processStats = new HashMap<>();

    public static class ProcessStats {
        public final int pid;

        public long vsize;
        public long baseUptime;     // in ms
        public long relUptime;      // in ms
        public long baseUtime;      // in ms
        public long baseStime;      // in ms
        public int relUtime;        // in ms
        public int relStime;        // in ms
        public long baseMinFaults;
        public long baseMajFaults;
        public int relMinFaults;
        public int relMajFaults;

        public boolean interesting;

        public ProcessStats(int pid) {
            this.pid = pid;
        }

        public boolean isValid() {
            return baseStime != 0 && relUptime != 0;
        }

        @Override
        public String toString() {
            return "Stats{" +
            "pid=" + pid +
            ", vsize=" + vsize +
            ", base_uptime=" + baseUptime +
            ", rel_uptime=" + relUptime +
            ", base_utime=" + baseUtime +
            ", base_stime=" + baseStime +
            ", rel_utime=" + relUtime +
            ", rel_stime=" + relStime +
            ", base_minfaults=" + baseMinFaults +
            ", base_majfaults=" + baseMajFaults +
            ", rel_minfaults=" + relMinFaults +
            ", rel_majfaults=" + relMajFaults +
            ", interesting=" + interesting +
            '}';
        }
    }

    private boolean ready = true;
    private final long[] statValues = new long[5];

    private ProcessCpuTracker() {

        long jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK);
        // Integer division: a tick rate of 100 gives 10 ms per tick.
        clockTickMillis = 1000 / jiffyHz;
        ready = true;

        // Takes the baseline sample so the next refresh can yield deltas.
        refresh();
    }

    private static ProcessCpuTracker instance;
    public static synchronized ProcessCpuTracker getInstance() {
        if (instance == null) {
            instance = new ProcessCpuTracker();
        }
        return instance;
    }

    public void refresh() {
        int[] pids = new int[1];
        pids[0] = android.os.Process.myPid();
        updateProcesses(pids);
    }

    private void readProcessStat(int pid) {
        LogHelper.trace(TAG, "readProcessProcFile pid=%d", pid);
        try (FileInputStream fis = new FileInputStream(
                String.format(statPathFormat, pid));
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader in = new BufferedReader(isr)) {
            // Only the first line is read and split on single spaces; parseStat checks the field
            // count.
            String[] procStats = in.readLine().split(" ");
            long[] statValues = this.statValues;
            synchronized (statValues) {
                // If parsing fails the earlier sample stays in place and no delta is recorded.
                if (!parseStat(procStats, statValues)) {
                    return;
                }
                updateStats(statValues, pid);
            }
        } catch (Exception ex) {
            // Any read or parse error is logged and swallowed, so callers just see the previous
            // stats.
            LogHelper.log(TAG, ex, "");
        }
    }

    public void updateProcesses(int[] pids) {

        for (int pid : pids) {
            readProcessStat(pid);
        }
    }

    public float getProcessCpuUsage(int pid) {

        synchronized (statValues) {
            ProcessStats st = processStats.get(pid);
            // Without a stored sample that passes isValid, usage is reported as 0 rather than
            // computed.
            if (st != null && st.isValid()) {
                long usedTime = st.relUtime + st.relStime;
                long elapsedTime = st.relUptime;
                // Share of elapsed uptime spent on CPU, in percent: 200 ms user plus 50 ms system
                // over 1000 ms gives 25.
                float usage = 1.0f*(usedTime)/(elapsedTime)*100f;
                LogHelper.log(TAG, "getProcessCpuUsage usedTime=%d, elapsedTime=%d usage=%.2f",
                    usedTime, elapsedTime, usage);
                return usage;
            } else {
                LogHelper.log(TAG, "st == null || !st.isVaild()");
                return 0;
            }
        }
    }

    private void updateStats(long[] statValues, int pid) {
        ProcessStats st = processStats.get(pid);
        // A first sighting only records base values; the rel fields stay 0 until a later call.
        if (st == null) {
            st = new ProcessStats(pid);
            st.baseUptime = SystemClock.uptimeMillis();
            st.baseMinFaults = statValues[STAT_SLOT_0];
            st.baseMajFaults = statValues[STAT_SLOT_1];
            st.baseUtime = statValues[STAT_SLOT_2] * clockTickMillis;
            st.baseStime = statValues[STAT_SLOT_3] * clockTickMillis;
        } else {
            long uptime = SystemClock.uptimeMillis();
            long minfaults = statValues[STAT_SLOT_0];
            long majfaults = statValues[STAT_SLOT_1];
            long utime = statValues[STAT_SLOT_2] * clockTickMillis;
            long stime = statValues[STAT_SLOT_3] * clockTickMillis;
            // No CPU time used since the last sample: deltas are zeroed while baseUptime and
            // relUptime are left as they were, so the next measured interval still starts at the
            // last base.
            if (utime == st.baseUtime && stime == st.baseStime) {
                st.relUtime = 0;
                st.relStime = 0;
                st.relMinFaults = 0;
                st.relMajFaults = 0;
            } else {
                // Deltas are taken against the previous sample and the bases moved forward, e.g.
                // utime going from 500 to 700 ms gives relUtime 200 and baseUtime 700.
                st.relUptime = uptime - st.baseUptime;
                st.baseUptime = uptime;
                st.relUtime = (int) (utime - st.baseUtime);
                st.relStime = (int) (stime - st.baseStime);
                st.baseUtime = utime;
                st.baseStime = stime;
                st.relMinFaults = (int) (minfaults - st.baseMinFaults);
                st.relMajFaults = (int) (majfaults - st.baseMajFaults);
                st.baseMinFaults = minfaults;
                st.baseMajFaults = majfaults;
            }
        }
        LogHelper.trace(TAG, st.toString());
        processStats.put(pid, st);
    }

    private boolean parseStat(String[] procStats, long[] outStats) {
        // Needs at least 23 fields, since the highest index read is 22, and an output array as
        // long as statValues.
        boolean isParse = procStats.length >= 23 && outStats.length >= statValues.length;
        if (isParse) {
            try {
                // Fields 9, 11, 13, 14 and 22 are copied into slots 0 to 4; a non-numeric field
                // throws, is logged and makes the parse fail.
                outStats[0] = Long.parseLong(procStats[9]);
                outStats[1] = Long.parseLong(procStats[11]);
                outStats[2] = Long.parseLong(procStats[13]);
                outStats[3] = Long.parseLong(procStats[14]);
                outStats[4] = Long.parseLong(procStats[22]);
            } catch (Exception e) {
                LogHelper.log(TAG, e, "parseProcessCpu");
                isParse = false;
            }
        }
        return isParse;
    }
}
