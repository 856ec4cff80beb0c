/*
 * Decides the view pager indicator from the principle scenes: one dot per page, the shown scene's
 * selected. It shows while there is more than one page, except in the drive scene.
 */
package us.zoom.switchscene.usecase;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.PrincipleScene;
import us.zoom.switchscene.ui.state.ViewPagerIndicatorState;
import us.zoom.switchscene.usecase.sceneinfo.PrincipleSceneUseCase;

public class ViewPagerIndicatorUseCase {

    private final PrincipleSceneUseCase mPrincipleSceneUseCase;

    public ViewPagerIndicatorUseCase(@NonNull PrincipleSceneUseCase principleSceneUseCase) {
        mPrincipleSceneUseCase = principleSceneUseCase;
    }

    @NonNull
    public ViewPagerIndicatorState getIndicatorState(@NonNull PrincipleScene scene) {
        return new ViewPagerIndicatorState(mPrincipleSceneUseCase.getPrincipleSceneCount(true),
                mPrincipleSceneUseCase.getPrincipleScenePosition(scene));
    }

    public boolean couldShowViewPagerIndicator(@NonNull Pair<PrincipleScene, InsideScene> current) {
        return current.first != PrincipleScene.DriveScene && mPrincipleSceneUseCase.getPrincipleSceneCount(true) > 1;
    }

    /** The scene of the page at index indicator; null when there is none. */
    @Nullable
    public PrincipleScene getTargetPrincipleScene(int indicator) {
        mPrincipleSceneUseCase.getPrincipleSceneCount(true);
        return mPrincipleSceneUseCase.getPrincipleSceneByPosition(indicator);
    }
}
