/*
 * A snapshot of this process's figures: scheduler state, page faults, priority, threads, I/O
 * waits, context switches, CPU usage (percent of the CPUs' maximum frequency, overall and of the
 * CPUs the process may run on) and open file descriptors.
 */
package us.zoom.uicommon.stats.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * A plain holder: the setters fill it, and only toJson and toString read it. Gson writes each
 * field under its own name, so renaming a field renames its key in the JSON.
 */
public class ProcessStats {

    /**
     * This is the only reference field, and Gson leaves it out of the JSON while it is null,
     * whereas the number fields always appear, as 0 when never set.
     */
    private String state;
    private long minorFaults;
    private long majorFaults;
    private int priority;
    private int threadCount;
    private float ioWaitSum;
    private int ioWaitCount;
    private int voluntarySwitches;
    private int involuntarySwitches;
    private int cpuUsage;
    private int allowedCpuUsage;
    private int fdCount;

    public void setState(String state) {
        this.state = state;
    }

    public void setMinorFaults(long minorFaults) {
        this.minorFaults = minorFaults;
    }

    public void setMajorFaults(long majorFaults) {
        this.majorFaults = majorFaults;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public void setIoWaitSum(float ioWaitSum) {
        this.ioWaitSum = ioWaitSum;
    }

    public void setIoWaitCount(int ioWaitCount) {
        this.ioWaitCount = ioWaitCount;
    }

    public void setVoluntarySwitches(int voluntarySwitches) {
        this.voluntarySwitches = voluntarySwitches;
    }

    public void setInvoluntarySwitches(int involuntarySwitches) {
        this.involuntarySwitches = involuntarySwitches;
    }

    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public void setAllowedCpuUsage(int allowedCpuUsage) {
        this.allowedCpuUsage = allowedCpuUsage;
    }

    public void setFdCount(int fdCount) {
        this.fdCount = fdCount;
    }

    @NonNull
    public String toJson() {
        // A new Gson is built on every call, and the result is one JSON object.
        return new Gson().toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        // The class name goes straight before the JSON object, so the text begins with
        // "ProcessStats{".
        return "ProcessStats" + toJson();
    }
}
