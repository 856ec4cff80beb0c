/*
 * The Q&A of a view-only meeting: the questions and answers, without asking.
 */
package com.belrozo.videobox.fragment.meeting.qa;

import androidx.annotation.NonNull;

import us.zoom.uicommon.activity.ZMActivity;

public class QAViewOnlyFragment extends QAFragment {

    public static final String TAG = "QAViewOnlyFragment";

    public static void show(@NonNull ZMActivity activity) {
        new QAViewOnlyFragment().show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    protected boolean canAsk() {
        return false;
    }
}
