/*
 * Gives a meeting screen its scene view model: one per activity, made with its use cases and
 * attached to the activity when first made.
 */
package us.zoom.switchscene.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.switchscene.usecase.ShareFocusUseCase;
import us.zoom.switchscene.usecase.UserIntentUseCase;
import us.zoom.switchscene.usecase.ViewPagerIndicatorUseCase;
import us.zoom.switchscene.usecase.ViewPagerPositionUseCase;
import us.zoom.switchscene.usecase.sceneinfo.GallerySceneUseCase;
import us.zoom.switchscene.usecase.sceneinfo.MainInsideSceneUseCase;
import us.zoom.switchscene.usecase.sceneinfo.PrincipleSceneUseCase;
import us.zoom.switchscene.usecase.sceneinfo.SignLanguageSceneUseCase;
import us.zoom.switchscene.usecase.switching.SceneSwitchObserver;
import us.zoom.switchscene.usecase.switching.SceneSwitchUseCase;
import us.zoom.switchscene.viewmodel.SwitchSceneViewModel;

/**
 * Has a single static method and keeps no state of its own.
 */
public class SwitchSceneHelper {

    /**
     * Returns null for a null activity. ViewModelProvider keeps one SwitchSceneViewModel in the
     * activity's view model store, so repeated calls for the same activity return the same object
     * and the factory runs only for the first call.
     */
    @Nullable
    public static SwitchSceneViewModel getViewModel(@Nullable FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        // A one-element array because the anonymous factory may capture only effectively final
        // locals; it records whether this call made the model.
        boolean[] created = {false};
        SwitchSceneViewModel viewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                created[0] = true;
                // The one PrincipleSceneUseCase goes both to the view model and to
                // ViewPagerIndicatorUseCase, so the indicator is computed from the same principle
                // scene data the view model uses.
                PrincipleSceneUseCase principle = new PrincipleSceneUseCase();
                // The same SceneSwitchUseCase instance is passed for two constructor parameters of
                // the view model.
                SceneSwitchUseCase switching = new SceneSwitchUseCase();
                return (T) new SwitchSceneViewModel(principle, new MainInsideSceneUseCase(),
                        new SignLanguageSceneUseCase(), new GallerySceneUseCase(), switching, switching,
                        new ViewPagerIndicatorUseCase(principle), new SceneSwitchObserver(), new ShareFocusUseCase(),
                        new UserIntentUseCase(), new ViewPagerPositionUseCase());
            }
        }).get(SwitchSceneViewModel.class);
        // Attaches only a newly made model, so a model returned from the store is not attached
        // again.
        if (created[0]) {
            viewModel.attachActivity(activity);
        }
        return viewModel;
    }
}
