/*
 * The placeholder of a channel that needs the user's consent before they join it, since people
 * outside their account are in it: join accepts, decline refuses. The engine's answer (the user
 * added to the group, or the invitation dropped) also closes the placeholder.
 */
package us.zoom.zimmsg.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * Being a ViewModel, it is built without arguments, so init must be called before any text or
 * click method; until then all three fields are null and are passed on as null.
 */
public class IMFakeSessionActionModelExternalConsentImpl extends ViewModel implements FakeSessionViewModel {

    @Nullable
    private String sessionId;
    @Nullable
    private String chatName;
    /** The account that invited the user. */
    @Nullable
    private String accountName;

    /**
     * A later call replaces all three values, including any left as null.
     */
    public void init(@Nullable String sessionId, @Nullable String chatName, @Nullable String accountName) {
        this.sessionId = sessionId;
        this.chatName = chatName;
        this.accountName = accountName;
    }

    @NonNull
    @Override
    public String getTitle(@NonNull Context context) {
        // The chat name fills the title format, and a null name is passed into the format as is.
        return context.getString(R.string.zm_mm_external_consent_title, chatName);
    }

    @NonNull
    @Override
    public String getHint(@NonNull MessageApp app, @NonNull Context context) {
        return context.getString(R.string.zm_mm_external_consent_hint, accountName);
    }

    @NonNull
    @Override
    public String getPositiveButtonText(@NonNull Context context) {
        return context.getString(R.string.zm_mm_btn_join);
    }

    @NonNull
    @Override
    public String getNegativeButtonText(@NonNull Context context) {
        return context.getString(R.string.zm_mm_btn_decline);
    }

    @Override
    public void onPositiveClick(@NonNull MessageApp app, @NonNull NavigationContext navContext, @NonNull Context context,
            @NonNull LifecycleOwner owner, @NonNull FragmentActivity activity, FragmentManager fragmentManager,
            @NonNull Function0<Unit> onDone) {
        ZoomMessenger messenger = app.getZoomMessenger();
        // The || short-circuits, so acceptExternalConsent is never called without a messenger; a
        // false result from the engine is treated like a missing messenger, showing the toast and
        // leaving the placeholder open for another try.
        if (messenger == null || !messenger.acceptExternalConsent(sessionId)) {
            ToastUtils.show(R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_SHORT);
            return;
        }
        onDone.invoke();
    }

    @Override
    public void onNegativeClick(@NonNull MessageApp app, @NonNull Function0<Unit> onDone) {
        ZoomMessenger messenger = app.getZoomMessenger();
        // Mirrors the join path: no messenger or a false result from declineExternalConsent shows
        // the toast and skips onDone, so only a declined consent that the engine accepts closes
        // the placeholder.
        if (messenger == null || !messenger.declineExternalConsent(sessionId)) {
            ToastUtils.show(R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_SHORT);
            return;
        }
        onDone.invoke();
    }
}
