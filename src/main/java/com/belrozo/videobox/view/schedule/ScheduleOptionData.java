/*
 * What one row of the schedule options shows: which option it is (optionType), which of the schedule
 * screen's changes it follows (the f2f flag, the shared check, option changes), whether it is on,
 * and the schedule's state copied in from ZmScheduleViewModel. The option's own part (type, flags,
 * checked) is kept across a state save; the copied part is copied in again when the row is attached.
 */
package com.belrozo.videobox.view.schedule;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.ScheduledMeetingItem;

public class ScheduleOptionData implements Parcelable {

    public static final Creator<ScheduleOptionData> CREATOR = new Creator<ScheduleOptionData>() {
        @Override
        public ScheduleOptionData createFromParcel(Parcel in) {
            return new ScheduleOptionData(in);
        }

        @Override
        public ScheduleOptionData[] newArray(int size) {
            return new ScheduleOptionData[size];
        }
    };

    private final int mOptionType;
    private final boolean affectedByF2f;
    private final boolean affectedByCheck;
    private final boolean affectedByOptionChange;
    private boolean checked;
    /** The schedule's state (ZmScheduleViewModel's edit or template state, whichever was applied last). */
    private int state;
    private boolean recurring;
    @Nullable
    private ScheduledMeetingItem meetingItem;
    @Nullable
    private Bundle accountSetting;
    @Nullable
    private Bundle userSetting;

    public ScheduleOptionData(int optionType, boolean affectedByF2f, boolean affectedByCheck,
            boolean affectedByOptionChange) {
        mOptionType = optionType;
        this.affectedByF2f = affectedByF2f;
        this.affectedByCheck = affectedByCheck;
        this.affectedByOptionChange = affectedByOptionChange;
    }

    protected ScheduleOptionData(Parcel in) {
        mOptionType = in.readInt();
        affectedByF2f = in.readInt() != 0;
        affectedByCheck = in.readInt() != 0;
        affectedByOptionChange = in.readInt() != 0;
        checked = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mOptionType);
        dest.writeInt(affectedByF2f ? 1 : 0);
        dest.writeInt(affectedByCheck ? 1 : 0);
        dest.writeInt(affectedByOptionChange ? 1 : 0);
        dest.writeInt(checked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getmOptionType() {
        return mOptionType;
    }

    public boolean isAffectedByF2f() {
        return affectedByF2f;
    }

    public boolean isAffectedByCheck() {
        return affectedByCheck;
    }

    public boolean isAffectedByOptionChange() {
        return affectedByOptionChange;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getState() {
        return state;
    }

    public void updateState(int state) {
        this.state = state;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public void setRecurringState(boolean recurring) {
        this.recurring = recurring;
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
}
