/*
 * Shows a placeholder screen for one session described by the arguments: a title, a hint, and
 * positive and negative buttons whose texts and actions all come from a FakeSessionViewModel.
 * onCreateView reads chatName, sessionId, accountName and fake_session_type, picks the view model
 * by that type and wires the clicks. Only the external consent type gets an activity-scoped view
 * model and a messenger listener, which closes the screen when its group is removed or acted on.
 * That listener is registered in onCreateView and removed in onDestroyView, and it matches events
 * through the shared sessionId field. On tablets the title bar shows a close button in landscape
 * and a back button otherwise.
 */
package us.zoom.zimmsg.chats;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.ptapp.IMProtos;

import kotlin.Unit;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zimmsg.module.ZimMsgOptions;
import us.zoom.zimmsg.navigation.NavigationContextFactory;
import us.zoom.zimmsg.viewmodel.FakeSessionViewModel;
import us.zoom.zimmsg.viewmodel.IMFakeSessionActionModelExternalConsentImpl;
import us.zoom.zimmsg.viewmodel.FakeSessionViewModelDefault;
import us.zoom.zmsg.MessageCallback;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.msgapp.model.ChatOption;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener;
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener;

public class FakeSessionFragment extends ZMDialogFragment implements MessageCallback, View.OnClickListener {
  private static final String TAG = "IMFakeSessionFragment";

  private ZMIOSStyleTitlebarLayout titleBarLayout = null;
  private ImageButton backButton = null;
  private Button closeButton = null;
  private ZMDynTextSizeTextView titleView;
  private String sessionId = null;
  /**
   * The callbacks compare group IDs with the sessionId field, so this listener only works once
   * onCreateView has set that field; both callbacks close the screen through
   * dismissAllowingStateLoss.
   */
  private IZoomMessengerUIListener createMessengerUIListener() {
    return new SimpleZoomMessengerUIListener() {
      @Override
      public void On_RemovedPendingContact(int accoutStatus, IMProtos.GroupPendingContactCallBackInfo infoList,
              String myInfo) {
        // A null infoList, or a pending contact removed from another group, leaves the screen
        // open.
        if (infoList != null && StringUtils.isSameString(infoList.getGroupID(), sessionId)) {
            dismissAllowingStateLoss();
        }
      }

      @Override
      public void onGroupAction(int groupAction, GroupAction gAction, String optionPerson,
              MessageApp messengerInst) {
        // Only action type 3 on this same group closes the screen; a null action or any other
        // group is ignored.
        if (gAction != null && gAction.getActionType() == 3 && StringUtils.isSameString(gAction.getGroupId(), sessionId)) {
            dismissAllowingStateLoss();
        }
      }
    };
  }
  /**
   * Stays null unless the external consent type was chosen, which tells onDestroyView whether
   * anything needs unregistering.
   */
  private IZoomMessengerUIListener messengerUIListener = null;
  /**
   * On tablets the fragment is dismissed as a dialog; on phones the host activity is finished
   * instead, so every close path in this class ends the activity there. On a phone with no
   * activity attached, nothing happens.
   */
  @Override
  public void dismissAllowingStateLoss() {
    if (ZmDeviceUtils.isTabletNew()) {
      super.dismissAllowingStateLoss();
    } else {
      if (getActivity() != null) {
        getActivity().finish();
      }
    }
  }

  /**
   * Set in onCreateView only when arguments exist; every use checks for null, so without arguments
   * no button does anything.
   */
  FakeSessionViewModel viewModel;

