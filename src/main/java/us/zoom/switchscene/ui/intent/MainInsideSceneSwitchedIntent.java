/*
 * The UI reports it switched to a main inside scene.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.data.MainInsideSceneSwitchedReason;
import us.zoom.switchscene.ui.data.MainInsideScene;

/**
 * Paired with a MainInsideSceneSwitchedReason, which is a separate type from the
 * SwitchMainInsideSceneReason of the request SwitchMainSceneConfigIntent; here the scene is
 * required, not nullable.
 */
public class MainInsideSceneSwitchedIntent implements ISwitchSceneIntent {
    @NonNull
    public final MainInsideScene scene;
    @NonNull
    public final MainInsideSceneSwitchedReason reason;

    /**
     * Both fields are final and set only here; equals is not overridden, so intents compare by
     * identity.
     */
    public MainInsideSceneSwitchedIntent(@NonNull MainInsideScene scene, @NonNull MainInsideSceneSwitchedReason reason) {
        this.scene = scene;
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "MainInsideSceneSwitchedIntent{" + "scene=" + scene + ", " + "reason=" + reason + "}";
    }
}
