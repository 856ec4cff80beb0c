/*
 * Hands the recording features the record manager of the default conference instance.
 */
package com.belrozo.videobox.adapter;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmRecordMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class RecordMgrAdapter {

    @Nullable
    public static CmmRecordMgr getRecordMgr() {
        return ConfInstManager.getInstance().getDefaultConfInstance().getRecordMgr();
    }
}
