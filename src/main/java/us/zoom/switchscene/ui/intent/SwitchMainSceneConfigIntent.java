/*
 * Switch to a main inside scene, or (scene null) do what the reason asks.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.switchscene.data.SwitchMainInsideSceneReason;
import us.zoom.switchscene.ui.data.MainInsideScene;

public class SwitchMainSceneConfigIntent implements ISwitchSceneIntent {
    /**
     * When null the intent names no target scene, and only the reason, such as Refresh or Recover,
     * says what is asked. The reason type is the one kept in MainInsideSceneState.reason, so the
     * same scene with another reason makes an unequal state.
     */
    @Nullable
    public final MainInsideScene scene;
    @NonNull
    public final SwitchMainInsideSceneReason reason;

    public SwitchMainSceneConfigIntent(@Nullable MainInsideScene scene, @NonNull SwitchMainInsideSceneReason reason) {
        this.scene = scene;
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "SwitchMainSceneConfigIntent{" + "scene=" + scene + ", " + "reason=" + reason + "}";
    }
}
