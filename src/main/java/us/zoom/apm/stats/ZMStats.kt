/*
 * Samples performance figures for the running app on one background HandlerThread: device facts
 * once, process and scheduler figures every 5 s, and memory figures every 20 s. start posts the
 * device pass first and then both refresh tasks. Each task samples, re-posts itself, stamps
 * lastRefreshTime and notifies listeners on the worker thread. The device pass records CPU
 * affinity and per-policy maximum frequencies, and the CPU usage estimate divides current
 * frequencies by those maxima. The three snapshot objects are updated in place and handed out
 * directly by the getters, and a failed sample is logged and keeps earlier values.
 */
package us.zoom.apm.stats

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.core.helper.ContextProvider
import us.zoom.core.helper.Logger
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.stats.model.ProcessStats
import us.zoom.uicommon.stats.stats.model.DeviceStats
import us.zoom.uicommon.stats.stats.model.MemoryStats

object ZMStats {
    private const val LOG_TAG = "APM-PerfStats"

    // Enables or disables CPU statistics
    private const val ENABLE_CPU_STATS = true

    // Enables or disables Memory statistics
    private const val ENABLE_MEM_STATS = true

    // Intervals refresh configuration
    private const val PROC_REFRESH_INTERVAL_MS = 5000L // [ms]
    /**
     * Together with the process interval, this sets the delay each task uses to re-post itself
     * once it has run.
     */
    private const val MEM_REFRESH_INTERVAL_MS = 20000L // [ms]

    // Min interval between consecutive stats refresh
    private const val MIN_REFRESH_INTERVAL_MS = 2000L // [ms]

    // Some bytes constants
    private const val BYTES_PER_MIB = 1048576L // [bytes/MiB]
    /**
     * BYTES_PER_KB divides Debug.MemoryInfo fields, which are already in kB, so those results end
     * up in MB.
     */
    private const val BYTES_PER_KB = 1024L
    private const val BYTES_PER_MB = 1048576L

    // CPUFREQ file path
    private const val CPUFREQ_PATH = "/sys/devices/system/cpu/cpufreq"

    // Listener interface
    interface RefreshListener {
        /**
         * Both callbacks run on the worker thread, right after the matching task has re-posted
         * itself.
         */
        fun onProcessRefreshed()
        fun onMemoryRefreshed()
    }

    // Inner data class
    private data class CpuPolicy(
        val policy: String,
        val affected: List<Int>,
        val maxFreq: Long
    )

    // Device performance level
    enum class LEVEL(val value: Int) {
        /**
         * The value is what gets stored through DeviceStats.setLevel, and UN_KNOW(-1) marks totals
         * or core counts that cannot be graded.
         */
        BEST(5),
        HIGH(4),
        MIDDLE(3),
        LOW(2),
        BAD(1),
        UN_KNOW(-1)
    }

    // Member fields
    private val workerThread = HandlerThread("APM-PerfStats").apply { start() }
    /**
     * Every sampling task runs on this looper, so the refresh tasks never overlap one another.
     */
    private val handler = Handler(workerThread.looper)
    /**
     * This holds the CPU indexes decoded from Cpus_allowed. It is filled once during the device
     * pass and then read by both frequency sums.
     */
    private val allowedCpus = mutableListOf<Int>()
    /**
     * The key is the policy directory name under cpufreq, which updateCpuUsage uses to find each
     * policy's affected CPU list.
     */
    private val cpuPolicies = mutableMapOf<String, CpuPolicy>()

    private val pidLazy: Int by lazy { android.os.Process.myPid() }
    /**
     * These fixed Runnable instances let removeCallbacks find and drop the pending copy before a
     * new one is posted.
     */
    private val processRefreshTask = Runnable { refreshProcess() }
    private val memoryRefreshTask = Runnable { refreshMemory() }
    /**
     * This is a one-way latch. Once any policy lacks scaling_cur_freq, updateCpuUsage skips every
     * later CPU usage calculation.
     */
    private var curFreqUnavailable = false
    /**
     * This is the sum over policies of affected CPU count times max frequency, the denominator for
     * overall CPU usage.
     */
    private var cpuMaxFreqSum: Long = 0L
    /**
     * This is the same sum counted only over CPUs in allowedCpus, the denominator for allowed-CPU
     * usage.
     */
    private var cpuAffectedMaxFreqSum: Long = 0L
    private val refreshListeners: MutableList<RefreshListener> = CopyOnWriteArrayList()
    /**
     * Both refresh tasks set this when they run, not when they are posted. tryRefresh reads it for
     * throttling, and 0 means nothing has run yet.
     */
    private var lastRefreshTime = 0L

