/*
 * The state of an inside scene stream: the inside scene shown.
 */
package us.zoom.switchscene.ui.state;

import androidx.annotation.NonNull;

import us.zoom.switchscene.ui.data.InsideScene;

public abstract class SceneState {

    @NonNull
    public final InsideScene scene;

    protected SceneState(@NonNull InsideScene scene) {
        this.scene = scene;
    }
}
