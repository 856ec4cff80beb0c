/*
 * Counts down an active snooze once a minute. Each tick republishes the remaining snooze time to
 * the view model, and finishing clears the snooze through snooze(0).
 */
package com.belrozo.videobox.viewmodel;

import android.os.CountDownTimer;

class SnoozeTimer extends CountDownTimer {

    private final PresenceViewModel viewModel;

    SnoozeTimer(PresenceViewModel viewModel, final long millsInFuture, final long countDownInterval) {
        super(millsInFuture, countDownInterval);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(long l) {
        viewModel.snoozeLeft.setValue(viewModel.getSnoozeRemaining());
    }

    @Override
    public void onFinish() {
        viewModel.snooze(0);
    }
}