    // Stats snapshots
    private val processStats = ProcessStats()
    private val memoryStats = MemoryStats()

    private val deviceStats = DeviceStats()

    private fun getPid() = pidLazy

    /**
     * It decodes the hex mask from /proc/<pid>/status. For example, "f" (binary 1111) adds CPUs 0
     * to 3, and "c" (1100) adds CPUs 2 and 3.
     */
    private fun readCpuAffinity() {
        readProcLines("status") { line ->
            parseTagged(line, "Cpus_allowed:") { mask ->
                // Each set bit of the hex mask marks an allowed CPU index
                var bits = mask.toInt(16)
                var cpuIndex = 0
                while (bits != 0) {
                    if (bits and 1 != 0) allowedCpus.add(cpuIndex)
                    cpuIndex++
                    bits = bits shr 1
                }
            }
        }
    }

    /**
     * The loop walks each cpufreq policy directory, and a policy whose max-frequency or
     * affected-cpus file is unreadable adds nothing. For example, policy0 with CPUs 0 to 3 at
     * 1,800,000 and policy4 with CPUs 4 to 7 at 2,400,000 give cpuMaxFreqSum = 4×1,800,000 +
     * 4×2,400,000 = 16,800,000.
     */
    private fun readCpuMaxFreqs() {
        val cpufreq = File(CPUFREQ_PATH)

        cpufreq.list()?.forEach { policy ->
            val maxFreqPath = "${CPUFREQ_PATH}/${policy}/cpuinfo_max_freq"
            val maxFreqFile = File(maxFreqPath)
            if (!maxFreqFile.exists() || !maxFreqFile.canRead()) {
                Logger.w(LOG_TAG, "can not read max freq from ${maxFreqFile.absolutePath}")
                return@forEach
            }
            val maxFreq = readLongFile(maxFreqFile)

            val affectedCpusPath = "${CPUFREQ_PATH}/${policy}/affected_cpus"
            val affectedCpusFile = File(affectedCpusPath)
            if (!affectedCpusFile.exists() || !affectedCpusFile.canRead()) {
                Logger.w(LOG_TAG, "can not read affected cpu list from ${affectedCpusFile.absolutePath}")
                return@forEach
            }
            val affectedCpus = parseIntList(affectedCpusFile.readText(), " ")
            val cpuPolicy = CpuPolicy(policy, affectedCpus, maxFreq)
            cpuPolicies[policy] = cpuPolicy
            cpuMaxFreqSum += affectedCpus.size * maxFreq
            // Only affected CPUs that are also in allowedCpus count toward the allowed sum, so
            // readCpuAffinity must run before this.
            val size = affectedCpus.count { allowedCpus.contains(it) }
            cpuAffectedMaxFreqSum += (size * maxFreq)
        }
    }

    private fun collectDeviceInfo() {
        deviceStats.let { stats ->
            stats.setBrand(Build.BRAND)
            stats.setBoard(Build.BOARD)
            stats.setManufacturer(Build.MANUFACTURER)
            stats.setSdkInt(Build.VERSION.SDK_INT)
            stats.setSupportedAbis(Build.SUPPORTED_ABIS.contentToString())
            // The CPU core count stored here is later read back by computeMemoryLevel, so this
            // must run before it.
            stats.setCpuCores(ZmDeviceUtils.getCpuCores())
            ZmDeviceUtils.getRomStorageSize().also {
                stats.setRomTotalSize(it.total)
                stats.setRomAvailableSize(it.available)
            }
            ZmDeviceUtils.getSDCardStorageSize().also {
                stats.setSdCardTotalSize(it.total)
                stats.setSdCardAvailableSize(it.available)
            }
        }
    }

