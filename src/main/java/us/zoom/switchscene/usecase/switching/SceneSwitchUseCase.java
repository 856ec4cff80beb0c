/*
 * Records the scene the meeting screen switched to: the principle scene the UI confirmed, and the
 * main inside scene shown in the main scene; a principle switch forgets the inside scene of the
 * scene left. It also keeps the principle scene last asked for.
 */
package us.zoom.switchscene.usecase.switching;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.switchscene.data.MainInsideSceneSwitchedReason;
import us.zoom.switchscene.data.PrincipleSceneSwitchedReason;
import us.zoom.switchscene.data.SceneSwitchRecord;
import us.zoom.switchscene.data.SwitchPrincipleSceneReason;
import us.zoom.switchscene.ui.data.MainInsideScene;
import us.zoom.switchscene.ui.data.PrincipleScene;

public class SceneSwitchUseCase implements MainInsideSwitchCallback {

    @Nullable
    private SceneSwitchRecord mRecord;

    /** The principle scene last asked for; null before any request. */
    @Nullable
    private PrincipleScene mRequestedScene;

    @Nullable
    public SceneSwitchRecord getSwitchRecord() {
        return mRecord;
    }

    public void onPrincipleSceneSwitched(@NonNull PrincipleScene scene, @NonNull PrincipleSceneSwitchedReason reason) {
        mRecord = new SceneSwitchRecord(scene, null);
    }

    public void onSwitchPrincipleScene(@NonNull PrincipleScene scene, @NonNull SwitchPrincipleSceneReason reason) {
        mRequestedScene = scene;
    }

    @Override
    public void onMainInsideSceneSwitched(@NonNull MainInsideScene scene, @NonNull MainInsideSceneSwitchedReason reason) {
        mRecord = new SceneSwitchRecord(PrincipleScene.MainScene, scene);
    }
}
