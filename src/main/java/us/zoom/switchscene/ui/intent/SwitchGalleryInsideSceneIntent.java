/*
 * Switch to a gallery inside scene.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.data.SwitchGalleryInsideSceneReason;
import us.zoom.switchscene.ui.data.GalleryInsideScene;

/**
 * Scene and reason are both required, unlike SwitchMainSceneConfigIntent and
 * SwitchPrincipleSceneIntent, whose scene may be null. The reason is the type kept in
 * GalleryInsideSceneState.reason, which that state's equality compares.
 */
public class SwitchGalleryInsideSceneIntent implements ISwitchSceneIntent {
    @NonNull
    public final GalleryInsideScene scene;
    @NonNull
    public final SwitchGalleryInsideSceneReason reason;

    public SwitchGalleryInsideSceneIntent(@NonNull GalleryInsideScene scene, @NonNull SwitchGalleryInsideSceneReason reason) {
        this.scene = scene;
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "SwitchGalleryInsideSceneIntent{" + "scene=" + scene + ", " + "reason=" + reason + "}";
    }
}
