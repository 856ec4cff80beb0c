/*
 * The principle scene shown, and why it was switched to.
 */
package us.zoom.switchscene.ui.state;

import androidx.annotation.NonNull;

import java.util.Objects;

import us.zoom.switchscene.ui.data.PrincipleScene;
import us.zoom.switchscene.data.SwitchPrincipleSceneReason;

public class PrincipleSceneState {

    @NonNull
    public final PrincipleScene scene;

    /** Why this state was set; null when the scene was set without a reason. */
    public SwitchPrincipleSceneReason reason;

    public PrincipleSceneState(@NonNull PrincipleScene scene) {
        this.scene = scene;
    }

    /** Equal to another state of the same scene and reason. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PrincipleSceneState)) {
            return false;
        }
        PrincipleSceneState that = (PrincipleSceneState) o;
        return scene == that.scene && reason == that.reason;
    }

    @Override
    public int hashCode() {
        return Objects.hash(scene, reason);
    }

    @NonNull
    @Override
    public String toString() {
        return "PrincipleSceneState{scene=" + scene + ", reason=" + reason + "}";
    }
}
