/*
 * Checks how EmojiFormatHelper turns emoji in text into spans. formatEmojiText tags each emoji run
 * with an EmojiTagSpan and returns a Spanned, and hasEmojiSpan, isFullyCovered, isOnlyEmoji and
 * markOnlyEmoji read or set flags on that same result. Special tokens registered with
 * SpecialEmojiProcessor, and custom images passed to formatWithSpan, become picture spans sized
 * from the given font size.
 */
package com.belrozo.videobox.emoji;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.libtools.model.ResizableImageSpan;

/** Emoji runs in text become spans sized to the font. */
@RunWith(RobolectricTestRunner.class)
public class EmojiFormatHelperTest {

    /**
     * Code points above U+FFFF need two UTF-16 chars, so GRIN and THUMBS each have length 2, and
     * the span offsets below count both chars.
     */
    private static final String GRIN = new String(Character.toChars(0x1F600));
    private static final String THUMBS = new String(Character.toChars(0x1F44D));

    @Test
    public void emojiRunsAreTaggedAndIconsSizedToTheFont() {
        // The text is 12 chars long: "Hi " fills 0-2, GRIN 3-4, " and " 5-9, and the cup with
        // U+FE0F 10-11.
        CharSequence text = EmojiFormatHelper.formatEmojiText(16f, "Hi " + GRIN + " and \u2615\uFE0F", false);
        Spanned spanned = (Spanned) text;
        EmojiTagSpan[] tags = spanned.getSpans(0, spanned.length(), EmojiTagSpan.class);
        assertEquals(2, tags.length);
        assertEquals(GRIN, spanned.subSequence(spanned.getSpanStart(tags[0]), spanned.getSpanEnd(tags[0])).toString());
        // The longest known sequence wins: the cup with its presentation selector.
        assertEquals("\u2615\uFE0F", spanned.subSequence(spanned.getSpanStart(tags[1]), spanned.getSpanEnd(tags[1])).toString());
        assertTrue(EmojiFormatHelper.hasEmojiSpan(text));
        // The plain words outside the two tags are not covered, so this check fails even though a
        // span exists.
        assertFalse(EmojiFormatHelper.isFullyCovered(text));
        // Empty input gives null, not an empty Spanned, so callers must check for null before
        // casting.
        assertNull(EmojiFormatHelper.formatEmojiText(16f, "", false));
    }

    @Test
    public void onlyEmojiTextIsMarkedAsSuch() {
        CharSequence both = EmojiFormatHelper.formatEmojiText(16f, GRIN + THUMBS, false);
        // Two adjacent runs with nothing between them cover every char.
        assertTrue(EmojiFormatHelper.isFullyCovered(both));
        assertFalse(EmojiFormatHelper.isOnlyEmoji(both));
        // Full coverage alone does not set the flag, as the false just above shows; markOnlyEmoji
        // changes the object it is given.
        EmojiFormatHelper.markOnlyEmoji(both);
        assertTrue(EmojiFormatHelper.isOnlyEmoji(both));

        CharSequence plain = EmojiFormatHelper.formatEmojiText(16f, "plain words", false);
        assertFalse(EmojiFormatHelper.hasEmojiSpan(plain));
        // With no emoji span there is nothing to mark, so the flag stays off.
        EmojiFormatHelper.markOnlyEmoji(plain);
        assertFalse(EmojiFormatHelper.isOnlyEmoji(plain));
    }

    @Test
    public void recomputeRedoesASpannedCopyThatCarriesTheMarkers() {
        // Formatted text with an emoji added after it: a SpannedString still carrying the markers.
        CharSequence text = TextUtils.concat(EmojiFormatHelper.formatEmojiText(16f, "Hi ", false), GRIN);
        // The true flag asks for a redo of text that is already Spanned; the single tag at offset
        // 3, right after "Hi ", is the appended GRIN.
        Spanned again = (Spanned) EmojiFormatHelper.formatEmojiText(16f, text, true);
        EmojiTagSpan[] tags = again.getSpans(0, again.length(), EmojiTagSpan.class);
        assertEquals(1, tags.length);
        assertEquals(3, again.getSpanStart(tags[0]));
    }

    @Test
    public void specialAndCustomEmojiBecomePicturesOfOneAndAQuarterTheFontSize() {
        SpecialEmojiProcessor.getInstance().addSpecialEmoji("(party)", new ColorDrawable(Color.MAGENTA));
        Spanned special = (Spanned) EmojiFormatHelper.formatEmojiText(16f, "Let's (party)!", false);
        ResizableImageSpan[] pictures = special.getSpans(0, special.length(), ResizableImageSpan.class);
        assertEquals(1, pictures.length);
        assertEquals(6, special.getSpanStart(pictures[0]));
        // Pictures are 1.25 times the font size, so 16 × 1.25 = 20 for both sides; the span starts
        // at 6 because "Let's " is six chars.
        assertEquals(20, pictures[0].width);
        assertEquals(20, pictures[0].height);

        Spanned custom = (Spanned) EmojiFormatHelper.formatWithSpan(15f, ":wave:", "/sdcard/emoji/wave.png", false);
        assertEquals(":wave:", custom.toString());
        EmojiImageSpan[] images = custom.getSpans(0, custom.length(), EmojiImageSpan.class);
        assertEquals(1, images.length);
        // 15 × 1.25 = 18.75, stored as 18, so the size is cut down rather than rounded.
        assertEquals(18, images[0].getWidth());
        // The image span runs over all six chars of ":wave:", which stays as the text.
        assertTrue(EmojiFormatHelper.isFullyCovered(custom));

        // Sized once: a later size leaves the icons as they are.
        EmojiFormatHelper.applySizeFormat(40f, (android.text.Spannable) custom);
        assertEquals(18, images[0].getWidth());
    }
}
