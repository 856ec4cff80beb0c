/*
 * The remote-control state of a meeting screen (one per screen): whether it is ready for the share
 * about to start, so that a participant can be given control of it.
 */
package us.zoom.meeting.remotecontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.meeting.remotecontrol.intent.RemoteControlIntent;

public class RemoteControlViewModel extends ViewModel {

    private final MutableLiveData<Boolean> mSharePrepared = new MutableLiveData<>(false);

    /** The screen's view model; null for a screen that is not a FragmentActivity. */
    @Nullable
    public static RemoteControlViewModel obtain(@Nullable Object activity) {
        return activity instanceof FragmentActivity
                ? new ViewModelProvider((FragmentActivity) activity).get(RemoteControlViewModel.class) : null;
    }

    public void dispatch(@NonNull RemoteControlIntent intent) {
        if (intent == RemoteControlIntent.PrepareShare) {
            mSharePrepared.setValue(true);
        }
    }

}
