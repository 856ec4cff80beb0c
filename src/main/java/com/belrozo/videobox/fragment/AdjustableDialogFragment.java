/*
 * The auto-connect-audio picker as its tablet dialog is built on (the dialog adds no content).
 */
package com.belrozo.videobox.fragment;

public class AdjustableDialogFragment extends SelectAutoConnectAudioFragment {
}
