/*
 * Downloads a message's files for the chat screen and tells it, through getDownloadedFiles, which
 * of them (message and file index) are ready on the device.
 */
package us.zoom.zmsg.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import us.zoom.zmsg.repository.MMFileDownloadRepository;
import us.zoom.zmsg.view.mm.MessageItem;

/**
 * Whatever the repository reports is published through one LiveData. downloadFile calls setValue,
 * so it has to run on the main thread.
 */
public class MMMessageFileDownloadViewModel extends ViewModel {

    @NonNull
    private final MMFileDownloadRepository repository;
    /**
     * Each value posted here covers a single downloadFile call, and so a single message. It
     * replaces the previous list rather than adding to it.
     */
    private final MutableLiveData<List<Pair<MessageItem, Long>>> downloadedFiles = new MutableLiveData<>();

    public MMMessageFileDownloadViewModel(@NonNull MMFileDownloadRepository repository) {
        this.repository = repository;
    }

    @NonNull
    public LiveData<List<Pair<MessageItem, Long>>> getDownloadedFiles() {
        return downloadedFiles;
    }

    /**
     * Each file index the repository returns is paired with this message. For example, indexes 0
     * and 2 give [(item, 0), (item, 2)]. An empty result posts nothing, so observers keep the
     * previous list.
     */
    public void downloadFile(@NonNull MessageItem messageItem) {
        List<Pair<MessageItem, Long>> ready = new ArrayList<>();
        for (Long fileIndex : repository.downloadFile(messageItem)) {
            ready.add(new Pair<>(messageItem, fileIndex));
        }
        if (!ready.isEmpty()) {
            downloadedFiles.setValue(ready);
        }
    }
}