    /**
     * The process figures come from /proc/<pid>/stat and /proc/<pid>/sched. If either file is
     * missing or unreadable, its part is skipped.
     */
    private fun readProcStat() {
        if (!ENABLE_CPU_STATS) {
            return
        }

        readProcText("stat") {
            // Fields of /proc/[pid]/stat: state, minflt, majflt, priority, num_threads
            val indexList = it.split(" ")
            // Splitting on single spaces gives 0-based indexes: 2 is state, 9 is minflt, 11 is
            // majflt, 17 is priority and 19 is num_threads.
            processStats.setState(indexList[2])
            processStats.setMinorFaults(indexList[9].toLong())
            processStats.setMajorFaults(indexList[11].toLong())
            processStats.setPriority(indexList[17].toInt())
            processStats.setThreadCount(indexList[19].toInt())
        }

        readProcLines("sched") {
            // The sched lines look like "tag : value". The tag is matched as a prefix, and the
            // text after the first colon is trimmed and parsed.
            parseTaggedSplit(it, "se.statistics.iowait_sum", ':') { value ->
                processStats.setIoWaitSum(value.toFloat())
            }
            parseTaggedSplit(it, "se.statistics.iowait_count", ':') { value ->
                processStats.setIoWaitCount(value.toInt())
            }
            parseTaggedSplit(it, "nr_voluntary_switches", ':') { value ->
                processStats.setVoluntarySwitches(value.toInt())
            }
            parseTaggedSplit(it, "nr_involuntary_switches", ':') { value ->
                processStats.setInvoluntarySwitches(value.toInt())
            }
        }
    }

    /**
     * The estimate compares current scaling frequencies with the stored maxima. For example, one
     * policy with 4 CPUs at max 2,000,000 and current 1,000,000 gives 4,000,000 / 8,000,000 = 50.
     * If only 2 of those CPUs are allowed, the result is 2,000,000 / 4,000,000, also 50.
     */
    private fun updateCpuUsage() {
        if (!ENABLE_CPU_STATS) {
            return
        }

        if (curFreqUnavailable) {
            return
        }

        val cpufreq = File(CPUFREQ_PATH)

        var curFreqSum = 0L
        var affectedCurFreqSum = 0L

        cpufreq.list()?.forEach { policy ->
            val curFreqPath = "${CPUFREQ_PATH}/${policy}/scaling_cur_freq"
            val curFreqFile = File(curFreqPath)
            if (!curFreqFile.exists()) {
                Logger.w(LOG_TAG, "can not read cur freq from ${curFreqFile.absolutePath}")
                curFreqUnavailable = true
                // This return and the one below leave updateCpuUsage itself, not just the forEach
                // lambda, so neither usage figure is updated this round.
                return
            }
            val curFreq = readLongFile(curFreqFile)
            val policyObj = cpuPolicies[policy]
            if (policyObj == null) {
                Logger.e(LOG_TAG, "no policy for $policy")
                // A policy not recorded by readCpuMaxFreqs ends the whole calculation, which is
                // why start posts the device pass before the refresh tasks.
                return
            }
            val size = policyObj.affected.count { allowedCpus.contains(it) }
            val affectedCurFreq = (size * curFreq)
            affectedCurFreqSum += affectedCurFreq
            curFreqSum += (policyObj.affected.size * curFreq)
        } ?: return

        // A zero denominator, meaning no readable policy, leaves the previous usage value in
        // place.
        if (cpuMaxFreqSum != 0L) {
            val usage = (curFreqSum.toFloat() / cpuMaxFreqSum * 100).toInt()
            processStats.setCpuUsage(usage)
        }
        if (cpuAffectedMaxFreqSum != 0L) {
            val usage = (affectedCurFreqSum.toFloat() / cpuAffectedMaxFreqSum * 100).toInt()
            processStats.setAllowedCpuUsage(usage)
        }
    }

    private fun countFileDescriptors() {
        val fdDir = File("/proc/${getPid()}/fd")
        // If the fd directory cannot be listed, the count is recorded as 0.
        processStats.setFdCount(fdDir.list()?.size ?: 0)
    }

