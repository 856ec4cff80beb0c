/*
 * Supplies CheckAddExtUserViewModel to ViewModelProvider through its no-argument constructor. The
 * requested class is ignored, and the result is cast unchecked to T.
 */
package us.zoom.zimmsg.contacts;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CheckAddExtUserViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new CheckAddExtUserViewModel();
    }
}
