/*
 * Makes the chat screen's file download view model over the given repository.
 */
package us.zoom.zmsg.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.zmsg.repository.MMFileDownloadRepository;
import us.zoom.zmsg.viewmodel.MMMessageFileDownloadViewModel;

/**
 * A ViewModelProvider factory that gives every view model it makes the one repository passed to
 * its constructor.
 */
public class MMMessageFileDownloadViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final MMFileDownloadRepository repository;

    public MMMessageFileDownloadViewModelFactory(@NonNull MMFileDownloadRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted, and the result is cast unchecked to T, so callers are
        // expected to request MMMessageFileDownloadViewModel.
        return (T) new MMMessageFileDownloadViewModel(repository);
    }
}
