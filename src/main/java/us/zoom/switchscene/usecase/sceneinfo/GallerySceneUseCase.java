/*
 * Decides what the gallery shows: the immersive template while the host has one on, else the
 * normal video grid.
 */
package us.zoom.switchscene.usecase.sceneinfo;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;

import us.zoom.switchscene.ui.data.GalleryInsideScene;

public class GallerySceneUseCase {

    public boolean isGalleryInsideSceneValid(@NonNull GalleryInsideScene scene) {
        return scene == GalleryInsideScene.NormalScene || SceneRules.isOn(ZmDefaultConfContext.Flag.IMMERSIVE_MODE);
    }

    @NonNull
    public GalleryInsideScene getProperGalleryInsideScene() {
        return isGalleryInsideSceneValid(GalleryInsideScene.ImmersiveScene)
                ? GalleryInsideScene.ImmersiveScene : GalleryInsideScene.NormalScene;
    }
}
