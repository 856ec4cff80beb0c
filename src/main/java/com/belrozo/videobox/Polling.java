package com.belrozo.videobox;

import androidx.annotation.NonNull;

/**
 * Read-only view of one poll. It exposes its id, name, overall and personal state, and its
 * questions by index or id, plus vote count and activity checks. getPollingType defaults to 0 for
 * implementations that do not override it.
 */
public interface Polling {
    int getMyPollingState();

    @NonNull
    String getPollingId();

    @NonNull
    String getPollingName();

    int getPollingState();

    default int getPollingType() {
        return 0;
    }

    @NonNull
    Question getQuestionAt(int i);

    @NonNull
    Question getQuestionById(String str);

    int getQuestionCount();

    int getTotalVotedUserCount();

    boolean isActivePoll(long j);

    boolean isAnonymous();

    boolean isFromLibrary();
}