  @Override
  public void onClick(View v) {
    // Both view model actions receive a callback that closes the screen, so the view model decides
    // when, after its own work, the screen goes away.
    if (v.getId() == R.id.zm_fake_channel_positive_btn_layout) {
      if (viewModel != null) {
        // The positive action also gets the view lifecycle owner, the activity and the fragment
        // manager of type 1, which it can use before calling back.
        viewModel.onPositiveClick(getMessengerInst(), getNavContext(), requireContext(),
                getViewLifecycleOwner(), requireActivity(), getFragmentManagerByType(1),
          () -> {
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
          });
      }
    } else if (v.getId() == R.id.zm_fake_channel_negative_btn_layout) {
      if (viewModel != null) {
        viewModel.onNegativeClick(getMessengerInst(), () -> {
          dismissAllowingStateLoss();
          return Unit.INSTANCE;
        });
      }
    } else if (v.getId() == R.id.imageBack || v.getId() == R.id.btnClose) {
      dismissAllowingStateLoss();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = LayoutInflater.from(getContext())
            .inflate(R.layout.zm_fake_channel, container, false);
    // The title bar is inflated into its stub before the title, back and close views are looked
    // up, because those views come from the stubbed layout; with no stub they stay null and the
    // later checks skip them.
    ViewStub viewStub = view.findViewById(R.id.zm_fake_session_titlebar);
    if (viewStub != null) {
      viewStub.setLayoutResource(R.layout.zm_fake_session_titlebar);
      viewStub.inflate();
    }
    titleView = view.findViewById(R.id.txtTitle);
    titleBarLayout = view.findViewById(R.id.panelTitleBar);
    backButton = view.findViewById(R.id.imageBack);
    closeButton = view.findViewById(R.id.btnClose);

    Bundle arguments = getArguments();
    if (arguments != null) {
      String chatName = arguments.getString("chatName");
      String sessionId = arguments.getString("sessionId");
      String accountName = arguments.getString("accountName");
      String fakeSessionType = arguments.getString("fake_session_type");
      // Copied into the field so the listener callbacks can match group IDs; the local of the same
      // name shadows the field above.
      this.sessionId = sessionId;
      if (titleView != null) {
        titleView.setText(chatName);
      }
      // The external consent view model comes from the activity's ViewModelProvider, so it
      // outlives this view and is shared with anything else in that activity asking for the class;
      // init runs on every view creation. Any other or missing type gets a
      // FakeSessionViewModelDefault built here.
      if (StringUtils.isSameString(fakeSessionType, "FAKE_SESSION_TYPE_EXTERNAL_CONSENT")) {
        viewModel = new ViewModelProvider(requireActivity()).get(IMFakeSessionActionModelExternalConsentImpl.class);
        ((IMFakeSessionActionModelExternalConsentImpl) viewModel).init(sessionId, chatName, accountName);
        messengerUIListener = createMessengerUIListener();
        ZimMsgModule.getInstance().getMessengerUIListenerMgr().addListener(messengerUIListener);
      } else {
        viewModel = new FakeSessionViewModelDefault(sessionId, chatName, accountName);
      }
    }

    if (viewModel != null) {
      // This local is the hint title view, not the title bar text held in the field of the same
      // name.
      View titleView = view.findViewById(R.id.zm_fake_channel_hint_title);
      if (titleView != null && viewModel != null) {
        ((TextView) titleView).setText(viewModel.getTitle(requireContext()));
      }
      View hintView = view.findViewById(R.id.zm_fake_channel_hint);
      if (hintView != null && viewModel != null) {
        ((TextView) hintView).setText(viewModel.getHint(getMessengerInst(), requireContext()));
      }
      View positiveBtnView = view.findViewById(R.id.zm_fake_channel_positive_btn);
      if (positiveBtnView != null && viewModel != null) {
        ((TextView) positiveBtnView).setText(viewModel.getPositiveButtonText(requireContext()));
      }
      View negativeBtnView = view.findViewById(R.id.zm_fake_channel_negative_btn);
      if (negativeBtnView != null && viewModel != null) {
        ((TextView) negativeBtnView).setText(viewModel.getNegativeButtonText(requireContext()));
      }

      View zmFakeChannelNegativeBtnLayout = view.findViewById(R.id.zm_fake_channel_negative_btn_layout);
      View zmFakeChannelPositiveBtnLayout = view.findViewById(R.id.zm_fake_channel_positive_btn_layout);
      View imageback = view.findViewById(R.id.imageBack);
      // The close button is not wired here; updateTitlebarForTablet sets its listener, on tablets
      // only.
      if (zmFakeChannelNegativeBtnLayout != null) {
        zmFakeChannelNegativeBtnLayout.setOnClickListener(this);
      }
      if (zmFakeChannelPositiveBtnLayout != null) {
        zmFakeChannelPositiveBtnLayout.setOnClickListener(this);
      }
      if (imageback != null) {
        imageback.setOnClickListener(this);
      }
    }
    view.setBackgroundResource(R.color.zm_white);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the field after removal stops a later onDestroyView from removing the listener a
    // second time.
    if (messengerUIListener != null) {
      ZimMsgModule.getInstance().getMessengerUIListenerMgr().removeListener(messengerUIListener);
      messengerUIListener = null;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // onCreateView has already found the title bar views when this runs; only after that is the
    // view model told it is attached.
    updateTitlebarForTablet();
    if(viewModel != null) {
      viewModel.onAttached();
    }
  }

  /**
   * Tablets only: white title bar, tablet back icon and primary text color. In landscape the close
   * button replaces the back button; in portrait back shows and close is hidden. Phones keep the
   * layout's defaults, and their close button gets no listener.
   */
  private void updateTitlebarForTablet() {
    Context context = requireContext();
    if (context != null && ZmDeviceUtils.isTabletNew(context)) {
      boolean isDisplayingInLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
      if (titleBarLayout != null) {
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zm_white));
      }
      if (backButton != null) {
        backButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.zm_ic_back_tablet));
        backButton.setVisibility(isDisplayingInLandscape ? View.GONE : View.VISIBLE);
      }
      if (titleView != null) {
        titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_primary));
      }
      if (closeButton != null) {
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(isDisplayingInLandscape ? View.VISIBLE : View.GONE);
      }
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Context context = requireContext();
    if (context != null) {
      // Applies the landscape rule again after rotation. A tablet turned to landscape hides back
      // and shows close; every other case, including any phone, shows back and hides close.
      if (ZmDeviceUtils.isTabletNew(context) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        if (backButton != null) {
          backButton.setVisibility(View.GONE);
        }
        if (closeButton != null) {
          closeButton.setVisibility(View.VISIBLE);
        }
      } else {
        if (backButton != null) {
          backButton.setVisibility(View.VISIBLE);
        }
        if (closeButton != null) {
          closeButton.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * These three overrides answer the MessageCallback lookups with this module's instances; the
   * click handlers pass them on to the view model.
   */
  @Override
  public ChatOption getChatOption() {
    return ZimMsgOptions.getInstance();
  }

  @Override
  public MessageApp getMessengerInst() {
    return ZimMsgModule.getInstance();
  }

  @Override
  public NavigationContext getNavContext() {
    return NavigationContextFactory.getInstance();
  }
}
