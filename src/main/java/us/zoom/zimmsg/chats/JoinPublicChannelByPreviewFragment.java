/*
 * Runs the flow for joining a public channel from a preview, for the one group ID passed in the
 * arguments. onViewCreated requests preview info and keeps the request ID; the messenger listener
 * waits for the matching reply and either toasts and closes on result 12 or opens
 * JoinChannelHelper under the key join_from_chat. The fragment result posted under that key starts
 * joinRoom on the public room search data and shows a waiting dialog. The room search listener's
 * onJoinRoom or onForbidJoinRoom then hides the dialog and closes this fragment. Both listeners
 * are added in onCreateView and removed in onDestroyView.
 */
package us.zoom.zimmsg.chats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.fragment.WaitingDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.single.PublicRoomSearchManager;
import us.zoom.zimmsg.view.mm.JoinChannelHelper;
import us.zoom.zmsg.dialog.MessageDialogHelper;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.model.MMZoomXMPPRoom;
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.callback.ZoomPublicRoomSearchUI;
import us.zoom.zmsg.ptapp.jnibean.ZoomPublicRoomSearchData;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class JoinPublicChannelByPreviewFragment extends ZMDialogFragment {

  protected static final String TAG = "MMJoinPublicChannelByPreviewFragment";

  public static final String GROUP_ID_KEY = "groupid";
  /**
   * Request ID returned by fetchPreviewGroupInfo; preview replies carrying any other ID are
   * ignored.
   */
  private String previewReqId = null;

  /**
   * Shows the fragment at once through showNow under TAG, and only when shouldShow allows that
   * tag; the group ID is stored under GROUP_ID_KEY.
   */
  public static void showDialog(FragmentManager fm, String groupId) {
    if (shouldShow(fm, TAG, null)) {
      Bundle args = new Bundle();
      args.putString(GROUP_ID_KEY, groupId);
      JoinPublicChannelByPreviewFragment joinChannelByPreviewFragment =
          new JoinPublicChannelByPreviewFragment();
      joinChannelByPreviewFragment.setArguments(args);
      joinChannelByPreviewFragment.showNow(fm, TAG);
    }
  }

  private ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener publicRoomSearchListener =
      new ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener() {

        // Search results are not used by this screen.
        @Override
        public void onSearchResponse(int requestId, int errorCode, int totalCount) {

        }

        @Override
        public void onJoinRoom(String groupId, int errorCode) {
          JoinPublicChannelByPreviewFragment.this.onJoinRoom(groupId, errorCode);
        }

        @Override
        public void onForbidJoinRoom(String jid, int forbidType) {
          JoinPublicChannelByPreviewFragment.this.onForbidJoinRoom(jid, forbidType);
        }
      };

  /**
   * Always hides the waiting dialog and closes this fragment; only forbid type 1 also shows an
   * information dialog, and only when an activity is attached.
   */
  private void onForbidJoinRoom(String jid, int forbidType) {
    dismissWaitingDialog();
    if (forbidType == 1) {
      Context activity = getActivity();
      int notJoinMessage = R.string.zm_mm_information_barries_dialog_join_channel_115072;
      if (activity != null) {
        MessageDialogHelper.show(activity, activity.getString(notJoinMessage), false);
      }
    }
    dismiss();
  }

  /**
   * Looks up the dialog by the same WaitingDialog tag and fragment manager that showWaitingDialog
   * uses; does nothing when no such dialog is found.
   */
  public void dismissWaitingDialog() {
    FragmentManager fm = getFragmentManager();
    if (fm == null) {
      return;
    }
    Fragment f = fm.findFragmentByTag("WaitingDialog");
    if (f instanceof ZMDialogFragment) {
      ((ZMDialogFragment) f).dismissAllowingStateLoss();
    }
  }

  public void showWaitingDialog() {
    FragmentManager fm = getFragmentManager();
    if (fm == null) {
      return;
    }
    // Uses the manager from getFragmentManager, not the type 2 manager that hosts the join helper.
    WaitingDialog.show(R.string.zm_msg_waiting, true, fm, "WaitingDialog");
  }

  private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {

    @Override
    public void notify_PreviewGroupInfoReceivedImpl(IMProtos.PrevewGroupInfo info) {
      if (info != null
          && StringUtils.isSameString(info.getReqID(), previewReqId)) {
        // Result 12 ends the flow with a toast; any other result moves on to the join helper.
        if (12 == info.getResult()) {
          ToastUtils.show(getResources()
                  .getString(R.string.zm_mm_unable_access_channel_311654),
              Toast.LENGTH_LONG);
          dismiss();
        } else {
          // Without a type 2 fragment manager the reply is dropped and this fragment stays open.
          FragmentManager fm = getFragmentManagerByType(2);
          if (fm == null) {
            return;
          }
          // Opens the join screen for the previewed group; its answer comes back under
          // join_from_chat to the listener set in onCreateView.
          JoinChannelHelper.show(fm,
              info.getGroupID(), info.getGroupName(),
              "join_from_chat", 28);
        }
      }
    }
  };

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.zm_mm_join_public_channel_by_preview,
        container, false);
    // Both listeners are in place before onViewCreated sends the preview request, so its reply has
    // a receiver.
    ZimMsgModule.getInstance().getMessengerUIListenerMgr().addListener(messengerUIListener);
    PublicRoomSearchManager.getInstance().addListener(publicRoomSearchListener);

    FragmentManager fm = getFragmentManagerByType(2);
    if (fm == null) {
      return view;
    }
    // The listener is bound to this fragment as lifecycle owner, so results only reach it while
    // this fragment is alive.
    fm.setFragmentResultListener("join_from_chat", this, new FragmentResultListener() {
      @Override
      public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        if ("join_from_chat".equals(requestKey)) {
          // An empty result closes the flow without joining.
          if (result.isEmpty()) {
            dismiss();
            return;
          }
          ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
          if (zoomMessenger != null) {
            MMZoomXMPPRoom item = (MMZoomXMPPRoom) result.getSerializable("room");
            ZoomPublicRoomSearchData searchData = zoomMessenger.getPublicRoomSearchData();
            // With no search data or no room, the method returns before the listener is cleared,
            // so a later result under the same key is still handled.
            if (searchData == null || item == null) {
              return;
            }

            // When joinRoom returns true, the waiting dialog stays up until onJoinRoom or
            // onForbidJoinRoom dismisses it. When it returns false, the error toast for code 1 is
            // shown and the fragment closes.
            if (searchData.joinRoom(item.getJid())) {
              showWaitingDialog();
            } else {
              showGroupActionError(1, null);
              dismiss();
            }
          }
          // Removing the listener after one handled result keeps a later result under
          // join_from_chat from starting a second join.
          FragmentManager fm = getFragmentManagerByType(2);
          if (fm == null) {
            return;
          }
          fm.clearFragmentResultListener("join_from_chat");
        }
      }
    });

    return view;
  }

  @Override
  public void onDestroyView() {
    // Removes both listeners added in onCreateView before the superclass tears the view down.
    ZimMsgModule.getInstance().getMessengerUIListenerMgr().removeListener(messengerUIListener);
    PublicRoomSearchManager.getInstance().removeListener(publicRoomSearchListener);
    super.onDestroyView();
  }

  /**
   * Reached through the room search listener. It hides the waiting dialog, toasts the error code
   * when the code is not 0, then closes. With a nonzero code and no activity it returns before
   * dismiss.
   */
  public void onJoinRoom(String jid, int errorCode) {
    dismissWaitingDialog();
    if (errorCode != 0) {
      Context context = getActivity();
      if (context == null) {
        return;
      }
      ToastUtils.show(context.getString(R.string.zm_mm_msg_join_group_failed_59554, errorCode), Toast.LENGTH_LONG);
    }
    dismiss();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing or empty group ID, or no messenger, leaves previewReqId null, so no preview
      // reply will match.
      String groupId = bundle.getString(GROUP_ID_KEY, null);
      if (StringUtils.isEmptyOrNull(groupId)) {
        return;
      }
      ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
      if (zoomMessenger == null) {
        return;
      }
      previewReqId = zoomMessenger.fetchPreviewGroupInfo(groupId);
    }
  }

  /**
   * Code 8 shows a fixed too-many-buddies toast. Other codes show the generic failure text with
   * the code, replaced by the max-allowed text for code 40 when the action gives a positive limit.
   * This screen passes code 1 and no action, which gives the generic text with 1.
   */
  private void showGroupActionError(int errorCode, GroupAction result) {
      Context activity = getActivity();
      if (activity == null) {
          return;
      }
      String message;
      if (errorCode == 8) {
          ToastUtils.show(R.string.zm_mm_msg_make_group_failed_too_many_buddies_59554, Toast.LENGTH_LONG);
      } else {
          message = activity.getString(R.string.zm_mm_msg_make_group_failed_59554, errorCode);
          if (errorCode == 40 && result != null && result.getMaxAllowed() > 0) {
              message = activity.getString(R.string.zm_mm_msg_max_allowed_buddies_50731, result.getMaxAllowed());
          }
          ToastUtils.show(message, Toast.LENGTH_LONG);
      }
  }
}
