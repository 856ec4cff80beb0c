/*
 * The chat's input box: the user types a message and sends it to the chat's session (a thread's
 * messages go into the thread). The message joins the session at once, sent or, offline, failed;
 * the chat screen is told to show it.
 */
package us.zoom.zmsg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.SendMessageParam;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class MMChatInputFragment extends Fragment {

    /** One action the input offers besides sending (attach, emoji, ...), in its order. */
    public static class ActionItem {
        private final int action;
        @Nullable
        private final String label;

        public ActionItem(int action, @Nullable String label) {
            this.action = action;
            this.label = label;
        }

        public int getAction() {
            return action;
        }

        @Nullable
        public String getLabel() {
            return label;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        EditText input = new EditText(requireContext());
        input.setId(R.id.edtMessage);
        input.setHint(R.string.zm_mm_hint_message);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setId(R.id.btnSend);
        send.setText(R.string.zm_mm_btn_send);
        // The box is cleared only when send succeeds, so the text stays for another try after a
        // failure.
        send.setOnClickListener(v -> {
            if (send(input.getText())) {
                input.setText(null);
            }
        });
        row.addView(send);
        return row;
    }

    /**
     * Returns false, without sending, when the text is empty or null, when the parent isn't a
     * BaseMessageFragment, when there is no messenger, or when the engine returns no message id.
     */
    private boolean send(@Nullable CharSequence text) {
        Fragment parent = getParentFragment();
        if (TextUtils.isEmpty(text) || !(parent instanceof BaseMessageFragment)) {
            return false;
        }
        BaseMessageFragment chat = (BaseMessageFragment) parent;
        ZoomMessenger messenger = chat.getMessengerInst().getZoomMessenger();
        if (messenger == null) {
            return false;
        }
        SendMessageParam param = new SendMessageParam();
        param.setSessionId(chat.getSessionId());
        param.setBody(text);
        // In a thread view, the thread id becomes the reply id, so the message joins that thread.
        // Otherwise the reply id keeps whatever SendMessageParam starts with.
        if (chat.getThreadId() != null) {
            param.setReplyId(chat.getThreadId());
        }
        // The engine gets the built input together with the reply id.
        String messageId = messenger.sendMessage(param.buildMessageInput(), param.getReplyId());
        if (messageId == null) {
            return false;
        }
        // The chat page reloads its list and scrolls to the end, where the new message shows.
        chat.onMessageSent(messageId);
        return true;
    }
}
