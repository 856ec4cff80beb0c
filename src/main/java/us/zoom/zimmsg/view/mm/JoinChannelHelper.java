/*
 * Asks the user to join a channel. The answer is posted as a fragment result under the request
 * key, in the manager the question was shown in: the channel (MMZoomXMPPRoom) under "room" when
 * the user joins, an empty result when they don't.
 */
package us.zoom.zimmsg.view.mm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.MMZoomXMPPRoom;

public class JoinChannelHelper extends ZMDialogFragment {

    public static final String TAG = "JoinChannelHelper";
    public static final String RESULT_ROOM = "room";
    private static final String ARG_GROUP_ID = "groupId";
    private static final String ARG_GROUP_NAME = "groupName";
    private static final String ARG_REQUEST_KEY = "requestKey";
    /** Where the join was asked from (28 is a chat); kept for the screen's records. */
    private static final String ARG_SOURCE = "source";

    public static void show(@NonNull FragmentManager fm, @NonNull String groupId, @Nullable String groupName,
            @NonNull String requestKey, int source) {
        if (!shouldShow(fm, TAG, null)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(ARG_GROUP_ID, groupId);
        args.putString(ARG_GROUP_NAME, groupName);
        args.putString(ARG_REQUEST_KEY, requestKey);
        args.putInt(ARG_SOURCE, source);
        JoinChannelHelper helper = new JoinChannelHelper();
        helper.setArguments(args);
        helper.show(fm, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String groupName = args.getString(ARG_GROUP_NAME);
        return new ZMAlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.zm_mm_lbl_join_channel_title, groupName))
                .setPositiveButton(R.string.zm_mm_btn_join, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putSerializable(RESULT_ROOM, new MMZoomXMPPRoom(args.getString(ARG_GROUP_ID, ""), groupName));
                    answer(result);
                })
                .setNegativeButton(R.string.zm_btn_cancel, (dialog, which) -> answer(new Bundle()))
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        answer(new Bundle());
    }

    private void answer(@NonNull Bundle result) {
        if (isAdded()) {
            getParentFragmentManager().setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY, ""), result);
        }
    }
}
