/*
 * The gallery inside scene shown, and why it was switched to.
 */
package us.zoom.switchscene.ui.state;

import androidx.annotation.NonNull;

import java.util.Objects;

import us.zoom.switchscene.ui.data.GalleryInsideScene;
import us.zoom.switchscene.data.SwitchGalleryInsideSceneReason;

public class GalleryInsideSceneState extends SceneState {

    /** Why this state was set; null when the scene was set without a reason. */
    public SwitchGalleryInsideSceneReason reason;

    public GalleryInsideSceneState(@NonNull GalleryInsideScene scene) {
        super(scene);
    }

    /** Equal to another state of the same scene and reason. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GalleryInsideSceneState)) {
            return false;
        }
        GalleryInsideSceneState that = (GalleryInsideSceneState) o;
        return scene == that.scene && reason == that.reason;
    }

    @Override
    public int hashCode() {
        return Objects.hash(scene, reason);
    }

    @NonNull
    @Override
    public String toString() {
        return "GalleryInsideSceneState{scene=" + scene + ", reason=" + reason + "}";
    }
}
