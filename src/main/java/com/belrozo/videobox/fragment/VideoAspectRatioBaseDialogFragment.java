/*
 * The video aspect ratio picker as its tablet dialog is built on.
 */
package com.belrozo.videobox.fragment;

public class VideoAspectRatioBaseDialogFragment extends SelectVideoAspectRatioFragment {
}
