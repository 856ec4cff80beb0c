/*
 * One line of a crash or freeze tally: the process and module it happened in and how many times.
 */
package us.zoom.libtools.crashreport;

public class CrashFreezeInfo {
    private final String procName;
    private final String modName;
    private final int count;

    public CrashFreezeInfo(String procName, String modName, int count) {
        this.procName = procName;
        this.modName = modName;
        this.count = count;
    }

    public String getProcName() {
        return procName;
    }

    public String getModName() {
        return modName;
    }

    public int getCount() {
        return count;
    }
}
