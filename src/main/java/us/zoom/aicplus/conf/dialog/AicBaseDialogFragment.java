/*
 * The base of the AI Companion dialogs: it holds the conference the dialog is about and builds the
 * dialog through createDialog. A subclass that has nothing to show returns createEmptyDialog(),
 * which closes itself as soon as it starts.
 */
package us.zoom.aicplus.conf.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import us.zoom.aicplus.conf.data.AicDialogFragmentType;
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi;
import us.zoom.core.helper.ZmLog;

public abstract class AicBaseDialogFragment extends DialogFragment {

    private static final String TAG = "AicBaseDialogFragment";

    /** The conference the dialog is about; null until the subclass restores it. */
    @Nullable
    protected MeetingComponentApi confInfo;

    /** The empty dialog made by createEmptyDialog, if that is what shows. */
    @Nullable
    private Dialog mEmptyDialog;

    protected abstract AicDialogFragmentType getDialogType();

    protected abstract Dialog createDialog(Bundle savedInstanceState);

    @NonNull
    protected Dialog createEmptyDialog() {
        mEmptyDialog = new Dialog(requireContext());
        return mEmptyDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ZmLog.info(TAG, "create dialog %s", getDialogType());
        return createDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mEmptyDialog != null && getDialog() == mEmptyDialog) {
            dismissAllowingStateLoss();
        }
    }
}
