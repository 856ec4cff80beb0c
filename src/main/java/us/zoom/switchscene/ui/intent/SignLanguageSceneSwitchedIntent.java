/*
 * The UI reports it switched to a sign-language inside scene.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;

import us.zoom.switchscene.ui.data.SignLanguageInsideScene;

/**
 * Like GallerySceneSwitchedIntent it has no reason; SignLanguageInsideScene has only DefaultScene,
 * so every such intent carries that scene.
 */
public class SignLanguageSceneSwitchedIntent implements ISwitchSceneIntent {
    @NonNull
    public final SignLanguageInsideScene scene;

    public SignLanguageSceneSwitchedIntent(@NonNull SignLanguageInsideScene scene) {
        this.scene = scene;
    }

    @NonNull
    @Override
    public String toString() {
        return "SignLanguageSceneSwitchedIntent{" + "scene=" + scene + "}";
    }
}
