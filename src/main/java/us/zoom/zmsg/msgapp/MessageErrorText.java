/*
 * Reads numbers in chat text (meeting numbers, phone numbers, SIP meeting addresses) and words
 * a failed message's error.
 */
package us.zoom.zmsg.msgapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import us.zoom.core.helper.AppContextHelper;
import us.zoom.videomeetings.R;

public class MessageErrorText {

    /** A meeting number: 9 to 11 digits. */
    private static final Pattern MEETING_NO = Pattern.compile("\\d{9,11}");
    /** A phone number: an extension of 3 to 6 digits, or + and 8 to 15 digits. */
    private static final Pattern SIP_NUMBER = Pattern.compile("\\d{3,6}|\\+\\d{8,15}");
    /** A meeting reached by SIP: a meeting number at a host. */
    private static final Pattern SIP_MEETING_NO = Pattern.compile("\\d{9,11}@[\\w.-]+");

    public static boolean isMeetingNo(@Nullable String text) {
        return text != null && MEETING_NO.matcher(text).matches();
    }

    public static boolean isSipNumber(@Nullable String text) {
        return text != null && SIP_NUMBER.matcher(text).matches();
    }

    public static boolean isSipMeetingNo(@Nullable String text) {
        return text != null && SIP_MEETING_NO.matcher(text).matches();
    }

    /** The words for a send error; empty for no error (0) or without a context. */
    @NonNull
    public static String getErrorText(int errorCode, int errorParam) {
        Context context = AppContextHelper.getAppContext();
        if (errorCode == 0 || context == null) {
            return "";
        }
        return context.getString(R.string.zm_mm_msg_send_failed_with_code, errorCode);
    }
}
