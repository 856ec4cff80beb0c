/*
 * Lays a style over part of a text view's text: bold, italic, a colour ("#RRGGBB" value) or a
 * link (URL value). A range outside the text is left alone.
 */
package us.zoom.videomeetings.richtext.extension;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RichTextExtension {

    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_COLOR = 3;
    public static final int STYLE_LINK = 4;

    public static void applyStyle(@NonNull TextView view, int start, int end, int style, @Nullable String value) {
        CharSequence text = view.getText();
        // The range is half-open, start included and end excluded: for "Hello" (length 5), start 0
        // and end 5 styles the whole word, while end 6, or start equal to end, changes nothing.
        if (text == null || start < 0 || end > text.length() || start >= end) {
            return;
        }
        // Copying into a SpannableString keeps spans the text already had, so styles from earlier
        // calls stay.
        SpannableString styled = new SpannableString(text);
        Object span = null;
        try {
            switch (style) {
                case STYLE_BOLD:
                    span = new StyleSpan(Typeface.BOLD);
                    break;
                case STYLE_ITALIC:
                    span = new StyleSpan(Typeface.ITALIC);
                    break;
                case STYLE_COLOR:
                    // Color.parseColor throws IllegalArgumentException for a string it can't read,
                    // caught below so the text keeps its old look; a null value just gives no
                    // span.
                    span = value == null ? null : new ForegroundColorSpan(Color.parseColor(value));
                    break;
                case STYLE_LINK:
                    span = value == null ? null : new URLSpan(value);
                    break;
                // An unknown style code leaves span null, so the view's text is not replaced.
                default:
                    break;
            }
        } catch (IllegalArgumentException e) {
            return;
        }
        if (span != null) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range from
            // taking on the style.
            styled.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(styled);
        }
    }
}
