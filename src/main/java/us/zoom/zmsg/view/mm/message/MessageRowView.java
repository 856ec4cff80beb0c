/*
 * The row of one message: the sender (tap for their profile, long press for its own action), the
 * text with any translation (long press for the menu, a tap on a link or number for its menu),
 * the message's files (tap to open, long press for the file menu, cancel while one transfers),
 * the meeting it reports (tap for its participants), a reaction button and, for a failed or
 * missing message, a retry button. Each reports its action through the row's listener.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;

/**
 * Makes its child views once in the constructor and refills them from the message in
 * onBindMessage. Every listener goes through report, which wraps the current item, and any tapped
 * text or file, in a new MessageItemEvent.
 */
public class MessageRowView extends AbsMessageView {

    /** A meeting or phone number in a message's text. */
    private static final Pattern NUMBER = Pattern.compile("\\+?[\\d][\\d -]{7,}\\d");

    @NonNull
    private final TextView senderView;
    @NonNull
    private final TextView bodyView;
    @NonNull
    private final TextView translationView;
    @NonNull
    private final LinearLayout filesPanel;
    @NonNull
    private final Button participantsButton;
    @NonNull
    private final Button emojiButton;
    @NonNull
    private final Button retryButton;

    public MessageRowView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        senderView = new TextView(context);
        senderView.setId(R.id.txtScreenName);
        senderView.setTypeface(Typeface.DEFAULT_BOLD);
        // Sender actions carry no text and no file; the handler takes the sender from the event's
        // message.
        senderView.setOnClickListener(v -> report(MessageItemAction.MessageItemClickAvatar, null, null));
        senderView.setOnLongClickListener(v -> report(MessageItemAction.MessageItemLongClickAvatar, null, null));
        bodyView = new TextView(context);
        bodyView.setId(R.id.txtMessage);
        bodyView.setOnClickListener(v -> onBodyClick());
        // The long-press result is what report returns, so the press counts as consumed only when
        // a listener takes the action.
        bodyView.setOnLongClickListener(v -> report(MessageItemAction.MessageItemShowContextMenu, null, null));
        translationView = new TextView(context);
        filesPanel = new LinearLayout(context);
        filesPanel.setOrientation(VERTICAL);
        participantsButton = button(context, R.string.zm_mm_btn_meeting_participants,
                v -> report(MessageItemAction.MessageItemClickMeetingParticipants, null, null));
        emojiButton = button(context, R.string.zm_mm_btn_add_reaction,
                v -> report(MessageItemAction.MessageItemShowEmojiMenu, null, null));
        retryButton = button(context, R.string.zm_mm_lbl_try_again_70196,
                v -> report(MessageItemAction.MessageItemRetryForErrorStatus, null, null));
        // Ids let code find the message text, screen name and retry button by id.
        retryButton.setId(R.id.btnRetry);
        // The order of these addView calls is the top-to-bottom order of the row.
        addView(senderView);
        addView(bodyView);
        addView(translationView);
        addView(filesPanel);
        addView(participantsButton);
        addView(emojiButton);
        addView(retryButton);
    }

    @NonNull
    private static Button button(@NonNull Context context, int text, @NonNull OnClickListener onClick) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    @Override
    protected void onBindMessage(@NonNull MessageItem item) {
        // Shows the sender's id when the message has no sender name.
        senderView.setText(item.senderName != null ? item.senderName : item.senderJid);
        bodyView.setText(item.body);
        if (item.translation != null) {
            translationView.setVisibility(VISIBLE);
            translationView.setText(item.translation);
        } else {
            translationView.setVisibility(GONE);
        }
        // Row views are used again for other messages, so old file views are removed first.
        // Without this, files from earlier messages would pile up.
        filesPanel.removeAllViews();
        for (MMZoomFile file : item.files) {
            TextView fileView = new TextView(getContext());
            fileView.setText(file.getFileName());
            // Each lambda captures its own file, so the event names the file that was tapped.
            fileView.setOnClickListener(v -> report(MessageItemAction.MessageItemClickSingleElement, null, file));
            fileView.setOnLongClickListener(
                    v -> report(MessageItemAction.MessageItemShowContextMenuForSingleElement, null, file));
            filesPanel.addView(fileView);
            // The transfer state belongs to the whole message. While it is downloading, every file
            // gets a cancel button, and each button reports its own file.
            if (item.fileTransferState == ZoomMessage.FT_DOWNLOADING) {
                filesPanel.addView(button(getContext(), R.string.zm_btn_cancel,
                        v -> report(MessageItemAction.MessageItemCancelFileDownload, null, file)));
            }
        }
        participantsButton.setVisibility(item.meetingSummary != null ? VISIBLE : GONE);
        emojiButton.setVisibility(item.isActionable() ? VISIBLE : GONE);
        // Retry shows for a missing message, any error code, a failed send, or end-to-end text
        // that is not decoded yet; a message with errorCode 0 and status STATE_SEND_FAILED still
        // shows it.
        boolean failed = item.isMissing || item.errorCode != 0 || item.status == ZoomMessage.STATE_SEND_FAILED
                || item.needsE2eDecode();
        retryButton.setVisibility(failed ? VISIBLE : GONE);
    }

    /** A tap on the text acts on the first link or number in it. */
    private void onBodyClick() {
        // messageItem stays null until the first bind, and a tap then does nothing.
        CharSequence body = messageItem == null ? null : messageItem.body;
        if (TextUtils.isEmpty(body)) {
            return;
        }
        // The web link search runs first, so text holding both a link and a number always reports
        // the link, wherever the number appears.
        Matcher url = Patterns.WEB_URL.matcher(body);
        if (url.find()) {
            report(MessageItemAction.MessageItemShowContextMenuForLink, url.group(), null);
            return;
        }
        // NUMBER needs at least 9 characters: one digit, then seven or more digits, spaces or
        // hyphens, then a final digit. "123456789" matches and "12345678" does not. A matched
        // number is reported under the same link-menu action.
        Matcher number = NUMBER.matcher(body);
        if (number.find()) {
            report(MessageItemAction.MessageItemShowContextMenuForLink, number.group(), null);
        }
    }

    private boolean report(@NonNull MessageItemAction action, @Nullable String text, @Nullable MMZoomFile file) {
        MessageItem item = messageItem;
        // Returns false without a bound message. Long-click listeners pass this result on, so a
        // long press is consumed only when the listener consumes it.
        return item != null && reportAction(action, new MessageItemEvent(item, text, file));
    }
}
