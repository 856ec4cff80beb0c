/*
 * The notes module inside a meeting: its share options (whether attendees may share notes, and
 * whether that option is locked), collaboration, and opening a collaboration note. This build
 * registers no notes module, so its callers take their fallbacks.
 */
package us.zoom.module.api.zoomnotes;

import androidx.annotation.Nullable;

public interface IConfZoomNotesService extends IZoomNotesService {
    void initConfNotesModule();

    boolean isAllowAttendeeShareOption();

    boolean isAllowAttendeeShareOption(int option);

    void setAllowAttendeeShareOption(boolean allowed);

    boolean isLockedNotesShareOption();

    boolean isLockedNotesShareOption(int option);

    boolean isSuportCollaboration();

    void directShowCollaborationNotesPage(@Nullable String noteId);
}
