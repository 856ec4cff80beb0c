/*
 * Switch to a principle scene, or (scene null) do what the reason asks.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.switchscene.data.SwitchPrincipleSceneReason;
import us.zoom.switchscene.ui.data.PrincipleScene;

public class SwitchPrincipleSceneIntent implements ISwitchSceneIntent {
    /**
     * UserIntentUseCase always fills this in, e.g. MainScene with AttendeeControl while spotlight
     * is on and the gallery shows. A CompositeSceneIntent can hold one of these as its principle
     * part and drop it through clearPrincipleSceneIntent.
     */
    @Nullable
    public final PrincipleScene scene;
    @NonNull
    public final SwitchPrincipleSceneReason reason;

    public SwitchPrincipleSceneIntent(@Nullable PrincipleScene scene, @NonNull SwitchPrincipleSceneReason reason) {
        this.scene = scene;
        this.reason = reason;
    }

    @NonNull
    @Override
    public String toString() {
        return "SwitchPrincipleSceneIntent{" + "scene=" + scene + ", " + "reason=" + reason + "}";
    }
}
