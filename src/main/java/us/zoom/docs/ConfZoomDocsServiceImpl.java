/*
 * Provider of IConfZoomDocsService: the bridge's services table registers it at
 * /zoomdocs/ConfZoomDocsService, and ConfZoomDocsServiceFactory makes it.
 */
package us.zoom.docs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;

import java.util.EnumMap;
import java.util.Map;

import us.zoom.docs.jni.ConfDocsMgr;
import us.zoom.docs.ui.pt.ZoomDocsPtFragment;
import us.zoom.module.api.zoomdocs.DocsShareDialogType;
import us.zoom.module.api.zoomdocs.DocsShareViewModelType;
import us.zoom.module.api.zoomdocs.IConfZoomDocsService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.utils.TipUtils;
import us.zoom.videomeetings.R;

/**
 * Every method hands straight on to the single ConfDocsMgr instance or to UI helpers, and the
 * class keeps no fields, so the only docs-share data it holds lives in the per-activity view model
 * below.
 */
public class ConfZoomDocsServiceImpl implements IConfZoomDocsService {

    /**
     * The observable docs-share values of one activity, one per type, made on first ask. A share's start and stop
     * post the doc's id to START and STOP, and whether a share goes on to STATUS_CHANGE.
     */
    public static class DocsShareViewModel extends ViewModel implements ConfDocsMgr.Listener {
        /**
         * Entries are made lazily by get, so the map holds only the types that someone has asked
         * for or that a callback has posted to.
         */
        final Map<DocsShareViewModelType, MutableLiveData<Object>> values = new EnumMap<>(DocsShareViewModelType.class);

        public DocsShareViewModel() {
            // Registration happens at construction and is undone only in onCleared, so each model
            // hears start and stop events for as long as its activity scope keeps it.
            ConfDocsMgr.getInstance().addListener(this);
        }

        /**
         * Synchronized so that two callers asking for the same missing type at once get one shared
         * MutableLiveData rather than two, one of which would be lost from the map.
         */
        synchronized MutableLiveData<Object> get(@NonNull DocsShareViewModelType type) {
            MutableLiveData<Object> value = values.get(type);
            if (value == null) {
                value = new MutableLiveData<>();
                values.put(type, value);
            }
            return value;
        }

        /**
         * postValue can be called from any thread and delivers on the main thread later; if two
         * posts land before delivery, observers see only the last. START receives the doc id
         * before STATUS_CHANGE turns true.
         */
        @Override
        public void onDocsShareStarted(@NonNull String docId) {
            get(DocsShareViewModelType.START).postValue(docId);
            get(DocsShareViewModelType.STATUS_CHANGE).postValue(true);
        }

        @Override
        public void onDocsShareStopped(@NonNull String docId) {
            get(DocsShareViewModelType.STOP).postValue(docId);
            get(DocsShareViewModelType.STATUS_CHANGE).postValue(false);
        }

        /**
         * Pairs with the addListener call in the constructor; without it a cleared model would go
         * on receiving share callbacks.
         */
        @Override
        protected void onCleared() {
            ConfDocsMgr.getInstance().removeListener(this);
        }
    }

    @Override
    public void initConfDocsModule() {
        ConfDocsMgr.getInstance().init();
    }

    @Override
    public boolean isZoomDocsAvailable() {
        return ConfDocsMgr.getInstance().isAvailable();
    }

    @NonNull
    @Override
    public byte[] getCollaborationDocsInfo() {
        return ConfDocsMgr.getInstance().getShareInfo();
    }

    @Nullable
    @Override
    public Fragment getZoomDocsShareFragment() {
        // A new fragment is built on every call, so callers must not expect the same instance
        // twice.
        return new ZoomDocsPtFragment();
    }

    @Override
    public boolean isZoomDocsShareFragment(@Nullable Fragment fragment) {
        return fragment instanceof ZoomDocsPtFragment;
    }

    @Override
    public boolean isOtherSharingDocs() {
        // True only for a share that someone else runs: for example, isSharing true and
        // isSharingByMe false gives true, while a share this user runs gives false.
        return ConfDocsMgr.getInstance().isSharing() && !ConfDocsMgr.getInstance().isSharingByMe();
    }

    @Override
    public boolean isSharingDocs() {
        return ConfDocsMgr.getInstance().isSharing();
    }

    @Override
    public boolean isSharingPresenter() {
        return ConfDocsMgr.getInstance().isSharingByMe();
    }

    /** Opens the docs page over the front screen. */
    @Override
    public void showZoomDocsHomePage() {
        // With no activity in front, nothing opens and the call returns quietly.
        ZMActivity front = ZMActivity.getFrontActivity();
        if (front != null) {
            SimpleActivity.show(front, ZoomDocsPtFragment.class.getName(), null, 0, false);
        }
    }

    @Override
    public void showDocsShareTipDialog(@NonNull FragmentActivity activity, @Nullable DocsShareDialogType type) {
        // The message is the same for every type; only the tag changes, and a null type gives the
        // tag "DocsShareTip_null".
        TipUtils.show(activity.getSupportFragmentManager(), activity.getString(R.string.zm_docs_share_tip),
                "DocsShareTip_" + type);
    }

    @Override
    public void stopDocsShare(boolean notify) {
        ConfDocsMgr.getInstance().stopShare();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T> LiveData<T> getLiveData(@NonNull FragmentActivity activity, @NonNull DocsShareViewModelType type,
                                       @NonNull Class<T> cls) {
        // ViewModelProvider returns the same model for one activity while it lives, so every
        // caller from that activity shares one set of values.
        DocsShareViewModel model = new ViewModelProvider(activity).get(DocsShareViewModel.class);
        // The cast goes through a wildcard because MutableLiveData<Object> cannot be cast straight
        // to LiveData<T>. The caller must choose T to match what is posted: a String for START and
        // STOP, a Boolean for STATUS_CHANGE.
        return (LiveData<T>) (LiveData<?>) model.get(type);
    }
}
