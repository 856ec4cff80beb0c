/*
 * The connection banner as the chat code drives it: show it with the kind of problem, or hide it.
 */
package us.zoom.libtools.interfaces;

import androidx.annotation.NonNull;

import us.zoom.zmsg.view.mm.MMConnectAlertView;

public interface ConnectAlertCallback {
    void show(@NonNull MMConnectAlertView.AlertType type);

    void dismiss();
}
