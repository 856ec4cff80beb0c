/*
 * Stands in for the native meeting tracker: it remembers each share interaction the app reports
 * (the serialized MeetingInteractInfo and whether multi-share was on), oldest first.
 */
package com.belrozo.videobox.conference.jni.confinst;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class MeetingTracker {

    private final List<Pair<byte[], Boolean>> mShareInteractions = new ArrayList<>();

    public synchronized void trackingMeetingShareInteract(byte[] meetingInteractInfo, boolean isMultiShare) {
        mShareInteractions.add(new Pair<>(meetingInteractInfo, isMultiShare));
    }

    public synchronized List<Pair<byte[], Boolean>> getShareInteractions() {
        return new ArrayList<>(mShareInteractions);
    }
}
