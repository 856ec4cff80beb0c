/*
 * The meeting facts the scene use cases decide from, read from the default conference instance:
 * its settings (sign language, drive mode, spotlight, practice session, proctoring, immersive
 * view, webinar), its participants and whether a host is among them.
 */
package us.zoom.switchscene.usecase.sceneinfo;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

final class SceneRules {

    private SceneRules() {
    }

    static boolean isOn(ZmDefaultConfContext.Flag flag) {
        return ConfInstManager.getInstance().getDefaultConfInst().getConfContext().isOn(flag);
    }

    static boolean isWebinar() {
        return ConfInstManager.getInstance().getDefaultConfContext().isWebinar();
    }

    static int getUserCount() {
        return ConfInstManager.getInstance().getDefaultUserList().getUserCount();
    }

    static boolean isHostPresent() {
        for (CmmUser user : ConfInstManager.getInstance().getDefaultUserList().getAllUsers()) {
            if (user.isHost()) {
                return true;
            }
        }
        return false;
    }
}
