/*
 * The UI reports it switched to a principle scene.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.data.PrincipleSceneSwitchedReason;
import us.zoom.switchscene.ui.data.PrincipleScene;

/**
 * Paired with a PrincipleSceneSwitchedReason, which is a separate type from the
 * SwitchPrincipleSceneReason of the request SwitchPrincipleSceneIntent; here the scene is
 * required, not nullable.
 */
public class PrincipleSceneSwitchedIntent implements ISwitchSceneIntent {
    @NonNull
    public final PrincipleScene scene;
    @NonNull
    public final PrincipleSceneSwitchedReason reason;

    /**
     * Both fields are final and set only here; equals is not overridden, so intents compare by
     * identity.
     */
    public PrincipleSceneSwitchedIntent(@NonNull PrincipleScene scene, @NonNull PrincipleSceneSwitchedReason reason) {
        this.scene = scene;
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "PrincipleSceneSwitchedIntent{" + "scene=" + scene + ", " + "reason=" + reason + "}";
    }
}
