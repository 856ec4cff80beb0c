/*
 * Tells the user that a contact they asked to be alerted about is available now: a dialog on the
 * front screen, with the notification sound when asked for.
 */
package us.zoom.zimmsg.utils;

import android.media.Ringtone;
import android.media.RingtoneManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class AlertWhenAvailableHelper {

    private static final AlertWhenAvailableHelper sInstance = new AlertWhenAvailableHelper();

    @NonNull
    public static AlertWhenAvailableHelper getInstance() {
        return sInstance;
    }

    /** name and jid of the contact, path of their picture, time they became available. */
    public void showAlertWhenAvailable(@NonNull ZMActivity activity, @Nullable String name, @Nullable String path,
                                       long time, boolean playSoundAndVibrate, @Nullable String jid) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(R.string.zm_alert_available_title)
                .setMessage(activity.getString(R.string.zm_alert_available_message, name == null ? jid : name))
                .setPositiveButton(R.string.zm_btn_ok, null).show();
        if (playSoundAndVibrate) {
            Ringtone tone = RingtoneManager.getRingtone(activity,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (tone != null) {
                tone.play();
            }
        }
    }
}
