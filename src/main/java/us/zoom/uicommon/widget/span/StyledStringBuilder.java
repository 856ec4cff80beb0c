/*
 * A text builder that styles pieces by their text: applyStyles puts the given spans on the last
 * occurrence of a piece, so a caller appends a piece and then styles what it just appended.
 */
package us.zoom.uicommon.widget.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;

public class StyledStringBuilder extends SpannableStringBuilder {

    public StyledStringBuilder(@NonNull CharSequence text) {
        super(text);
    }

    /** Styles the last occurrence of text; text that does not occur is left alone. */
    public StyledStringBuilder applyStyles(@NonNull String text, @NonNull CharacterStyle[] styles) {
        int start = toString().lastIndexOf(text);
        if (start < 0 || text.isEmpty()) {
            return this;
        }
        for (CharacterStyle style : styles) {
            setSpan(style, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
