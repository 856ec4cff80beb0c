/*
 * Tells the setting pages of one activity that a setting changed: a picker shown as a tablet dialog
 * signals it after writing its store, and the page that shows the summaries observes it and reads the
 * stores again.
 */
package us.zoom.zimmsg.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ZmSettingsViewModel extends ViewModel {

    private final MutableLiveData<Boolean> mSettingsChanged = new MutableLiveData<>();

    @NonNull
    public LiveData<Boolean> getSettingsChanged() {
        return mSettingsChanged;
    }

    public void notifySettingsChanged() {
        mSettingsChanged.setValue(true);
    }
}
