/*
 * The meeting screen's share model: when the screen detaches from sharing, the share features stop
 * showing their UI on it.
 */
package com.belrozo.videobox.conference.viewmodel;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.viewmodel.model.ZmBaseConfModel;
import com.belrozo.videobox.utils.meeting.ShareActivityHelper;

public class ZmConfShareModel extends ZmBaseConfModel implements ZmConfShareHandler {

    public ZmConfShareModel(@NonNull ZmBaseConfViewModel confViewModel) {
        super(confViewModel);
    }

    @Override
    protected String getTag() {
        return "ZmConfShareModel";
    }

    @Override
    public void onDetach() {
        ShareActivityHelper.detachActivity();
    }
}
