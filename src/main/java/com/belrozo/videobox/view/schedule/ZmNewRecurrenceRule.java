/*
 * Holds a meeting recurrence rule as plain fields plus a list of type and value items, and carries
 * it across parcels and Java serialization. Times, end type, rule type and the item list are
 * written to a Parcel in a fixed order. Both the Parcel constructor and readFromParcel read them
 * back in that same order. getRepeatEvery scans the items for the repeat interval. A separate
 * flag, with its own accessors, records whether only the current occurrence is being edited.
 */
package com.belrozo.videobox.view.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.utils.StringUtil;

public  class ZmNewRecurrenceRule
        implements Parcelable, Serializable {
    public static final Creator<ZmNewRecurrenceRule> CREATOR =
            new Creator<ZmNewRecurrenceRule>() {
                @Override
                public ZmNewRecurrenceRule createFromParcel(Parcel source) {
                    return new ZmNewRecurrenceRule(source);
                }

                @Override
                public ZmNewRecurrenceRule[] newArray(int size) {
                    return new ZmNewRecurrenceRule[size];
                }
            };
    private int mRecurrenceRuleTimes;
    private long mRecurrenceRuleEndTime;
    private long mRecurrenceRuleStartTime;
    private String mRecurrenceRuleEndType;
    private String mRecurringRuleType;
    /**
     * Starts empty, so a new rule parcels an empty list. The setter stores the given list itself,
     * so later changes to the caller's list show up here.
     */
    private List<ZmRecurrenceRuleItem> mZmRecurrenceRuleItem = new ArrayList<>();

    // whether only edit current occurrence
    private boolean isOnlyEditOccurrence = false;

    /**
     * One entry of the rule, held as a type name and a string value, for example type INTERVAL
     * with value 2.
     */
    public static class ZmRecurrenceRuleItem
            implements Parcelable, Serializable {
        public static final Creator<ZmRecurrenceRuleItem> CREATOR =
                new Creator<ZmRecurrenceRuleItem>() {
                    @Override
                    public ZmRecurrenceRuleItem createFromParcel(Parcel source) {
                        return new ZmRecurrenceRuleItem(source);
                    }

                    @Override
                    public ZmRecurrenceRuleItem[] newArray(int size) {
                        return new ZmRecurrenceRuleItem[size];
                    }
                };

        private String mType;
        private String mValue;

        public ZmRecurrenceRuleItem() {
        }

        public String getmValue() {
            return mValue;
        }

        public String getmType() {
            return mType;
        }

        @Override
        public String toString() {
            return "ZmRecurrenceRuleItem{"
                    + "mType='" + mType + '\''
                    + ", mValue='" + mValue + '\''
                    +
                    '}';
        }

        /**
         * Fills an existing item by reading the two strings in the order writeToParcel writes
         * them: type, then value.
         */
        public void readFromParcel(Parcel source) {
            mType = (String) source.readString();
            mValue = (String) source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mType);
            dest.writeString(mValue);
        }

        /**
         * Used by CREATOR and reads in the same order as readFromParcel.
         */
        protected ZmRecurrenceRuleItem(Parcel in) {
            this.mType = in.readString();
            this.mValue = in.readString();
        }

        public void setmType(String mType) {
            this.mType = mType;
        }

        public void setmValue(String mValue) {
            this.mValue = mValue;
        }
    }

    public ZmNewRecurrenceRule() {
    }

    public int getmRecurrenceRuleTimes() {
        return mRecurrenceRuleTimes;
    }

    public String getmRecurrenceRuleEndType() {
        return mRecurrenceRuleEndType;
    }

    public long getmRecurrenceRuleStartTime() {
        return mRecurrenceRuleStartTime;
    }

    public String getmRecurringRuleType() {
        return mRecurringRuleType;
    }

    public List<ZmRecurrenceRuleItem> getmZmRecurrenceRuleItem() {
        return mZmRecurrenceRuleItem;
    }

    public long getmRecurrenceRuleEndTime() {
        return mRecurrenceRuleEndTime;
    }

    public void setmRecurrenceRuleTimes(int mRecurrenceRuleTimes) {
        this.mRecurrenceRuleTimes = mRecurrenceRuleTimes;
    }

    public void setmRecurrenceRuleEndType(String mRecurrenceRuleEndType) {
        this.mRecurrenceRuleEndType = mRecurrenceRuleEndType;
    }

    public void setmRecurrenceRuleStartTime(long mRecurrenceRuleStartTime) {
        this.mRecurrenceRuleStartTime = mRecurrenceRuleStartTime;
    }

    public void setmRecurringRuleType(String mRecurringRuleType) {
        this.mRecurringRuleType = mRecurringRuleType;
    }

    public void setmZmRecurrenceRuleItem(List<ZmRecurrenceRuleItem> mZmRecurrenceRuleItem) {
        this.mZmRecurrenceRuleItem = mZmRecurrenceRuleItem;
    }

    public void setmRecurrenceRuleEndTime(long mRecurrenceRuleEndTime) {
        this.mRecurrenceRuleEndTime = mRecurrenceRuleEndTime;
    }

    /**
     * Returns the value of the first item whose type is INTERVAL, or null if the list is null or
     * has no such item. For items [COUNT=5, INTERVAL=2, INTERVAL=3] the result is 2, because the
     * loop stops at the first match.
     */
    public String getRepeatEvery() {
        if (mZmRecurrenceRuleItem != null) {
            for (ZmRecurrenceRuleItem item : mZmRecurrenceRuleItem) {
                if (StringUtil.isSameString(item.getmType(), "INTERVAL")) {
                    return item.mValue;
                }
            }
        }
        return null;
    }

    public boolean isOnlyEditOccurrence() {
        return isOnlyEditOccurrence;
    }

    public void setOnlyEditOccurrence(boolean onlyEditOccurrence) {
        isOnlyEditOccurrence = onlyEditOccurrence;
    }

    @Override
    public String toString() {
        return "ZmNewRecurrenceRule{"
                + "mRecurrenceRuleTimes=" + mRecurrenceRuleTimes
                + ", mRecurrenceRuleEndTime=" + mRecurrenceRuleEndTime
                + ", mRecurrenceRuleStartTime=" + mRecurrenceRuleStartTime
                + ", mRecurrenceRuleEndType='" + mRecurrenceRuleEndType + '\''
                + ", mRecurringRuleType='" + mRecurringRuleType + '\''
                + ", mZmRecurrenceRuleItem=" + mZmRecurrenceRuleItem
                +
                '}';
    }

    /**
     * Replaces every parceled field with values read in writeToParcel order. The item list is
     * rebuilt as a new ArrayList instead of being filled into the old one.
     */
    public void readFromParcel(Parcel source) {
        mRecurrenceRuleTimes = (int) source.readInt();
        mRecurrenceRuleEndTime = (long) source.readLong();
        mRecurrenceRuleStartTime = (long) source.readLong();
        mRecurrenceRuleEndType = (String) source.readString();
        mRecurringRuleType = (String) source.readString();
        mZmRecurrenceRuleItem = new ArrayList<ZmRecurrenceRuleItem>();
        // The item class loader lets the list entries be recreated as ZmRecurrenceRuleItem
        // objects.
        source.readList(mZmRecurrenceRuleItem, ZmRecurrenceRuleItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: times, end time, start time, end type, rule type,
        // then the item list. readFromParcel and the Parcel constructor must read in exactly this
        // order.
        dest.writeInt(mRecurrenceRuleTimes);
        dest.writeLong(mRecurrenceRuleEndTime);
        dest.writeLong(mRecurrenceRuleStartTime);
        dest.writeString(mRecurrenceRuleEndType);
        dest.writeString(mRecurringRuleType);
        // writeList writes each item with its class name and its own writeToParcel output, so
        // readList can recreate it.
        dest.writeList(mZmRecurrenceRuleItem);
    }

    protected ZmNewRecurrenceRule(Parcel in) {
        this.mRecurrenceRuleTimes = in.readInt();
        this.mRecurrenceRuleEndTime = in.readLong();
        this.mRecurrenceRuleStartTime = in.readLong();
        this.mRecurrenceRuleEndType = in.readString();
        this.mRecurringRuleType = in.readString();
        // A fresh list is created here because readList appends into the list it is given.
        this.mZmRecurrenceRuleItem = new ArrayList<ZmRecurrenceRuleItem>();
        in.readList(this.mZmRecurrenceRuleItem, ZmRecurrenceRuleItem.class.getClassLoader());
    }
}
