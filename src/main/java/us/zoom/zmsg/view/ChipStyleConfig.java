/*
 * How the chips of picked people look: filled (white text on blue, no border) when the account
 * has the filled style on, else bordered.
 */
package us.zoom.zmsg.view;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ChipStyleConfig {

    /** Account setting option (ZoomMessenger.isSettingsEnabled) of the filled chip style. */
    public static final int SETTING_FILLED_CHIPS = 43;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public boolean isFilledStyle(@NonNull MessageApp app) {
            ZoomMessenger messenger = app.getZoomMessenger();
            return messenger != null && messenger.isSettingsEnabled(SETTING_FILLED_CHIPS);
        }
    }
}
