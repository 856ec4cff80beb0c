/*
 * The UI reports it left a main inside scene, and why.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.ui.data.MainInsideScene;

public class MainInsideSceneLeavedIntent implements ISwitchSceneIntent {
    /** Why a main inside scene was left. */
    public enum Reason {
        OnRealPause
    }

    @NonNull
    public final MainInsideScene scene;
    @NonNull
    public final Reason reason;

    public MainInsideSceneLeavedIntent(@NonNull MainInsideScene scene, @NonNull Reason reason) {
        this.scene = scene;
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "MainInsideSceneLeavedIntent{" + "scene=" + scene + ", " + "reason=" + reason + "}";
    }
}