    private fun sampleMemory() {
        if (!ENABLE_MEM_STATS) {
            return
        }

        // Any exception inside the try stops the remaining setters, so later fields keep their
        // earlier values while the timing and log lines still run.
        val secStartTs = System.currentTimeMillis()
        try {
            val memoryStat: Debug.MemoryInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(memoryStat)

            // Process memory statistic
            memoryStats.apply {
                // The summary.* values are kB strings. Dividing by 1024 stores MB, so "204800"
                // becomes 200.
                setTotalPss(memoryStat.getMemoryStat("summary.total-pss").toLong() / 1024)
                setJavaHeap(memoryStat.getMemoryStat("summary.java-heap").toLong() / 1024)
                setNativeHeap(memoryStat.getMemoryStat("summary.native-heap").toLong() / 1024)
                setGraphics(memoryStat.getMemoryStat("summary.graphics").toLong() / 1024)
                setTotalSharedDirty(memoryStat.totalSharedDirty / BYTES_PER_KB)
                setTotalPrivateDirty(memoryStat.totalPrivateDirty / BYTES_PER_KB)
                setDalvikPss(memoryStat.dalvikPss / BYTES_PER_KB)
                setDalvikSharedDirty(memoryStat.dalvikSharedDirty / BYTES_PER_KB)
                setDalvikPrivateDirty(memoryStat.dalvikPrivateDirty / BYTES_PER_KB)
                setNativePss(memoryStat.nativePss / BYTES_PER_KB)
                setNativeSharedDirty(memoryStat.nativeSharedDirty / BYTES_PER_KB)
                setNativePrivateDirty(memoryStat.nativePrivateDirty / BYTES_PER_KB)
                setOtherPss(memoryStat.otherPss / BYTES_PER_KB)
                setOtherSharedDirty(memoryStat.otherSharedDirty / BYTES_PER_KB)
                setOtherPrivateDirty(memoryStat.otherPrivateDirty / BYTES_PER_KB)

                setNativeHeapFree(Debug.getNativeHeapFreeSize() / BYTES_PER_MIB)
                setNativeHeapSize(Debug.getNativeHeapSize() / BYTES_PER_MIB)
                setNativeHeapAllocated(Debug.getNativeHeapAllocatedSize() / BYTES_PER_MIB)

                setJavaMaxMemory(Runtime.getRuntime().maxMemory() / BYTES_PER_MB)
                setJavaFreeMemory(Runtime.getRuntime().freeMemory() / BYTES_PER_MB)
                setJavaTotalMemory(Runtime.getRuntime().totalMemory() / BYTES_PER_MB)

                // Used memory is derived from the already-truncated MB values. For example, total
                // 256 and free 40 store 216.
                setJavaUsedMemory(getJavaTotalMemory() - getJavaFreeMemory())

                setGcCount(Debug.getRuntimeStat("art.gc.gc-count").toInt())
                setGcTime(Debug.getRuntimeStat("art.gc.gc-time").toLong())
                setBlockingGcCount(Debug.getRuntimeStat("art.gc.blocking-gc-count").toInt())
                setBlockingGcTime(Debug.getRuntimeStat("art.gc.blocking-gc-time").toLong())
            }

            // System memory statistic
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityMgr = ContextProvider.getAppContext().getSystemService(Context.ACTIVITY_SERVICE)
            // If the service is not an ActivityManager, the system fields below are filled from an
            // unfilled MemoryInfo.
            if (activityMgr is ActivityManager) {
                activityMgr.getMemoryInfo(memoryInfo)
            }
            memoryStats.apply {
                setSystemTotalMemory(memoryInfo.totalMem / BYTES_PER_MIB)
                setSystemAvailableMemory(memoryInfo.availMem / BYTES_PER_MIB)
                setLowMemory(memoryInfo.lowMemory)
            }
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "failed to refresh memory statistics: ${e.stackTraceToString()}")
        }
        val secEndTs = System.currentTimeMillis()
        val secTimeCost = secEndTs - secStartTs
        Logger.d(LOG_TAG, "#sample mem# cost $secTimeCost ms")
        Logger.d(LOG_TAG, memoryStats.toLogString())
    }

    private fun refreshMemory() {
        sampleMemory()

        // Removing the pending copy first keeps at most one delayed memory task queued, even when
        // refreshNow also posted one.
        handler.removeCallbacks(memoryRefreshTask)
        handler.postDelayed(memoryRefreshTask, MEM_REFRESH_INTERVAL_MS)
        lastRefreshTime = System.currentTimeMillis()

        refreshListeners.forEach {
            it.onMemoryRefreshed()
        }
    }

    private fun sampleProcess() {
        if (ENABLE_CPU_STATS) {
            val secStartTs = System.currentTimeMillis()
            try {
                readProcStat()
                updateCpuUsage()
                countFileDescriptors()
            } catch (e: Exception) {
                Logger.e(LOG_TAG, "failed to refresh process statistics: ${e.stackTraceToString()}")
            }
            val secEndTs = System.currentTimeMillis()
            val secTimeCost = secEndTs - secStartTs
            Logger.d(LOG_TAG, "#sample proc# cost $secTimeCost ms")
        }
        Logger.d(LOG_TAG, processStats.toString())
    }

    private fun refreshProcess() {
        sampleProcess()

        // Removing the pending copy first keeps a single 5 s process chain however many times a
        // refresh is triggered.
        handler.removeCallbacks(processRefreshTask)
        handler.postDelayed(processRefreshTask, PROC_REFRESH_INTERVAL_MS)
        lastRefreshTime = System.currentTimeMillis()

        refreshListeners.forEach {
            it.onProcessRefreshed()
        }
    }

    fun addRefreshListener(listener: RefreshListener) {
        // A listener already in the list is ignored, so each one is notified at most once per
        // refresh.
        if (refreshListeners.contains(listener)) {
            return
        }
        refreshListeners.add(listener)
    }

    fun getDeviceStatsJson() = deviceStats.toJson()
    fun getDeviceStats() = deviceStats
    fun getMemoryStats() = memoryStats
    fun getMemoryStatsJson() = memoryStats.toJson()
    fun getProcessStats() = processStats
    fun getProcessStatsJson() = processStats.toJson()

    /**
     * The refresh runs only if nothing has refreshed yet or at least 2000 ms have passed. For
     * example, last 10,000 and now 11,500 give 1,500, so it returns false. Because the stamp is
     * set only when a task runs, two calls before the worker runs can both pass.
     */
    fun tryRefresh(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (lastRefreshTime == 0L || currentTime - lastRefreshTime >= MIN_REFRESH_INTERVAL_MS) {
            refreshNow()
            return true
        }
        return false
    }

    fun removeRefreshListener(listener: RefreshListener) {
        refreshListeners.remove(listener)
    }

    /**
     * Cancelling first replaces any pending delayed tasks with immediate ones, and each task
     * starts its own repeating chain again after it runs.
     */
    fun refreshNow() {
        cancelRefresh()
        handler.post(processRefreshTask)
        handler.post(memoryRefreshTask)
    }

    /**
     * This only removes queued tasks. A task already running on the worker will still post its
     * next run.
     */
    fun cancelRefresh() {
        handler.removeCallbacks(processRefreshTask)
        handler.removeCallbacks(memoryRefreshTask)
    }

    /**
     * These limits are stored in raw bytes, unlike the MiB figures in memoryStats, and
     * computeMemoryLevel compares against them in bytes.
     */
    private fun readMemoryLimits(context: Context) {
        deviceStats.let { stats ->
            stats.setJavaMaxMemory(Runtime.getRuntime().maxMemory())

            val memoryInfo = ActivityManager.MemoryInfo()
            val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE)

            if (activityMgr is ActivityManager) {
                activityMgr.getMemoryInfo(memoryInfo)
            }
            stats.setTotalMemory(memoryInfo.totalMem)
            stats.setLowMemoryThreshold(memoryInfo.threshold)
        }
    }

    /**
     * The order matters: affinity comes before the max frequencies, and the memory limits and
     * device info come before computeMemoryLevel. An exception stops the later steps, and only the
     * log lines still run.
     */
    private fun refreshDeviceInfo(context: Context) {
        val secStartTs = System.currentTimeMillis()
        try {
            readCpuAffinity()
            readCpuMaxFreqs()
            readMemoryLimits(context)
            collectDeviceInfo()
            computeMemoryLevel()
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "failed to refresh device info: ${e.stackTraceToString()}")
        }
        val secEndTs = System.currentTimeMillis()
        val secTimeCost = secEndTs - secStartTs
        Logger.d(LOG_TAG, "#sample dev# cost $secTimeCost ms")
        Logger.d(LOG_TAG, deviceStats.toString())
    }

    /**
     * Devices are graded by total RAM in bytes, with core count used only in the 2 to 4 GiB band.
     * For example, 3 GiB with 8 cores gives MIDDLE, with 2 cores gives LOW, and with 0 cores gives
     * UN_KNOW.
     */
    private fun computeMemoryLevel() {
        deviceStats.let { s ->
            val level: LEVEL
            val maxMem: Long = s.getTotalMemory()
            val cpuCores: Int = s.getCpuCores()
            if (maxMem >= (8L * 1024 * 1024 * 1024)) {
                level = LEVEL.BEST
            } else if (maxMem >= (6L * 1024 * 1024 * 1024)) {
                level = LEVEL.HIGH
            } else if (maxMem >= (4L * 1024 * 1024 * 1024)) {
                level = LEVEL.MIDDLE
            } else if (maxMem >= (2L * 1024 * 1024 * 1024)) {
                if (cpuCores >= 4) {
                    level = LEVEL.MIDDLE
                } else if (cpuCores > 0) {
                    level = LEVEL.LOW
                } else {
                    level = LEVEL.UN_KNOW
                }
            } else if (maxMem >= 0) {
                level = LEVEL.BAD
            } else {
                level = LEVEL.UN_KNOW
            }

            s.setLevel(level.value)
        }
    }

    fun start(context: Context) {
        // The Handler runs posts in order, so this device pass finishes before the process and
        // memory tasks that refreshNow posts next.
        handler.post {
            refreshDeviceInfo(context)
        }
        refreshNow()
    }

    /**
     * The lambda is called once per line of /proc/<pid>/<name>, and nothing happens if the file is
     * missing or unreadable.
     */
    private fun readProcLines(
        name: String,
        block: (String) -> Unit
    ) {
        val file = File("/proc/${getPid()}/$name")
        if (file.exists() && file.canRead()) {
            file.readLines().forEach(block)
        }
    }

    private fun readProcText(
        name: String,
        block: (String) -> Unit
    ) {
        val file = File("/proc/${getPid()}/$name")
        if (file.exists() && file.canRead()) {
            block(file.readText())
        }
    }

    /**
     * This returns the trimmed text after the tag, or null when the line does not start with it.
     * For example, "Cpus_allowed:\tff" gives "ff".
     */
    private fun stripPrefix(
        text: String,
        tag: String
    ): String? {
        return if (text.startsWith(tag)) {
            text.substring(tag.length).trim()
        } else {
            null
        }
    }

    private fun readLongFile(file: File): Long =
        file.readText().trim().toLong()

    /**
     * Each piece is trimmed, so a trailing newline on the last number is dropped. An empty piece
     * throws NumberFormatException, which reaches the caller's catch.
     */
    private fun parseIntList(
        text: String,
        split: String
    ): List<Int> =
        text.trim().split(split).map { it.trim().toInt() }

    private fun parseTagged(
        text: String,
        tag: String,
        block: (String) -> Unit
    ) {
        stripPrefix(text, tag)?.also(block)
    }

    /**
     * Only the prefix is checked against the tag. The value is everything after the first split
     * character anywhere in the line.
     */
    private fun extractAfterTag(
        text: String,
        tag: String,
        split: Char
    ): String? {
        return if (text.startsWith(tag)) {
            val idx = text.indexOf(split)
            text.substring(idx + 1).trim()
        } else {
            null
        }
    }

    private fun parseTaggedSplit(
        text: String,
        tag: String,
        split: Char,
        block: (String) -> Unit
    ) {
        extractAfterTag(text, tag, split)?.also(block)
    }

    /**
     * This logs the elapsed milliseconds in the same "#sample ...# cost" format that the sampling
     * methods use.
     */
    private fun timeSection(tag: String, block: () -> Unit) {
        val start = System.currentTimeMillis()
        block()
        Logger.d(LOG_TAG, "#sample $tag# cost ${System.currentTimeMillis() - start} ms")
    }
}
