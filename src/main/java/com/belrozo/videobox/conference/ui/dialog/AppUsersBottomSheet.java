/*
 * The bottom sheet listing who uses an in-meeting app; the apps panel finds it by tag to close it
 * along with its other dialogs.
 */
package com.belrozo.videobox.conference.ui.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AppUsersBottomSheet extends BottomSheetDialogFragment {
}
