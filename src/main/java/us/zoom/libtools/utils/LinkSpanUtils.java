/*
 * Turns a message with HTML links (<a href="...">text</a>) into text whose links are drawn in a
 * given colour and tell a listener when tapped; the rest of the message stays plain.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

public class LinkSpanUtils {

    public interface OnLinkClickListener {
        /** A tapped link: its href, and the text it was shown as. */
        void onLinkClick(View widget, String annotation, String id);
    }

    @NonNull
    public static SpannableStringBuilder buildLinkSpan(@NonNull Context context, @NonNull String message,
            @Nullable OnLinkClickListener listener, @ColorRes int linkColor, boolean underline) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
        int color = ContextCompat.getColor(context, linkColor);
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            String href = link.getURL();
            String shown = text.subSequence(start, end).toString();
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onLinkClick(widget, href, shown);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
