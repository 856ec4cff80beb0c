/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.zoomdocs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public interface IConfZoomDocsService extends IZoomDocsService {
    void initConfDocsModule();

    /** The shared docs' info (ConfAppProtos.CollaborationDocsInfo bytes); empty when nothing is shared. */
    @NonNull
    byte[] getCollaborationDocsInfo();

    @Nullable
    Fragment getZoomDocsShareFragment();

    boolean isZoomDocsShareFragment(@Nullable Fragment fragment);

    boolean isOtherSharingDocs();

    boolean isSharingDocs();

    /** Whether I present the docs being shared. */
    boolean isSharingPresenter();

    void showZoomDocsHomePage();

    void showDocsShareTipDialog(@NonNull FragmentActivity activity, @Nullable DocsShareDialogType type);

    /** Stops my docs share; notify says whether the others are told. */
    void stopDocsShare(boolean notify);

    /** The activity's observable value of the type, of the given class. */
    @Nullable
    <T> LiveData<T> getLiveData(@NonNull FragmentActivity activity, @NonNull DocsShareViewModelType type, @NonNull Class<T> cls);
}
