/*
 * What a chat does with a number tapped in a message: a phone (SIP) number, or a pick from the
 * meeting-number menu (0 join the meeting, 1 call, 2 copy, 3 send a message).
 */
package us.zoom.business.interfaces;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.zmsg.model.SectionItem;

public interface LinkActionCallback {

    void onSipNumberClick(@NonNull Fragment fragment, @NonNull String number);

    void onMeetingMenuItemClick(@NonNull Fragment fragment, @NonNull SectionItem item, @NonNull String number);
}
