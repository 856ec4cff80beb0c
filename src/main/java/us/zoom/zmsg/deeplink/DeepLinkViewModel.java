/*
 * Opens the chat page a deep link in a message points to. The page id names a chat (a group or a
 * person) the engine knows; the screen observes getOpenSession and opens that chat, or shows the
 * error getError holds when the link points nowhere the user can go.
 */
package us.zoom.zmsg.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class DeepLinkViewModel extends ViewModel {

    @NonNull
    private final MessageApp app;
    private final MutableLiveData<String> openSession = new MutableLiveData<>();
    /** A string resource telling why the link can't be opened. */
    private final MutableLiveData<Integer> error = new MutableLiveData<>();

    public DeepLinkViewModel(@NonNull MessageApp app) {
        this.app = app;
    }

    @NonNull
    public LiveData<String> getOpenSession() {
        return openSession;
    }

    @NonNull
    public LiveData<Integer> getError() {
        return error;
    }

    public void openDeepLink(@Nullable String pageId) {
        ZoomMessenger messenger = app.getZoomMessenger();
        if (messenger == null || pageId == null) {
            error.setValue(messenger == null ? R.string.zm_mm_msg_network_unavailable : R.string.zm_mm_msg_deep_link_unavailable);
            return;
        }
        boolean known = messenger.getSessionById(pageId) != null
                || (messenger.getGroupById(pageId) != null && messenger.getGroupById(pageId).amIInGroup())
                || messenger.getBuddyWithJID(pageId) != null;
        if (known) {
            openSession.setValue(pageId);
        } else {
            error.setValue(R.string.zm_mm_msg_deep_link_unavailable);
        }
    }
}
