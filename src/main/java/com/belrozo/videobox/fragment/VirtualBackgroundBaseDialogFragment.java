/*
 * The virtual background lifecycle picker as its tablet dialog is built on.
 */
package com.belrozo.videobox.fragment;

public class VirtualBackgroundBaseDialogFragment extends SelectVirtualBackgroundLifecycleFragment {
}
