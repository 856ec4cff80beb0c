/*
 * Java callers' way to the shared store of ConfMultiInstStorageManager.
 */
package com.belrozo.videobox.confapp.meeting.datahelper;

import androidx.annotation.NonNull;

public class ConfMultiInstStorageManagerForJava {

    @NonNull
    public static ConfMultiInstStorageManager.SharedStorage getSharedStorage() {
        return ConfMultiInstStorageManager.instance().getSharedStorage();
    }
}
