/*
 * Role and device questions for the meeting UI: whether this user hosts, co-hosts or moderates the
 * breakout rooms (from the default instance's user list), rotation in degrees, and debug switches
 * (a developer's boolean preferences named "debug_switch_" + name).
 */
package com.belrozo.videobox.utils;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

public class ConfRoleUtils {

    public static boolean isHostCoHostBOModerator() {
        CmmUser myself = ConfInstManager.getInstance().getDefaultUserList().getMyself();
        return myself != null && (myself.isHost() || myself.isCoHost() || myself.isBOModerator());
    }

    /** Degrees of a Surface.ROTATION_* index; 0 for anything else. */
    public static int rotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static boolean isDebugSwitchOn(@Nullable Context context, String name) {
        return context != null && context.getSharedPreferences("debug_switches", Context.MODE_PRIVATE)
                .getBoolean("debug_switch_" + name, false);
    }

    /** Whether I am the meeting's host. */
    public static boolean isHost() {
        CmmUser myself = ConfInstManager.getInstance().getDefaultUserList().getMyself();
        return myself != null && myself.isHost();
    }
}
