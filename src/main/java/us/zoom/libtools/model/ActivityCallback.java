/*
 * Lets an implementer be told when an activity attaches and later detaches.
 */
package us.zoom.libtools.model;

import android.app.Activity;

public interface ActivityCallback {
    void onAttach(Activity activity);
    void onDetach();
}
