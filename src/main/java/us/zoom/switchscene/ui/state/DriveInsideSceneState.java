/*
 * The drive inside scene shown.
 */
package us.zoom.switchscene.ui.state;

import androidx.annotation.NonNull;

import java.util.Objects;

import us.zoom.switchscene.ui.data.DriveInsideScene;

/**
 * Has no reason field, unlike the main and gallery states, so equality rests on the scene alone;
 * DriveInsideScene has only DefaultScene, so any two instances are equal.
 */
public class DriveInsideSceneState extends SceneState {

    public DriveInsideSceneState(@NonNull DriveInsideScene scene) {
        super(scene);
    }

    /** Equal to another state of the same scene. */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof DriveInsideSceneState)) {
            return false;
        }
        DriveInsideSceneState that = (DriveInsideSceneState) o;
        return scene == that.scene;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal states always hash alike.
        return Objects.hash(scene);
    }

    @NonNull
    @Override
    public String toString() {
        return "DriveInsideSceneState{scene=" + scene + "}";
    }
}
