/*
 * A snapshot of memory figures in MB: this process's PSS and dirty pages by heap, native and Java
 * heaps, garbage collections, and the system's total and available memory.
 */
package us.zoom.uicommon.stats.stats.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * Setters fill it, and only javaFreeMemory and javaTotalMemory have getters; the other fields
 * leave the object through toJson or toLogString.
 */
public class MemoryStats {

    /**
     * Every field is a primitive, so the JSON from toJson has a key for each one, with 0 or false
     * for any field never set.
     */
    private long totalPss;
    private long javaHeap;
    private long nativeHeap;
    private long graphics;
    private long totalSharedDirty;
    private long totalPrivateDirty;
    /**
     * Heap figures come in three groups, Dalvik, native and other, each with PSS, shared dirty and
     * private dirty pages; nothing here checks them against the totals above.
     */
    private long dalvikPss;
    private long dalvikSharedDirty;
    private long dalvikPrivateDirty;
    private long nativePss;
    private long nativeSharedDirty;
    private long nativePrivateDirty;
    private long otherPss;
    private long otherSharedDirty;
    private long otherPrivateDirty;
    /**
     * The native heap's free, size and allocated figures are stored as given, and toLogString
     * shows allocated over size.
     */
    private long nativeHeapFree;
    private long nativeHeapSize;
    private long nativeHeapAllocated;
    /**
     * The four Java figures are kept separately: javaUsedMemory is not worked out here from
     * javaTotalMemory and javaFreeMemory, so it matches their difference only if the caller sets
     * it that way.
     */
    private long javaMaxMemory;
    private long javaFreeMemory;
    private long javaTotalMemory;
    private long javaUsedMemory;
    /**
     * These are garbage collection counts and times; the times are not memory sizes, so the MB
     * unit does not hold for them.
     */
    private int gcCount;
    private long gcTime;
    private int blockingGcCount;
    private long blockingGcTime;
    private long systemTotalMemory;
    private long systemAvailableMemory;
    /**
     * This is false until setLowMemory(true) is called, and toLogString prints it as true or
     * false.
     */
    private boolean lowMemory;

    public void setTotalPss(long totalPss) {
        this.totalPss = totalPss;
    }

    public void setJavaHeap(long javaHeap) {
        this.javaHeap = javaHeap;
    }

    public void setNativeHeap(long nativeHeap) {
        this.nativeHeap = nativeHeap;
    }

    public void setGraphics(long graphics) {
        this.graphics = graphics;
    }

    public void setTotalSharedDirty(long totalSharedDirty) {
        this.totalSharedDirty = totalSharedDirty;
    }

    public void setTotalPrivateDirty(long totalPrivateDirty) {
        this.totalPrivateDirty = totalPrivateDirty;
    }

    public void setDalvikPss(long dalvikPss) {
        this.dalvikPss = dalvikPss;
    }

    public void setDalvikSharedDirty(long dalvikSharedDirty) {
        this.dalvikSharedDirty = dalvikSharedDirty;
    }

    public void setDalvikPrivateDirty(long dalvikPrivateDirty) {
        this.dalvikPrivateDirty = dalvikPrivateDirty;
    }

    public void setNativePss(long nativePss) {
        this.nativePss = nativePss;
    }

    public void setNativeSharedDirty(long nativeSharedDirty) {
        this.nativeSharedDirty = nativeSharedDirty;
    }

    public void setNativePrivateDirty(long nativePrivateDirty) {
        this.nativePrivateDirty = nativePrivateDirty;
    }

    public void setOtherPss(long otherPss) {
        this.otherPss = otherPss;
    }

    public void setOtherSharedDirty(long otherSharedDirty) {
        this.otherSharedDirty = otherSharedDirty;
    }

    public void setOtherPrivateDirty(long otherPrivateDirty) {
        this.otherPrivateDirty = otherPrivateDirty;
    }

    public void setNativeHeapFree(long nativeHeapFree) {
        this.nativeHeapFree = nativeHeapFree;
    }

    public void setNativeHeapSize(long nativeHeapSize) {
        this.nativeHeapSize = nativeHeapSize;
    }

    public void setNativeHeapAllocated(long nativeHeapAllocated) {
        this.nativeHeapAllocated = nativeHeapAllocated;
    }

    public void setJavaMaxMemory(long javaMaxMemory) {
        this.javaMaxMemory = javaMaxMemory;
    }

    public void setJavaFreeMemory(long javaFreeMemory) {
        this.javaFreeMemory = javaFreeMemory;
    }

    public long getJavaFreeMemory() {
        return javaFreeMemory;
    }

    public void setJavaTotalMemory(long javaTotalMemory) {
        this.javaTotalMemory = javaTotalMemory;
    }

    public long getJavaTotalMemory() {
        return javaTotalMemory;
    }

    public void setJavaUsedMemory(long javaUsedMemory) {
        this.javaUsedMemory = javaUsedMemory;
    }


    public void setGcCount(int gcCount) {
        this.gcCount = gcCount;
    }

    public void setGcTime(long gcTime) {
        this.gcTime = gcTime;
    }

    public void setBlockingGcCount(int blockingGcCount) {
        this.blockingGcCount = blockingGcCount;
    }

    public void setBlockingGcTime(long blockingGcTime) {
        this.blockingGcTime = blockingGcTime;
    }

    public void setSystemTotalMemory(long systemTotalMemory) {
        this.systemTotalMemory = systemTotalMemory;
    }


    public void setSystemAvailableMemory(long systemAvailableMemory) {
        this.systemAvailableMemory = systemAvailableMemory;
    }

    public void setLowMemory(boolean lowMemory) {
        this.lowMemory = lowMemory;
    }

    @NonNull
    public String toJson() {
        // Each call builds a new Gson and writes every field, including the dirty-page and garbage
        // collection figures that toLogString leaves out.
        return new Gson().toJson(this);
    }

    /** One line for the log: the main figures. */
    @NonNull
    public String toLogString() {
        // No unit conversion happens here: the values are printed as stored with "MB" after them,
        // so they must already be in MB. For example, totalPss 300, javaUsed 80 of 256, native
        // heap 40 of 60, system 1500 of 4000 and lowMemory false give MemoryStats{pss=300MB,
        // javaUsed=80/256MB, nativeHeap=40/60MB, systemAvailable=1500/4000MB, lowMemory=false}.
        return "MemoryStats{pss=" + totalPss + "MB, javaUsed=" + javaUsedMemory + "/" + javaMaxMemory
                + "MB, nativeHeap=" + nativeHeapAllocated + "/" + nativeHeapSize + "MB, systemAvailable="
                + systemAvailableMemory + "/" + systemTotalMemory + "MB, lowMemory=" + lowMemory + "}";
    }
}
