/*
 * Whether the gallery may switch to a view mode (1 normal grid, 2 immersive, 3 spotlight): never
 * from the drive scene; immersive and spotlight only while the host has them on. A screen in
 * multi-window mode keeps the normal grid.
 */
package us.zoom.switchscene.usecase;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.lang.ref.WeakReference;

import us.zoom.switchscene.ui.data.InsideScene;
import us.zoom.switchscene.ui.data.PrincipleScene;

public class ViewPagerPositionUseCase {

    @Nullable
    private WeakReference<FragmentActivity> mActivity;

    public void attach(@NonNull FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public boolean couldSwitchGalleryMode(@NonNull Pair<PrincipleScene, InsideScene> current, int mode) {
        if (current.first == PrincipleScene.DriveScene) {
            return false;
        }
        FragmentActivity activity = mActivity == null ? null : mActivity.get();
        if (mode != 1 && activity != null && activity.isInMultiWindowMode()) {
            return false;
        }
        ZmDefaultConfContext context = ConfInstManager.getInstance().getDefaultConfInst().getConfContext();
        switch (mode) {
            case 2:
                return context.isOn(ZmDefaultConfContext.Flag.IMMERSIVE_MODE);
            case 3:
                return context.isOn(ZmDefaultConfContext.Flag.SPOTLIGHT);
            default:
                return true;
        }
    }
}
