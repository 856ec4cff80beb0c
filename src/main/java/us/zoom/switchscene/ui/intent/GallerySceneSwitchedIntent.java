/*
 * The UI reports it switched to a gallery inside scene.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.ui.data.GalleryInsideScene;

/**
 * Unlike SwitchGalleryInsideSceneIntent it has no reason field, only the scene the UI reached;
 * equals is not overridden, so two such intents compare by identity.
 */
public class GallerySceneSwitchedIntent implements ISwitchSceneIntent {
    @NonNull
    public final GalleryInsideScene scene;

    public GallerySceneSwitchedIntent(@NonNull GalleryInsideScene scene) {
        this.scene = scene;
    }

    @NonNull
    @Override
    public String toString() {
        return "GallerySceneSwitchedIntent{" + "scene=" + scene + "}";
    }
}
