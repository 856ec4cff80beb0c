/*
 * Turns plain or spanned text into emoji-rendered text by attaching spans and sizing them to the
 * font. transformEmoji does the core work: it tags runs found in the emoji index, longest match
 * first, and then passes the text to SpecialEmojiProcessor. formatEmojiText and formatWithSpan
 * wrap it, and applySizeFormat then sizes the icons. Each stage records that it has run as a
 * private EmojiFlag marker span on the text itself, so each stage runs once per text, and the
 * markers go along with any copy that keeps spans.
 */
package com.belrozo.videobox.emoji;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Map;

import us.zoom.core.data.emoji.EmojiCandidates;
import us.zoom.core.data.emoji.EmojiItem;
import us.zoom.libtools.model.ResizableImageSpan;
import us.zoom.libtools.utils.StringUtil;

/**
 * 处理自定义表情格式化的类
 */
public class EmojiFormatHelper {


	private EmojiFormatHelper() {

	}

	/**
	 * With a non-empty sourcePath, the text is replaced by a colon-wrapped key covered by one
	 * EmojiImageSpan that keeps the original text and the path. Colons already in the text are
	 * stripped first, so "smile" and ":smile:" both become ":smile:". Without a path, the text is
	 * formatted as given.
	 */
	public static CharSequence formatWithSpan(float textSize, CharSequence text, String sourcePath, boolean isRecompute) {
		if (!StringUtil.isEmptyOrNull(sourcePath)) {
			String key = String.format(":%s:", text.toString().replace(":", ""));
			SpannableStringBuilder spannableString = new SpannableStringBuilder(key);
			spannableString.setSpan(new EmojiImageSpan(text, sourcePath, -1), 0,
					key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			return formatEmojiText(textSize, spannableString, isRecompute);
		} else {
			return formatEmojiText(textSize, text, isRecompute);
		}
	}

	/**
	 * Only reads the OnlyEmoji marker that markOnlyEmoji sets; it measures no coverage, so text
	 * never passed to markOnlyEmoji gives false.
	 */
	public static boolean isOnlyEmoji(CharSequence emojiText) {
		if (TextUtils.isEmpty(emojiText)) {
			return false;
		}
		return hasFlag(emojiText, EmojiFlag.OnlyEmoji);
	}

	/**
	 * transformEmoji runs first and edits a SpannableStringBuilder argument in place. The method
	 * then marks every char covered by any tag, resizable, image or mark span and returns true
	 * only if no char is left unmarked. Example: a five-char text with one span over 0..3 leaves
	 * indices 3 and 4 unmarked, so the result is false.
	 */
	public static boolean isFullyCovered(@Nullable CharSequence emojiText) {
		if(TextUtils.isEmpty(emojiText)) {
			return false;
		}

		emojiText = transformEmoji(emojiText);
		if (emojiText == null) {
			return false;
		}

		boolean[] adjMatrix = new boolean[emojiText.length()];
		SpannableString spanString = new SpannableString(emojiText);

		EmojiTagSpan[] tagSpans = spanString.getSpans(0, emojiText.length(), EmojiTagSpan.class);
		if (tagSpans != null) {
			for (EmojiTagSpan span : tagSpans) {
				int end = spanString.getSpanEnd(span);
				for (int i = spanString.getSpanStart(span); i < end; i++) {
					adjMatrix[i] = true;
				}
			}
		}

		ResizableImageSpan[] spans = spanString.getSpans(0, spanString.length(), ResizableImageSpan.class);
		if (spans != null) {
			for (ResizableImageSpan span : spans) {
				int end = spanString.getSpanEnd(span);
				for (int i = spanString.getSpanStart(span); i < end; i++) {
					adjMatrix[i] = true;
				}
			}
		}

		EmojiImageSpan[] imageSpans = spanString.getSpans(0, spanString.length(), EmojiImageSpan.class);
		if (imageSpans != null) {
			for (EmojiImageSpan span : imageSpans) {
				int end = spanString.getSpanEnd(span);
				for (int i = spanString.getSpanStart(span); i < end; i++) {
					adjMatrix[i] = true;
				}
			}
		}

		EmojiMarkSpan[] markSpans = spanString.getSpans(0, spanString.length(), EmojiMarkSpan.class);
		if (markSpans != null) {
			for (EmojiMarkSpan span : markSpans) {
				int end = spanString.getSpanEnd(span);
				for (int i = spanString.getSpanStart(span); i < end; i++) {
					adjMatrix[i] = true;
				}
			}
		}

		for (int i = 0; i < adjMatrix.length; i++) {
			if (!adjMatrix[i]) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Runs the same transform as isFullyCovered but returns at the first span of the four types
	 * that covers at least one char; zero-length spans are ignored.
	 */
	public static boolean hasEmojiSpan(CharSequence emojiText) {
		if (TextUtils.isEmpty(emojiText)) {
			return false;
		}

		emojiText = transformEmoji(emojiText);
		if (emojiText == null) {
			return false;
		}

		SpannableString spanString = new SpannableString(emojiText);

		EmojiTagSpan[] tagSpans = spanString.getSpans(0, emojiText.length(), EmojiTagSpan.class);
		if (tagSpans != null) {
			for (EmojiTagSpan span : tagSpans) {
				if (spanString.getSpanStart(span) < spanString.getSpanEnd(span)) {
					return true;
				}
			}
		}

		ResizableImageSpan[] spans = spanString.getSpans(0, spanString.length(), ResizableImageSpan.class);
		if (spans != null) {
			for (ResizableImageSpan span : spans) {
				if (spanString.getSpanStart(span) < spanString.getSpanEnd(span)) {
					return true;
				}
			}
		}

		EmojiImageSpan[] imageSpans = spanString.getSpans(0, spanString.length(), EmojiImageSpan.class);
		if (imageSpans != null) {
			for (EmojiImageSpan span : imageSpans) {
				if (spanString.getSpanStart(span) < spanString.getSpanEnd(span)) {
					return true;
				}
			}
		}

		EmojiMarkSpan[] markSpans = spanString.getSpans(0, spanString.length(), EmojiMarkSpan.class);
		if (markSpans != null) {
			for (EmojiMarkSpan span : markSpans) {
				if (spanString.getSpanStart(span) < spanString.getSpanEnd(span)) {
					return true;
				}
			}
		}

		return false;
	}

	//将文本进行表情转化
	public static SpannableStringBuilder transformEmoji(@Nullable CharSequence text) {
		// Returns null for empty input. A SpannableStringBuilder argument is edited and returned
		// as is; any other CharSequence is copied first.
		if (StringUtil.isEmpty(text)) {
			return null;
		}
		SpannableStringBuilder spannableString;
		if(text instanceof  SpannableStringBuilder) {
			spannableString = (SpannableStringBuilder) text;
		} else {
			spannableString = new SpannableStringBuilder(text);
		}

		// When the parse handler has no typeface, this pass is skipped and its marker is left
		// unset, so a later call tries again.
		if (!hasFlag(spannableString, EmojiFlag.TypeFaceTransformed)) {
			if (EmojiParseHandler.getInstance().getTypeface() != null) {
				// Old tag spans are removed so that a rerun after the marker is cleared does not
				// stack duplicates.
				EmojiTagSpan[] emotioSpans = spannableString.getSpans(0, text.length(), EmojiTagSpan.class);
				if (emotioSpans != null) {
					for (EmojiTagSpan span : emotioSpans) {
						spannableString.removeSpan(span);
					}
				}

				Map<Character, EmojiCandidates> emotionMap = EmojiParseHandler.getInstance().getEmojiIndex();
				for (int i = 0; i < text.length(); i++) {
					char code = text.charAt(i);

					EmojiCandidates characterInfo = emotionMap.get(code);
					if (characterInfo != null) {
						int len = characterInfo.getMaxLength();
						int maxLen = Math.min(len, text.length() - i);

						// Tries the longest substring first, so a longer emoji wins over a shorter
						// one with the same start. Example: with max length 3 at i=0 in "abcd", it
						// tries "abc", "ab", then "a". If "ab" matches, the span covers 0..2 and i
						// becomes 1, which the loop increment turns into 2.
						for (int j = maxLen; j > 0; j--) {
							int k = i + j;
							CharSequence ch = text.subSequence(i, k);

							EmojiItem emotion = characterInfo.getEmojiMap().get(
									ch.toString());
							if (emotion != null) {
								spannableString.setSpan(new EmojiTagSpan("ZmEmojiSpan"), i, k,
										Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								i += (j - 1);
								break;
							}
						}
					}
				}

				setFlag(spannableString, EmojiFlag.TypeFaceTransformed);
			}
		}

		// process may return a different builder, so the marker is set on the returned one.
		if(!hasFlag(spannableString, EmojiFlag.SpecialEmojiTransformed)) {
			spannableString = SpecialEmojiProcessor.getInstance().process(spannableString);
			setFlag(spannableString, EmojiFlag.SpecialEmojiTransformed);
		}

		return spannableString;
	}

	/**
	 * Returns null for empty text. When text is a SpannableStringBuilder, isRecompute clears both
	 * transform markers so transformEmoji redoes its passes. The SizeFormated marker is kept, so
	 * earlier icon sizes stay.
	 */
	public static CharSequence formatEmojiText(float textSize, CharSequence text,
											   boolean isRecompute) {
		if(TextUtils.isEmpty(text)) {
			return null;
		}
		SpannableStringBuilder spannableString;
		if(text instanceof  SpannableStringBuilder) {
			spannableString = (SpannableStringBuilder) text;
		} else {
			spannableString = new SpannableStringBuilder(text);
		}

		if (isRecompute) {
			removeFlags(spannableString, EmojiFlag.SpecialEmojiTransformed, EmojiFlag.TypeFaceTransformed);
		}

		spannableString = transformEmoji(spannableString);

		applySizeFormat(textSize, spannableString);

		return spannableString;
	}

	/**
	 * Sets resizable and image spans to a square of textSize times 1.25, truncated to int: 16
	 * gives 20 and 15 gives 18. Once the SizeFormated marker is set, calls with another size
	 * change nothing.
	 */
	public static void applySizeFormat(float textSize, Spannable spanString) {
		if(spanString == null) {
			return;
		}
		if (hasFlag(spanString, EmojiFlag.SizeFormated)) {
			return;
		}
		int iconSize = (int)(textSize * 1.25f);

		ResizableImageSpan[] emotionSpanArr = spanString.getSpans(0,
				spanString.length(), ResizableImageSpan.class);
		if (emotionSpanArr != null) {
			for (ResizableImageSpan span : emotionSpanArr) {
				span.setSize(iconSize, iconSize);
			}
		}

		EmojiImageSpan[] imageSpanArr = spanString.getSpans(0,spanString.length(), EmojiImageSpan.class);
		if(imageSpanArr != null) {
			for(EmojiImageSpan imageSpan : imageSpanArr) {
				imageSpan.setSize(iconSize,iconSize);
			}
		}

		setFlag(spanString, EmojiFlag.SizeFormated);
	}

	/**
	 * A non-Spannable text gets no marker, and a false result leaves any existing marker in place.
	 */
	public static void markOnlyEmoji(@Nullable CharSequence text) {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		boolean isOnlyEmoji = isFullyCovered(text);

		if (isOnlyEmoji && text instanceof Spannable) {
			setFlag((Spannable) text, EmojiFlag.OnlyEmoji);
		}
	}

	/**
	 * Each constant is one shared object used as a span, so setting it again on the same text
	 * moves it instead of adding a second copy.
	 */
	private enum EmojiFlag {
		SpecialEmojiTransformed,
		TypeFaceTransformed,
		SizeFormated,
		OnlyEmoji
	}

	/**
	 * getSpanFlags returns 0 for a span not attached to the text, and setFlag always attaches with
	 * a nonzero flag value.
	 */
	private static boolean hasFlag(CharSequence text, EmojiFlag flag) {
		return text instanceof Spanned && ((Spanned)text).getSpanFlags(flag) > 0;
	}

	private static void setFlag(Spannable text, EmojiFlag flag) {
		if(text == null) {
			return;
		}
		text.setSpan(flag, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	private static void removeFlags(Spannable text, EmojiFlag... flags) {
		if (text == null || flags == null) {
			return;
		}
		for (EmojiFlag flag : flags) {
			text.removeSpan(flag);
		}
	}

}
