/*
 * Decodes a contact deep link through the messenger's deep-link manager and publishes a loading
 * flag and the decoded ContactInfoResult as LiveData for the UI to observe. The constructor
 * registers a listener with the DeepLinkV2ManagerUI singleton, and onCleared removes it.
 * decodeContactLink2 sets loading to true and starts the decode. The listener's callback then sets
 * loading to false before publishing the result, so an observer of the result already sees loading
 * switched off.
 */
package us.zoom.zimmsg.contacts;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI;
import us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public final class ContactLinkViewModel2 extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<IMProtos.ContactInfoResult> contactInfoResult = new MutableLiveData<>();

    /**
     * Both updates use LiveData.setValue, which must run on the main thread, so this callback has
     * to be delivered there.
     */
    private final DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener deepLinkListener = new DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
        @Override
        public void onDecodeContactLinkCallback(IMProtos.ContactInfoResult contactInfoResult) {
            super.onDecodeContactLinkCallback(contactInfoResult);
            loading.setValue(false);
            ContactLinkViewModel2.this.contactInfoResult.setValue(contactInfoResult);
        }
    };

    /**
     * The singleton holds this listener until onCleared removes it; without that removal it would
     * keep updating a cleared ViewModel.
     */
    public ContactLinkViewModel2() {
        DeepLinkV2ManagerUI.getInstance().addListener(deepLinkListener);
    }

    @Nullable
    private DeepLinkV2Manager getDeepLinkManager2() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }
        return zoomMessenger.getDeepLinkManager();
    }

    @Nullable
    private ZoomMessenger getZoomMessenger2() {
        return ZimMsgModule.getInstance().getZoomMessenger();
    }

    public LiveData<IMProtos.ContactInfoResult> getContactInfoResult() {
        return contactInfoResult;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Reports false when no messenger exists, otherwise the messenger's own connection check.
     */
    public boolean isConnected() {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        return zoomMessenger.isConnectionGood();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        DeepLinkV2ManagerUI.getInstance().removeListener(deepLinkListener);
    }

    public void decodeContactLink2(String link) {
        // With no manager this returns before loading is set, so observers never see a loading
        // state that no callback would clear.
        if (getDeepLinkManager2() == null) {return;}
        loading.setValue(true);
        getDeepLinkManager2().decodeContactLink(link);
    }

    public boolean isContactLink2(String link) {
        // A missing messenger or deep-link manager means no link is recognised.
        if (getDeepLinkManager2() == null) {return false;}
        boolean isContactLink = getDeepLinkManager2().isContactLink(link);
        return isContactLink;
    }
}
