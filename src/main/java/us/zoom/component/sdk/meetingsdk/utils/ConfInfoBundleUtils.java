/*
 * Puts a meeting SDK conference handle into a Bundle and gets it back: the handle is kept as its
 * conference instance type.
 */
package us.zoom.component.sdk.meetingsdk.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;

public class ConfInfoBundleUtils {

    public static void putConfInfo(@NonNull Bundle bundle, @NonNull String key, @NonNull MeetingComponentApi confInfo) {
        bundle.putInt(key, confInfo.getConfInstType());
    }

    /** Null when the bundle holds no handle under key. */
    @Nullable
    public static MeetingComponentApi getConfInfo(@NonNull Bundle bundle, @NonNull String key) {
        return bundle.containsKey(key) ? new MeetingComponentApi(bundle.getInt(key)) : null;
    }
}
