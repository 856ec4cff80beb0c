/*
 * The base of the meeting screen's models: each belongs to the screen's conference view model and
 * may handle the engine's UI commands; by default it handles none.
 */
package com.belrozo.videobox.conference.viewmodel.model;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfUICmd;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

public abstract class ZmBaseConfModel {

    @NonNull
    protected final ZmBaseConfViewModel mConfViewModel;

    protected ZmBaseConfModel(@NonNull ZmBaseConfViewModel confViewModel) {
        mConfViewModel = confViewModel;
    }

    protected abstract String getTag();

    /** True when this model handled the command. */
    public <T> boolean handleUICommand(ZmConfUICmd<T> cmd, T data) {
        return false;
    }
}
