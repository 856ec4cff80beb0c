/*
 * Stands in for the native policy store: int and boolean settings by policy id. A value set with a
 * setter is what the queries answer; the value and policy queries read the one store. A query of
 * an id never set fails (isSuccess false).
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ZMPolicyDataHelper {

    /** A query's answer: success and the value, or failure. */
    public static class IntQueryResult {
        private final boolean mSuccess;
        private final int mResult;

        IntQueryResult(boolean success, int result) {
            mSuccess = success;
            mResult = result;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public int getResult() {
            return mResult;
        }
    }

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

    private static final ZMPolicyDataHelper sInstance = new ZMPolicyDataHelper();

    private final Map<Integer, Integer> mInts = new HashMap<>();
    private final Map<Integer, Boolean> mBooleans = new HashMap<>();

    @NonNull
    public static ZMPolicyDataHelper getInstance() {
        return sInstance;
    }

    public synchronized boolean setIntValue(int id, int value) {
        mInts.put(id, value);
        return true;
    }

    public synchronized boolean setBooleanValue(int id, boolean value) {
        mBooleans.put(id, value);
        return true;
    }

    @NonNull
    public synchronized IntQueryResult queryIntValue(int id) {
        Integer value = mInts.get(id);
        return new IntQueryResult(value != null, value == null ? 0 : value);
    }

    @NonNull
    public IntQueryResult queryIntPolicy(int id) {
        return queryIntValue(id);
    }

    @NonNull
    public synchronized BooleanQueryResult queryBooleanValue(int id) {
        Boolean value = mBooleans.get(id);
        return new BooleanQueryResult(value != null, value != null && value);
    }

    /** Writes a boolean value; true when written. */
    public boolean setBoolean(int id, boolean value) {
        return setBooleanValue(id, value);
    }

    @NonNull
    public BooleanQueryResult queryBooleanPolicy(int id) {
        return queryBooleanValue(id);
    }
}
