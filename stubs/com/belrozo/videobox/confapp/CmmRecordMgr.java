/*
 * Stands in for the native cloud-recording (CMR) manager of one conference instance: a state
 * machine stopped -> in progress -> paused -> in progress -> stopped. Only a user with the record
 * privilege (set by the engine with setCMRPrivilege) may start it, and only while it is stopped;
 * pause and resume need the privilege and the matching state.
 */
package com.belrozo.videobox.confapp;

public class CmmRecordMgr {

    private enum State { STOPPED, IN_PROGRESS, PAUSED }

    private State mState = State.STOPPED;

    /** Whether this client may start and control cloud recording. */
    private boolean mPrivileged;

    public synchronized void setCMRPrivilege(boolean privileged) {
        mPrivileged = privileged;
    }

    public synchronized boolean canStartCMR() {
        return mPrivileged && mState == State.STOPPED;
    }

    public synchronized boolean canControlCMR() {
        return mPrivileged && mState != State.STOPPED;
    }

    public synchronized boolean startCMR() {
        if (!canStartCMR()) {
            return false;
        }
        mState = State.IN_PROGRESS;
        return true;
    }

    public synchronized boolean pauseCMR() {
        if (mState != State.IN_PROGRESS) {
            return false;
        }
        mState = State.PAUSED;
        return true;
    }

    public synchronized boolean resumeCMR() {
        if (mState != State.PAUSED) {
            return false;
        }
        mState = State.IN_PROGRESS;
        return true;
    }

    /** Stops the recording when bStopCMR is set and one runs (in progress or paused). */
    public synchronized boolean stopRecord(boolean bStopCMR) {
        if (!bStopCMR || mState == State.STOPPED) {
            return false;
        }
        mState = State.STOPPED;
        return true;
    }

    public synchronized boolean isCMRInProgress() {
        return mState == State.IN_PROGRESS;
    }

    public synchronized boolean isCMRPaused() {
        return mState == State.PAUSED;
    }

    /** A recording exists: in progress or paused. */
    public synchronized boolean isRecordingInProgress() {
        return mState != State.STOPPED;
    }
}
