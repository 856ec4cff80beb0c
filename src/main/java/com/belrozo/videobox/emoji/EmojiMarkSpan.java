/*
 * Marks a run of text as emoji that another span already draws, so the run counts as emoji when
 * the text is checked for being emoji only.
 */
package com.belrozo.videobox.emoji;

public class EmojiMarkSpan {
}
