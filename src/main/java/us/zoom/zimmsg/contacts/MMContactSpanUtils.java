/*
 * Keeps selected contacts as chip spans inside a ZMEditText and offers contact matching and buddy
 * search helpers. Adding a contact updates its existing chip in place or replaces the typed tail
 * after the last chip with a new padded, ellipsized chip; removing deletes the chip's text and
 * span. isSameContact decides chip identity for both paths, and the link variant also attaches a
 * clickable span over each chip.
 */
package us.zoom.zimmsg.contacts;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import audioroute.device.bluetooth.StringStarter;
import com.belrozo.annotate.ContextStringUtils;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.DisplayUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.ChipStyleConfig;

public class MMContactSpanUtils {

    /**
     * Does nothing when the contact or context is null. An existing chip is found by
     * isSameContact, using the stored item's alternative-host flag to choose whether email may
     * also match.
     */
    public static void updateContactSpan(@Nullable Context context, @NonNull ZMEditText editText,
                                         boolean add, @Nullable MMSelectContactsListItem contact) {
        if (contact == null || context == null) {
            return;
        }
        Editable editable = editText.getText();
        ContactItemSpan itemSpan = null;

        ContactItemSpan[] spans = editable.getSpans(0, editable.length(), ContactItemSpan.class);
        for (ContactItemSpan span : spans) {
            MMSelectContactsListItem item = span.getItem();
            if (item != null && isSameContact(item.isAlternativeHost(), item, contact)) {
                itemSpan = span;
                break;
            }
        }

        if (add) {
            if (itemSpan != null) {
                // just update the item
                itemSpan.setItem(contact);
                return;
            }
            // remove the text after the last span
            int length = spans.length;
            // Text after the last chip is treated as typed filter text: with a chip ending at 7
            // and "ja" typed after it, 7..9 is deleted; with no chips the whole field is cleared.
            if (length > 0) {
                int spanEnd = editable.getSpanEnd(spans[length - 1]);
                int textLength = editable.length();
                if (spanEnd < textLength) {
                    editable.delete(spanEnd, textLength);
                }
            } else {
                editable.clear();
            }

            ContactItemSpan newSpan = new ContactItemSpan(context, contact);
            // Filled chip style uses white text on blue and drops the border.
            if (ChipStyleConfig.Companion.isFilledStyle(ZimMsgModule.getInstance())) {
                newSpan.setColors(R.color.white, R.color.zm_ui_kit_color_blue_0E71EB);
                newSpan.setBordered(false);
            }
            newSpan.setPadding(DisplayUtils.dpToPx(context, 2f));

            // With an empty screen name the display name stays empty, so the chip span is set over
            // zero characters at the end.
            String displayName = "";

            String screeName = contact.getScreenName();
            if (!TextUtils.isEmpty(screeName)) {

                //mark the external user
                ZmBuddyMetaInfo buddy = contact.getAddrBookItem();
                // External and extended-email contacts are shown through the external-value label
                // and truncated in the middle; others are truncated at the end, both at 150dp and
                // padded with one space on each side.
                if (buddy != null && (buddy.isExternalUser() || buddy.ismIsExtendEmailContact())) {
                    StringBuilder title = StringStarter.startBuilder(screeName);

                    displayName = " " + TextUtils.ellipsize(ContextStringUtils.getString(context,
                            R.string.zm_lbl_external_value_128508, title), editText.getPaint()
                            , DisplayUtils.dpToPx(ZmBaseApplication.getInstance(), 150), TextUtils.TruncateAt.MIDDLE) + " ";
                } else {
                    displayName = " " + TextUtils.ellipsize(screeName, editText.getPaint()
                            , DisplayUtils.dpToPx(ZmBaseApplication.getInstance(), 150), TextUtils.TruncateAt.END) + " ";
                }

            }

            // The chip covers exactly the appended text: appending " Jane " at length 7 gives span
            // 7..13.
            int insertStart = editable.length();
            int insertEnd = insertStart + displayName.length();
            editable.append(displayName);
            editable.setSpan(newSpan, insertStart, insertEnd, insertEnd > insertStart
                    ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int length2 = editText.length();
            // The cursor is only moved when text remains after the new chip.
            if (insertEnd < length2) {
                editText.setSelection(insertEnd);
            }
            editText.setCursorVisible(true);
        } else {
            if (itemSpan == null) {
                return;
            }
            int start = editable.getSpanStart(itemSpan);
            int end = editable.getSpanEnd(itemSpan);
            // getSpanStart and getSpanEnd give -1 for a span that is not attached, so the delete
            // only runs on valid positions.
            if (start >= 0 && end >= 0 && end >= start) {
                editable.delete(start, end);
                editable.removeSpan(itemSpan);
            }
        }
    }

    /**
     * Works like updateContactSpan but without the filled style or external label, and also lays
     * the given clickable span over the new chip.
     */
    public static void updateContactSpanWithLink(@Nullable Context context, @NonNull ZMEditText editText,
                                                 boolean add, @Nullable MMSelectContactsListItem contact, @Nullable ClickableSpan span) {
        if (contact == null || context == null) {
            return;
        }
        Editable editable = editText.getText();
        ContactItemSpan itemSpan = null;

        ContactItemSpan[] spans = editable.getSpans(0, editable.length(), ContactItemSpan.class);
        for (ContactItemSpan span2 : spans) {
            MMSelectContactsListItem item = span2.getItem();
            if (item == null || !isSameContact(item.isAlternativeHost(), item, contact)) {
                continue;
            }
            itemSpan = span2;
            break;
        }

        if (add) {
            if (itemSpan != null) {
                // just update the item
                itemSpan.setItem(contact);
                return;
            }
            // remove the text after the last span
            int length = spans.length;
            if (length > 0) {
                int spanEnd = editable.getSpanEnd(spans[length - 1]);
                int textLength = editable.length();
                if (spanEnd < textLength) {
                    editable.delete(spanEnd, textLength);
                }
            } else {
                editable.clear();
            }

            ContactItemSpan newSpan = new ContactItemSpan(context, contact);
            newSpan.setPadding(DisplayUtils.dpToPx(context, 2f));

            String displayName = "";

            String screeName = contact.getScreenName();
            if (!TextUtils.isEmpty(screeName)) {
                displayName = " " + TextUtils.ellipsize(screeName, editText.getPaint()
                        , DisplayUtils.dpToPx(ZmBaseApplication.getInstance(), 150), TextUtils.TruncateAt.END) + " ";
            }

            int insertStart = editable.length();
            int insertEnd = insertStart + displayName.length();
            // the link span leaves out the last character
            int insertEnd2 = insertEnd;
            // The link stops one character short so the trailing space is not clickable: chip
            // 7..13 gets link 7..12; an empty name leaves both at 7..7.
            if (insertEnd > insertStart) {
                insertEnd2 = insertEnd - 1;
            }
            editable.append(displayName);
            editable.setSpan(newSpan, insertStart, insertEnd, insertEnd > insertStart
                    ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            editable.setSpan(span, insertStart, insertEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int length2 = editText.length();
            if (insertEnd < length2) {
                editText.setSelection(insertEnd);
            }
            editText.setCursorVisible(true);
            // LinkMovementMethod is what delivers taps to the ClickableSpan in an editable field.
            editText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if (itemSpan == null) {
                return;
            }
            int start = editable.getSpanStart(itemSpan);
            int end = editable.getSpanEnd(itemSpan);
            if (start >= 0 && end >= 0 && end >= start) {
                editable.delete(start, end);
                editable.removeSpan(itemSpan);
            }
        }
    }


    /**
     * When the flag is true, a match on either buddy JID or email counts as the same contact;
     * otherwise only the JIDs are compared.
     */
    public static boolean isSameContact(boolean enableIMAdMyBuddy,
                                        @Nullable MMSelectContactsListItem first, @Nullable MMSelectContactsListItem second) {
        if (enableIMAdMyBuddy) {
            return StringUtils.isSameString(first.getBuddyJid(), second.getBuddyJid()) || StringUtils.isSameString(first.getEmail(), second.getEmail());
        } else {
            return StringUtils.isSameString(first.getBuddyJid(), second.getBuddyJid());
        }
    }

    /**
     * Returns null when there is no messenger or its connection is not good; otherwise the search
     * is delegated with a fixed caller tag.
     */
    public static String searchBuddyByKey(String key) {
        ZoomMessenger zoomMessenger = ZimMsgModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null || !zoomMessenger.isConnectionGood()) {
            return null;
        }
        return zoomMessenger.searchBuddyByKeyV2(key, "IMClient_ZmImContactsHelper");
    }

}
