/*
 * The state of the meeting being scheduled, shared by the schedule screen and its option rows (one
 * per activity). The screen sets the schedule's state; what it publishes (the meeting info, the
 * shared check, option changes, resets, the f2f switch) reaches every row observing it; a row added later hears
 * only what is published after it subscribed (it reads the current state on attach), the f2f switch excepted.
 */
package com.belrozo.videobox.view.schedule;

import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto;
import com.belrozo.videobox.view.ScheduledMeetingItem;

public class ZmScheduleViewModel extends ViewModel {

    private final ZmEventLiveData<MeetingInfoProto.Builder> meetingInfo = new ZmEventLiveData<>();
    /** The shared on/off check the rows marked affected-by-check follow. */
    private final ZmEventLiveData<Boolean> optionCheck = new ZmEventLiveData<>();
    private final ZmEventLiveData<Boolean> optionChanged = new ZmEventLiveData<>();
    private final ZmEventLiveData<Boolean> reset = new ZmEventLiveData<>();
    /** Whether the meeting is a face-to-face (f2f) one; rows marked affected-by-f2f hide while it is. */
    private final MutableLiveData<Boolean> f2f = new MutableLiveData<>();

    /** State of editing an existing meeting; 0 when scheduling a new one. */
    private int editState;
    /** State taken from a meeting template; 0 when none is used. */
    private int templateState;
    private boolean recurringState;
    @Nullable
    private ScheduledMeetingItem meetingItem;
    @Nullable
    private Bundle accountSetting;
    @Nullable
    private Bundle userSetting;
    /** The allowed (min, max) of each setting type that has a range. */
    private final SparseArray<Pair<Integer, Integer>> settingRanges = new SparseArray<>();

    public ZmEventLiveData<MeetingInfoProto.Builder> getMeetingInfoLiveData() {
        return meetingInfo;
    }

    public ZmEventLiveData<Boolean> getOptionCheckLiveData() {
        return optionCheck;
    }

    public ZmEventLiveData<Boolean> getOptionChangedLiveData() {
        return optionChanged;
    }

    public ZmEventLiveData<Boolean> getResetLiveData() {
        return reset;
    }

    public MutableLiveData<Boolean> getF2fLiveData() {
        return f2f;
    }

    /** The shared check's current value; off until the screen sets it. */
    public boolean getCheckedState() {
        return Boolean.TRUE.equals(optionCheck.getValue());
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public int getTemplateState() {
        return templateState;
    }

    public void setTemplateState(int templateState) {
        this.templateState = templateState;
    }

    public boolean getRecurringState() {
        return recurringState;
    }

    public void setRecurringState(boolean recurringState) {
        this.recurringState = recurringState;
    }

    @Nullable
    public ScheduledMeetingItem getMeetingItem() {
        return meetingItem;
    }

    public void setMeetingItem(@Nullable ScheduledMeetingItem meetingItem) {
        this.meetingItem = meetingItem;
    }

    @Nullable
    public Bundle getAccountSetting() {
        return accountSetting;
    }

    public void setAccountSetting(@Nullable Bundle accountSetting) {
        this.accountSetting = accountSetting;
    }

    @Nullable
    public Bundle getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(@Nullable Bundle userSetting) {
        this.userSetting = userSetting;
    }

    @Nullable
    public Pair<Integer, Integer> getSettingRange(int type) {
        return settingRanges.get(type);
    }

    public void setSettingRange(int type, @Nullable Pair<Integer, Integer> range) {
        settingRanges.put(type, range);
    }
}
