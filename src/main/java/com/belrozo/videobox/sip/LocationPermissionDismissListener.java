/*
 * Keeps the arguments of SipLocationManager.checkLocationService. When the location-service dialog
 * is dismissed, it posts a LocationPermissionTask under the name checkLocationServicePermission to
 * the fragment's event task manager, which later runs it against the fragment. If the fragment has
 * no event task manager, the dismissal is ignored and no permission check follows.
 */
package com.belrozo.videobox.sip;

import android.content.Context;
import android.content.DialogInterface;

import us.zoom.uicommon.fragment.BaseFragment;

class LocationPermissionDismissListener implements DialogInterface.OnDismissListener {
    final SipLocationManager outer;
    final BaseFragment fragment;
    final Context context;
    final int requestCode;
    final boolean isRepeat;
    final boolean includeCoars;

    LocationPermissionDismissListener(SipLocationManager outer, BaseFragment fragment, Context context, int requestCode,
            boolean isRepeat, boolean includeCoars) {
        this.outer = outer;
        this.fragment = fragment;
        this.context = context;
        this.requestCode = requestCode;
        this.isRepeat = isRepeat;
        this.includeCoars = includeCoars;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.getEventTaskManager() != null) {
            fragment.getEventTaskManager().post("checkLocationServicePermission",
                    new LocationPermissionTask(this, "LocationPermission"));
        }
    }
}
