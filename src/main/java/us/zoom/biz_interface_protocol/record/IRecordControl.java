/*
 * The recording controls a meeting UI reaches: cloud recording (CMR) start, stop, pause, resume
 * and status, and local recording.
 */
package us.zoom.biz_interface_protocol.record;

public interface IRecordControl {

    boolean canStartRecord(long userId);

    int getRecordStatus();

    boolean resumeRecord();

    boolean pauseCmr();

    boolean resumeCmr();

    boolean isRecording();

    boolean pauseRecord();

    boolean startCmr();

    boolean stopCmr(boolean bStopCMR);

    /** An ordinal of RecordStatus. */
    int getCmrStatus();

    boolean startRecord(long startTimestamp);

    boolean stopRecord(long stopTimestamp);

    void addSink(IRecordSink sink);
}
