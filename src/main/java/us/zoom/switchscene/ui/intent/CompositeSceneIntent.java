/*
 * A principle-scene switch and an inside-scene intent sent together; the principle part is
 * handled first. Either part may be missing.
 */
package us.zoom.switchscene.ui.intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CompositeSceneIntent implements ISwitchSceneIntent {
    @Nullable
    private SwitchPrincipleSceneIntent mPrincipleSceneIntent;
    @Nullable
    private final ISwitchSceneIntent mInsideSceneIntent;

    public CompositeSceneIntent(@Nullable SwitchPrincipleSceneIntent principleSceneIntent,
            @Nullable ISwitchSceneIntent insideSceneIntent) {
        mPrincipleSceneIntent = principleSceneIntent;
        mInsideSceneIntent = insideSceneIntent;
    }

    @Nullable
    public SwitchPrincipleSceneIntent getPrincipleSceneIntent() {
        return mPrincipleSceneIntent;
    }

    /** Drops the principle part (it asks for the scene already shown). */
    public void clearPrincipleSceneIntent() {
        mPrincipleSceneIntent = null;
    }

    @Nullable
    public ISwitchSceneIntent getInsideSceneIntent() {
        return mInsideSceneIntent;
    }

    @NonNull
    @Override
    public String toString() {
        return "CompositeSceneIntent{principle=" + mPrincipleSceneIntent + ", inside=" + mInsideSceneIntent + "}";
    }
}
