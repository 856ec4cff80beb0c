/*
 * The reaction skin tone picker as its tablet dialog is built on.
 */
package com.belrozo.videobox.fragment;

public class EmojiReactionSkinToneFragment extends SelectReactionSkinToneFragment {
}
