/*
 * The chat's connection banner: it shows what keeps the chat offline (another device took the
 * session, no network, not signed in) and, tapped, tries to reconnect. Hidden while all is well.
 */
package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.TempChatUtils;

import us.zoom.libtools.interfaces.ConnectAlertCallback;
import us.zoom.videomeetings.R;

/**
 * The connection-state code drives this banner through ConnectAlertCallback's show and dismiss.
 */
public class MMConnectAlertView extends AppCompatTextView implements ConnectAlertCallback {

    public enum AlertType {
        STREAM_CONFLICT,
        NETWORK_ERROR,
        NOT_SIGNED_IN
    }

    public MMConnectAlertView(@NonNull Context context) {
        this(context, null);
    }

    public MMConnectAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts gone; only show makes it visible.
        setVisibility(View.GONE);
        // The tap passes the banner and the nearest FragmentActivity, which may be null, to the
        // reconnect call.
        setOnClickListener(v -> TempChatUtils.reconnectXmpp(this, findActivity()));
    }

    @Override
    public void show(@NonNull AlertType type) {
        // Two types get their own text; any other, which is NOT_SIGNED_IN, gets the not-signed-in
        // string.
        setText(type == AlertType.STREAM_CONFLICT ? R.string.zm_mm_msg_stream_conflict
                : type == AlertType.NETWORK_ERROR ? R.string.zm_alert_network_disconnected
                : R.string.zm_mm_msg_not_signed_in);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // GONE rather than INVISIBLE, so the banner takes no space in the layout.
        setVisibility(View.GONE);
    }

    @Nullable
    private FragmentActivity findActivity() {
        Context context = getContext();
        // A view's context can be a wrapper, such as a theme wrapper, around the activity; the
        // loop unwraps through getBaseContext until it meets a FragmentActivity, and returns null
        // once the context is no longer a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
