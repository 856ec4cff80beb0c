/*
 * PT's copy of the meeting chat's options: the meeting sends each option (its settings as UTF-8
 * text) and PT keeps it by option type, answering with what it now holds.
 */
package us.zoom.zmeetingmsg.model;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public class ZmMeetingChatOptionHelper {

    private static final ZmMeetingChatOptionHelper sInstance = new ZmMeetingChatOptionHelper();

    private final SparseArray<String> mOptions = new SparseArray<>();

    @NonNull
    public static ZmMeetingChatOptionHelper getInstance() {
        return sInstance;
    }

    /** Keeps the meeting's option of this type; null (and nothing kept) without data. */
    @Nullable
    public synchronized String syncConfChatOption(@Nullable byte[] confData, int type) {
        if (confData == null) {
            return null;
        }
        String option = new String(confData, StandardCharsets.UTF_8);
        mOptions.put(type, option);
        return option;
    }

}
