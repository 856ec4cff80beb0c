/*
 * Counts down to the end of the DND window once a minute. Each tick refreshes the remaining-time
 * LiveData, and finishing switches DND off through disableDnd.
 */
package com.belrozo.videobox.viewmodel;

import android.os.CountDownTimer;

class DndTimer extends CountDownTimer {

    private final PresenceViewModel viewModel;

    DndTimer(PresenceViewModel viewModel, final long millsInFuture, final long countDownInterval) {
        super(millsInFuture, countDownInterval);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        viewModel.refreshDndRemaining();
    }

    @Override
    public void onFinish() {
        viewModel.disableDnd();
    }
}
