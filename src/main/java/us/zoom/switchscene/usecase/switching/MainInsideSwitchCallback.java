/*
 * Told when the UI has switched to a main inside scene that is still valid.
 */
package us.zoom.switchscene.usecase.switching;

import androidx.annotation.NonNull;

import us.zoom.switchscene.data.MainInsideSceneSwitchedReason;
import us.zoom.switchscene.ui.data.MainInsideScene;

public interface MainInsideSwitchCallback {

    void onMainInsideSceneSwitched(@NonNull MainInsideScene scene, @NonNull MainInsideSceneSwitchedReason reason);
}
