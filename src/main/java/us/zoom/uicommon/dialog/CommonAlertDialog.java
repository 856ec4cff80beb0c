/*
 * The alert built by the phone-setting pages: the same dialog as ZMAlertDialog under the name they use.
 */
package us.zoom.uicommon.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

public final class CommonAlertDialog {

    private CommonAlertDialog() {
    }

    public static class Builder extends ZMAlertDialog.Builder {
        public Builder(@NonNull Context context) {
            super(context);
        }
    }
}
