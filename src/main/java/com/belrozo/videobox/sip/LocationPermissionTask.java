/*
 * Resumes the location flow after the location-service dialog closes. When run against its
 * fragment target, it re-checks that location services are now on and, if so and the target is a
 * BaseFragment, calls checkLocationPermission with the arguments kept by its dismiss listener.
 */
package com.belrozo.videobox.sip;

import us.zoom.core.event.EventTask;
import us.zoom.core.event.EventTaskTarget;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.uicommon.fragment.BaseFragment;

class LocationPermissionTask extends EventTask {
    final LocationPermissionDismissListener dismissListener;

    LocationPermissionTask(LocationPermissionDismissListener dismissListener, String tag) {
        super(tag);
        this.dismissListener = dismissListener;
    }

    @Override
    public void run(EventTaskTarget fragment) {
        if (ZmDeviceUtils.isLocationServiceOpened(dismissListener.context)) {
            if (fragment instanceof BaseFragment) {
                dismissListener.outer.checkLocationPermission((BaseFragment) fragment,
                        dismissListener.requestCode, dismissListener.isRepeat, dismissListener.includeCoars);
            }
        }
    }
}
