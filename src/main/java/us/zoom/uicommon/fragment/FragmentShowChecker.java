/*
 * The dialog-page base under the name the tablet dialogs and Kotlin pages use (ZMDialogFragment's
 * role), plus the gate every dialog passes before showNow (BaseDialogFragment.shouldShow), so a
 * double tap opens one dialog.
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public class FragmentShowChecker extends ZMDialogFragment {

    public static boolean shouldShow(@Nullable FragmentManager fm, @Nullable String tag, @Nullable Bundle args) {
        return BaseDialogFragment.shouldShow(fm, tag, args);
    }
}
