/*
 * My contact link (the link my QR code shows) for the screens of one activity: the link and a
 * loading flag as LiveData. registerContactLinkCallback starts listening to the engine's deep-link
 * answers (once) and fetches the link; resetContactLink2 asks for a new one. While a request is
 * out, loading is true; the answer turns it off and publishes the link. A request that can't go
 * out (signed out, offline) turns loading off at once. onCleared stops listening.
 */
package us.zoom.zimmsg.contacts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI;
import us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ContactLinkViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    private final MutableLiveData<String> inviteLink = new MutableLiveData<>();
    private boolean listening;

    private final DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener listener =
            new DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                @Override
                public void onGetContactLinkCallback(String contactLink) {
                    loadingState.setValue(false);
                    inviteLink.setValue(contactLink);
                }

                @Override
                public void onResetContactLinkCallback(String contactLink) {
                    loadingState.setValue(false);
                    inviteLink.setValue(contactLink);
                }
            };

    @NonNull
    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @NonNull
    public LiveData<String> getInviteLink() {
        return inviteLink;
    }

    @Nullable
    private DeepLinkV2Manager getDeepLinkManager() {
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        return messenger == null ? null : messenger.getDeepLinkManager();
    }

    public void registerContactLinkCallback() {
        if (!listening) {
            DeepLinkV2ManagerUI.getInstance().addListener(listener);
            listening = true;
        }
        DeepLinkV2Manager manager = getDeepLinkManager();
        loadingState.setValue(true);
        if (manager == null || !manager.requestContactLink()) {
            loadingState.setValue(false);
        }
    }

    public void resetContactLink2() {
        DeepLinkV2Manager manager = getDeepLinkManager();
        loadingState.setValue(true);
        if (manager == null || !manager.resetContactLink()) {
            loadingState.setValue(false);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        DeepLinkV2ManagerUI.getInstance().removeListener(listener);
    }
}
