/*
 * Keeps the in-meeting app list the app shows: parseConfAppList reads the list the default
 * instance's app manager holds and keeps it for the list dialog; it fails while the manager holds
 * none.
 */
package com.belrozo.videobox.conference.helper;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.util.ArrayList;
import java.util.List;

public class ConfAppHelper {

    /** App names of the last successful parse. */
    private static List<String> sConfApps = new ArrayList<>();

    /**
     * @param onlyChanged true to skip the parse when the held list is the one parsed last
     * @return false when there is no app manager or it holds no list
     */
    public static boolean parseConfAppList(boolean onlyChanged) {
        CmmConfAppMgr appMgr = ConfInstManager.getInstance().getDefaultConfInst().getConfAppMgr();
        List<String> apps = appMgr == null ? null : appMgr.getConfAppList();
        if (apps == null) {
            return false;
        }
        if (!onlyChanged || !apps.equals(sConfApps)) {
            sConfApps = apps;
        }
        return true;
    }

    @NonNull
    public static List<String> getConfApps() {
        return new ArrayList<>(sConfApps);
    }
}
