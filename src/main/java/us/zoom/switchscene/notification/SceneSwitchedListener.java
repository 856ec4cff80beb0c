/*
 * Told about the meeting screen's scene: each new (principle, inside) pair, and optionally the
 * principle scene about to be shown and status changes of a main inside scene's UI.
 */
package us.zoom.switchscene.notification;

import androidx.annotation.NonNull;

import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.ui.data.MainInsideSceneUiStatusChangedReason;
import us.zoom.switchscene.ui.data.PrincipleScene;

public interface SceneSwitchedListener {

    void onSceneSwitched(@NonNull PrincipleScene principleScene, @NonNull InsideScene insideScene);

    default void onPrincipleSceneChanging(@NonNull PrincipleScene target) {
    }

    default void onMainInsideSceneUiStatusChanged(@NonNull MainInsideScene scene,
            @NonNull MainInsideSceneUiStatusChangedReason reason) {
    }
}
