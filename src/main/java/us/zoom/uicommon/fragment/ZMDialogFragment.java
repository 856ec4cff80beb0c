/*
 * A BaseDialogFragment whose pages build their content in onGetContentView; onCreateView hands
 * that content to the fragment unless a page overrides onCreateView itself.
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import us.zoom.core.event.EventTaskManager;
import us.zoom.core.event.EventUIElement;

public class ZMDialogFragment extends BaseDialogFragment implements EventUIElement {

    /** Runs queued UI work only while this page is resumed. */
    private final EventTaskManager mEventTaskManager = new EventTaskManager(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return onGetContentView(inflater, container);
    }

    /** The page's content; null gives a page without a view. */
    @Nullable
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mEventTaskManager.setResumed(true);
    }

    @Override
    public void onPause() {
        mEventTaskManager.setResumed(false);
        super.onPause();
    }

    @NonNull
    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return mEventTaskManager;
    }

    /** Hands a result on to whoever opened this page; the pages that return one override it. */
    public void setTabletFragmentResult(@Nullable Bundle result) {
    }

    /**
     * Keeps the dialog window as wide as it was made and as high as its content, at most nine
     * tenths of the screen: once the content reaches that, the window stays at it (so the resize
     * does not start another).
     */
    public void adjustDialogSize(@Nullable Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        View content = getView();
        if (window == null || content == null) {
            return;
        }
        DisplayMetrics dm = content.getResources().getDisplayMetrics();
        int max = (int) (dm.heightPixels * 0.9f);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp.height == WindowManager.LayoutParams.WRAP_CONTENT && content.getHeight() >= max) {
            window.setLayout(lp.width, max);
        }
    }

    public void zm_requestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public int checkSelfPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission);
    }
}
