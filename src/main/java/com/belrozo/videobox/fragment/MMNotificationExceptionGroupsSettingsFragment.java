/*
 * The chat groups that notify in their own way (set on their group notification page), kept as a
 * comma-separated list under "mm_notification_exception_groups".
 */
package com.belrozo.videobox.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class MMNotificationExceptionGroupsSettingsFragment extends SettingTextFragment {

    /**
     * One key shared by addExceptionGroup (writer) and getContent (reader).
     */
    private static final String KEY = "mm_notification_exception_groups";

    static void addExceptionGroup(@NonNull String sessionId) {
        // The LinkedHashSet keeps first-seen order and drops duplicates. For example, "a,b" plus
        // "c" becomes "a,b,c", and "a,b" plus "a" stays "a,b".
        Set<String> groups = new LinkedHashSet<>(Arrays.asList(PreferenceUtil.readStringValue(KEY, "").split(",")));
        // Splitting an empty preference yields [""], and ",," in the middle yields empty parts.
        // The set collapses these into one "", which is removed here so the saved text gains no
        // stray commas.
        groups.remove("");
        groups.add(sessionId);
        PreferenceUtil.saveStringValue(KEY, String.join(",", groups));
    }

    @Override
    protected int getTitleRes() {
        return R.string.zm_lbl_exception_groups;
    }

    @NonNull
    @Override
    protected CharSequence getContent(@NonNull Context context) {
        String groups = PreferenceUtil.readStringValue(KEY, "");
        // Shows one session id per line, or a placeholder text when the list is empty.
        return groups.isEmpty() ? context.getString(R.string.zm_lbl_no_exception_groups) : groups.replace(",", "\n");
    }
}
