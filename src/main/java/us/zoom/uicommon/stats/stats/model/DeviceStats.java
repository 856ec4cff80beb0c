/*
 * The device's facts, taken once: make and model, SDK level, ABIs, CPU cores, storage (bytes),
 * memory limits (bytes) and the performance level graded from them (ZMStats.LEVEL values).
 */
package us.zoom.uicommon.stats.stats.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * Setters fill it and toJson writes it out, with Gson putting every field under its own name. Only
 * cpuCores, totalMemory and level can also be read back, through their getters.
 */
public class DeviceStats {

    /**
     * The string fields are left out of the JSON while they are null, while the number fields
     * always appear, as 0 when unset.
     */
    private String brand;
    private String board;
    private String manufacturer;
    private int sdkInt;
    /**
     * This is held as one string rather than an array, so the JSON carries it as a single string
     * value.
     */
    private String supportedAbis;
    private int cpuCores;
    private long romTotalSize;
    private long romAvailableSize;
    private long sdCardTotalSize;
    private long sdCardAvailableSize;
    private long javaMaxMemory;
    private long totalMemory;
    private long lowMemoryThreshold;
    /**
     * This stays 0 until setLevel is called, and nothing here derives it from the other fields.
     */
    private int level;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    public void setSupportedAbis(String supportedAbis) {
        this.supportedAbis = supportedAbis;
    }

    public int getCpuCores() {
        return cpuCores;
    }

    public void setCpuCores(int cpuCores) {
        this.cpuCores = cpuCores;
    }

    public void setRomTotalSize(long romTotalSize) {
        this.romTotalSize = romTotalSize;
    }

    public void setRomAvailableSize(long romAvailableSize) {
        this.romAvailableSize = romAvailableSize;
    }

    public void setSdCardTotalSize(long sdCardTotalSize) {
        this.sdCardTotalSize = sdCardTotalSize;
    }

    public void setSdCardAvailableSize(long sdCardAvailableSize) {
        this.sdCardAvailableSize = sdCardAvailableSize;
    }

    public void setJavaMaxMemory(long javaMaxMemory) {
        this.javaMaxMemory = javaMaxMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void setLowMemoryThreshold(long lowMemoryThreshold) {
        this.lowMemoryThreshold = lowMemoryThreshold;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @NonNull
    public String toJson() {
        // Each call builds a new Gson and serialises the fields as they are at that moment.
        return new Gson().toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        // The text is the class name followed at once by the JSON object, such as
        // DeviceStats{...}.
        return "DeviceStats" + toJson();
    }
}
