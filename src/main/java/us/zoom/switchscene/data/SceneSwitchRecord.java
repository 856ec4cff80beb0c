/*
 * The scene the meeting screen last switched to: its principle scene and, when known, the inside
 * scene shown in it.
 */
package us.zoom.switchscene.data;

import androidx.annotation.Nullable;

import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.PrincipleScene;

public class SceneSwitchRecord {

    public final PrincipleScene principleScene;
    @Nullable
    public final InsideScene insideScene;

    public SceneSwitchRecord(PrincipleScene principleScene, @Nullable InsideScene insideScene) {
        this.principleScene = principleScene;
        this.insideScene = insideScene;
    }
}
