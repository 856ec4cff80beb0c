/*
 * The base of the app's plain (non-dialog) fragments. It asks for runtime permissions in the
 * app's form and owns an EventTaskManager, so work posted while the fragment is paused (for
 * example while the user is in the system settings) runs once it is resumed again.
 */
package us.zoom.uicommon.fragment;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import us.zoom.core.event.EventTaskManager;
import us.zoom.core.event.EventUIElement;

public class BaseFragment extends Fragment implements EventUIElement {

    private final EventTaskManager mEventTaskManager = new EventTaskManager(this);

    public EventTaskManager getEventTaskManager() {
        return mEventTaskManager;
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this fragment's context. */
    public int checkSelfPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission);
    }

    @SuppressWarnings("deprecation")
    public void zm_requestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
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
}
