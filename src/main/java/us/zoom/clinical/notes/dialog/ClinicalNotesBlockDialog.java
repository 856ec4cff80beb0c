/*
 * Stops a business from starting while clinical notes are recorded: the block dialog with its
 * message.
 */
package us.zoom.clinical.notes.dialog;

import com.belrozo.videobox.dialog.BusinessBlockDialog;

import us.zoom.videomeetings.R;

public class ClinicalNotesBlockDialog extends BusinessBlockDialog {

    @Override
    protected int getMessage() {
        return R.string.zm_clinical_notes_running_dialog_message_771655;
    }
}
