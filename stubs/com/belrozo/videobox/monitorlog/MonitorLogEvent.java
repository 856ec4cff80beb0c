/*
 * Stands in for the engine's monitor-log (telemetry) event: four ints that name the event and
 * values by key. Built with MonitorLogEventBuilder (Builder is the same builder under the name
 * some callers use).
 */
package com.belrozo.videobox.monitorlog;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MonitorLogEvent {

    /** The four ints that name the event (module, category, feature, action). */
    private final int[] mEvent;
    private final Map<Integer, Object> mValues;

    /** The outcome the event reports: a result code and its text (0 and null when not set). */
    private final int mResultCode;
    private final String mResultText;

    MonitorLogEvent(int[] event, Map<Integer, Object> values) {
        this(event, values, 0, null);
    }

    MonitorLogEvent(int[] event, Map<Integer, Object> values, int resultCode, String resultText) {
        mEvent = event.clone();
        mValues = Collections.unmodifiableMap(new HashMap<>(values));
        mResultCode = resultCode;
        mResultText = resultText;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public String getResultText() {
        return mResultText;
    }

    @NonNull
    public int[] getEvent() {
        return mEvent.clone();
    }

    /** The value put under key, or null. */
    public Object getValue(int key) {
        return mValues.get(key);
    }

    public static class MonitorLogEventBuilder {
        private final int[] mEvent = new int[4];
        private final Map<Integer, Object> mValues = new HashMap<>();
        private int mResultCode;
        private String mResultText;

        public MonitorLogEventBuilder setEvent(int i, int i2, int i3, int i4) {
            mEvent[0] = i;
            mEvent[1] = i2;
            mEvent[2] = i3;
            mEvent[3] = i4;
            return this;
        }

        /** The same as setEvent, under the name some callers use. */
        public MonitorLogEventBuilder setEventInfo(int i, int i2, int i3, int i4) {
            return setEvent(i, i2, i3, i4);
        }

        public MonitorLogEventBuilder putBoolean(int key, boolean value) {
            mValues.put(key, value);
            return this;
        }

        public MonitorLogEventBuilder putString(int key, String value) {
            mValues.put(key, value);
            return this;
        }

        /** The same as putString, under the name some callers use. */
        public MonitorLogEventBuilder putExtra(int key, String value) {
            return putString(key, value);
        }

        public MonitorLogEventBuilder setResult(int resultCode, String resultText) {
            mResultCode = resultCode;
            mResultText = resultText;
            return this;
        }

        @NonNull
        public MonitorLogEvent build() {
            return new MonitorLogEvent(mEvent, mValues, mResultCode, mResultText);
        }

        @NonNull
        public MonitorLogEvent create() {
            return build();
        }
    }

    public static class Builder extends MonitorLogEventBuilder {
    }
}
