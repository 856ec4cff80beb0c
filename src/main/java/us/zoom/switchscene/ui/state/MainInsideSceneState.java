/*
 * The main inside scene shown, and why it was switched to.
 */
package us.zoom.switchscene.ui.state;

import androidx.annotation.NonNull;

import java.util.Objects;

import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.data.SwitchMainInsideSceneReason;

public class MainInsideSceneState extends SceneState {

    /** Why this state was set; null when the scene was set without a reason. */
    public SwitchMainInsideSceneReason reason;

    public MainInsideSceneState(@NonNull MainInsideScene scene) {
        super(scene);
    }

    /** Equal to another state of the same scene and reason. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MainInsideSceneState)) {
            return false;
        }
        MainInsideSceneState that = (MainInsideSceneState) o;
        return scene == that.scene && reason == that.reason;
    }

    @Override
    public int hashCode() {
        return Objects.hash(scene, reason);
    }

    @NonNull
    @Override
    public String toString() {
        return "MainInsideSceneState{scene=" + scene + ", reason=" + reason + "}";
    }
}
