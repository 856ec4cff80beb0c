/*
 * Refresh the scenes for a reason.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.data.RefreshSceneReason;

/**
 * Holds only a RefreshSceneReason and no target scene; its one field is final, and intents compare
 * by identity.
 */
public class RefreshSceneIntent implements ISwitchSceneIntent {
    @NonNull
    public final RefreshSceneReason reason;

    public RefreshSceneIntent(@NonNull RefreshSceneReason reason) {
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "RefreshSceneIntent{" + "reason=" + reason + "}";
    }
}
