/*
 * The advanced video setting as its tablet dialog is built on.
 */
package com.belrozo.videobox.fragment;

public class AdvancedVideoBaseDialogFragment extends VideoAdvancedSettingsFragment {
}
