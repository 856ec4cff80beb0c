/*
 * The placeholder of a chat with someone the user has no conversation with yet: starting the
 * chat makes the session and opens it; cancel just closes the placeholder.
 */
package us.zoom.zimmsg.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.SimpleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chats.ChatFragment;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * Holds the chat's id, name and account, fixed at construction; the positive button closes the
 * placeholder only once a session exists, while the negative button always closes it.
 */
public class FakeSessionViewModelDefault implements FakeSessionViewModel {

    @Nullable
    private final String sessionId;
    @Nullable
    private final String chatName;
    /** The account the chat belongs to, when the user has several. */
    @Nullable
    private final String accountName;

    /**
     * Any of the three values may be null; sessionId is later passed to createSession unchanged.
     */
    public FakeSessionViewModelDefault(@Nullable String sessionId, @Nullable String chatName, @Nullable String accountName) {
        this.sessionId = sessionId;
        this.chatName = chatName;
        this.accountName = accountName;
    }

    @NonNull
    @Override
    public String getTitle(@NonNull Context context) {
        return context.getString(R.string.zm_mm_fake_session_title);
    }

    @NonNull
    @Override
    public String getHint(@NonNull MessageApp app, @NonNull Context context) {
        // The account variant is used only for a non-empty account name: with chatName "Ann" and
        // accountName null or "", the hint is the plain format of "Ann"; with accountName "Work",
        // it is the account format of "Ann" and "Work". A null chatName is passed into either
        // format unchanged.
        return accountName == null || accountName.isEmpty()
                ? context.getString(R.string.zm_mm_fake_session_hint, chatName)
                : context.getString(R.string.zm_mm_fake_session_hint_account, chatName, accountName);
    }

    @NonNull
    @Override
    public String getPositiveButtonText(@NonNull Context context) {
        return context.getString(R.string.zm_mm_btn_start_chat);
    }

    @NonNull
    @Override
    public String getNegativeButtonText(@NonNull Context context) {
        return context.getString(R.string.zm_btn_cancel);
    }

    @Override
    public void onPositiveClick(@NonNull MessageApp app, @NonNull NavigationContext navContext, @NonNull Context context,
            @NonNull LifecycleOwner owner, @NonNull FragmentActivity activity, FragmentManager fragmentManager,
            @NonNull Function0<Unit> onDone) {
        ZoomMessenger messenger = app.getZoomMessenger();
        // A missing messenger and a failed createSession both end as a null session, so both cases
        // take the same failure path.
        ZoomChatSession session = messenger == null ? null : messenger.createSession(sessionId);
        // On failure the toast is shown and onDone is not called, so the placeholder stays open
        // and the user can tap again.
        if (session == null) {
            ToastUtils.show(R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_SHORT);
            return;
        }
        // SimpleActivity.show needs a ZMActivity, so for any other activity no chat opens, though
        // onDone below still closes the placeholder.
        if (activity instanceof ZMActivity) {
            Bundle args = new Bundle();
            // The id comes from the session the engine returned rather than from the constructor's
            // sessionId.
            args.putString(ChatHelper.ARG_SESSION_ID, session.getSessionId());
            args.putBoolean(ChatHelper.ARG_IS_GROUP, session.isGroup());
            SimpleActivity.show((ZMActivity) activity, ChatFragment.class.getName(), args, 0, false);
        }
        // Called only after the chat screen has been launched (or skipped), so the placeholder
        // closes last.
        onDone.invoke();
    }

    @Override
    public void onNegativeClick(@NonNull MessageApp app, @NonNull Function0<Unit> onDone) {
        // Cancelling makes no engine call and creates no session.
        onDone.invoke();
    }
}
