/*
 * The sign-up page. The account page is added under this class's name as its tag, which is how other
 * screens find it.
 */
package com.belrozo.videobox.fragment;

import us.zoom.uicommon.fragment.ZMDialogFragment;

public class SignupFragment extends ZMDialogFragment {
}
