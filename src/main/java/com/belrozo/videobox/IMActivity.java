/*
 * The home screen (chats, meetings, contacts). Other parts ask it to show a dialog when it is next resumed: the flag
 * is kept until the home resumes, and each dialog is shown once.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class IMActivity extends ZMActivity {

    /** Show the "start call failed, update needed" dialog on the next resume. */
    private static boolean sShowStartCallFailedNeedUpdate;
    /** Show the rate-room dialog on the next resume. */
    private static boolean sShowRateRoomDialog;

    public static void show(@NonNull Context context) {
        Intent intent = new Intent(context, IMActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void showStartCallFailedNeedUpdateOnResume() {
        sShowStartCallFailedNeedUpdate = true;
    }

    public static void showRateRoomDialogOnResume() {
        sShowRateRoomDialog = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
    }
}
