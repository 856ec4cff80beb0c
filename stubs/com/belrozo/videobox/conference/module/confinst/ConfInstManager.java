/*
 * Stands in for the native conference-instance manager. It holds one ZmConfInst per conference
 * instance type (1 is the default meeting, 5 a breakout room, 8 a sub-instance), made on first
 * use, and knows which of them is the current one. The share-session state and the meeting
 * tracker are shared by all instances. Everything lives in memory: what one call sets, another
 * reads back.
 */
package com.belrozo.videobox.conference.module.confinst;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.confinst.MeetingTracker;
import com.belrozo.videobox.conference.jni.confinst.ShareSessionState;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;

import java.util.HashMap;
import java.util.Map;

public class ConfInstManager {

    /** Type of the default (main meeting) instance. */
    public static final int DEFAULT_INST_TYPE = 1;

    private static final ConfInstManager sInstance = new ConfInstManager();

    private final Map<Integer, ZmConfInst> mInstances = new HashMap<>();

    /** Type of the instance the user is in now (the default one until set). */
    private int mCurrentInstType = DEFAULT_INST_TYPE;

    private final ShareSessionState mShareSessionState = new ShareSessionState(this);

    private final MeetingTracker mMeetingTracker = new MeetingTracker();

    @NonNull
    public static ConfInstManager getInstance() {
        return sInstance;
    }

    @NonNull
    public synchronized ZmConfInst getConfInst(int confInstType) {
        ZmConfInst inst = mInstances.get(confInstType);
        if (inst == null) {
            inst = new ZmConfInst(confInstType);
            mInstances.put(confInstType, inst);
        }
        return inst;
    }

    @NonNull
    public ZmConfInst getConfInstance(int confInstType) {
        return getConfInst(confInstType);
    }

    @NonNull
    public ZmConfInst getDefaultConfInst() {
        return getConfInst(DEFAULT_INST_TYPE);
    }

    @NonNull
    public ZmConfInst getDefaultConfInstance() {
        return getDefaultConfInst();
    }

    @NonNull
    public ZmConfInst getCurrentConfInstance() {
        return getConfInst(mCurrentInstType);
    }

    /** The instance the user is in now. */
    @NonNull
    public ZmConfInst getConfInst() {
        return getCurrentConfInstance();
    }

    public int getCurrentConfInstType() {
        return mCurrentInstType;
    }

    /** The engine moved the user into the instance of this type (a breakout room, back, ...). */
    public void setCurrentConfInstType(int confInstType) {
        mCurrentInstType = confInstType;
    }

    /** The conference manager of the default instance (its context is the meeting's). */
    @NonNull
    public ZmConfInst getConfMgr() {
        return getDefaultConfInst();
    }

    public IDefaultConfContext getDefaultConfContext() {
        return getDefaultConfInst().getConfContext();
    }

    /** The context of the current instance. */
    public IDefaultConfContext getConfContext() {
        return getCurrentConfInstance().getConfContext();
    }

    public IDefaultConfStatus getDefaultConfStatus() {
        return getDefaultConfInst().getConfStatus();
    }

    /** The status of the current instance. */
    public IDefaultConfStatus getConfStatus() {
        return getCurrentConfInstance().getConfStatus();
    }

    @NonNull
    public ShareSessionState getShareSessionState() {
        return mShareSessionState;
    }

    @NonNull
    public MeetingTracker getMeetingTracker() {
        return mMeetingTracker;
    }

    @NonNull
    public CmmUserList getDefaultUserList() {
        return getDefaultConfInst().getUserList();
    }
}
