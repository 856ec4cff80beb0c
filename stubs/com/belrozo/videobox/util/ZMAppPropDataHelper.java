/*
 * Stands in for the native app property store: boolean and string properties by key. What a setter
 * writes is what the queries answer; a key never written answers failure with false or null.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ZMAppPropDataHelper {

    /** A boolean query's answer: success and the value, or failure with false. */
    public static class BooleanQueryResult {
        private final boolean mSuccess;
        private final boolean mResult;

        BooleanQueryResult(boolean success, boolean result) {
            mSuccess = success;
            mResult = result;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public boolean getResult() {
            return mResult;
        }
    }

    private static final ZMAppPropDataHelper sInstance = new ZMAppPropDataHelper();

    private final Map<String, Object> mValues = new HashMap<>();

    @NonNull
    public static ZMAppPropDataHelper getInstance() {
        return sInstance;
    }

    @NonNull
    public synchronized BooleanQueryResult getBoolean(@NonNull String key) {
        Object v = mValues.get(key);
        return new BooleanQueryResult(v instanceof Boolean, Boolean.TRUE.equals(v));
    }

    public synchronized boolean setBoolean(@NonNull String key, boolean value) {
        mValues.put(key, value);
        return true;
    }

    public synchronized boolean setString(@NonNull String key, @Nullable String value) {
        mValues.put(key, value);
        return true;
    }
}
