/*
 * The chat's answer to numbers tapped in messages: a phone number is dialled with the phone app;
 * from the meeting-number menu, join puts this client in that meeting, call dials it, copy puts it
 * on the clipboard and send message opens a text message to it.
 */
package us.zoom.zmsg.chat;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import us.zoom.business.interfaces.LinkActionCallback;
import us.zoom.libtools.utils.ZmIntentUtils;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.SectionItem;

class NumberLinkActionCallback implements LinkActionCallback {

    static final int MEETING_ACTION_JOIN = 0;
    static final int MEETING_ACTION_CALL = 1;
    static final int MEETING_ACTION_COPY = 2;
    static final int MEETING_ACTION_SEND_MESSAGE = 3;

    @Override
    public void onSipNumberClick(@NonNull Fragment fragment, @NonNull String number) {
        ZmIntentUtils.startActivity(fragment, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @Override
    public void onMeetingMenuItemClick(@NonNull Fragment fragment, @NonNull SectionItem item, @NonNull String number) {
        switch (item.getAction()) {
            case MEETING_ACTION_JOIN:
                try {
                    ConfInstManager.getInstance().getDefaultConfInst().joinConference(Long.parseLong(number));
                } catch (NumberFormatException e) {
                    ToastUtils.show(R.string.zm_mm_msg_not_meeting_number, Toast.LENGTH_SHORT);
                }
                break;
            case MEETING_ACTION_CALL:
                onSipNumberClick(fragment, number);
                break;
            case MEETING_ACTION_COPY:
                ZmMimeTypeUtils.copyText(fragment.getContext(), number);
                break;
            case MEETING_ACTION_SEND_MESSAGE:
                ZmIntentUtils.startActivity(fragment, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
                break;
            default:
                break;
        }
    }
}
