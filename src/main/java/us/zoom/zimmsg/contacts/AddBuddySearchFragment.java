/*
 * The add-contact search: the user types the email of the person to add (prefilled from
 * "invite_contact_email_just_fill", or from the directory email of "invite_contact_jid") and
 * Search hands it to the contact request page, which finds the person and sends the request.
 */
package us.zoom.zimmsg.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZimMsgModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class AddBuddySearchFragment extends BaseDialogFragment {

    public static final String ARG_EMAIL = "invite_contact_email_just_fill";
    public static final String ARG_JID = "invite_contact_jid";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_add_buddy_search, container, false);
        EditText email = view.findViewById(R.id.edtSearchEmail);
        email.setText(prefill());
        view.findViewById(R.id.btnSearch).setOnClickListener(v -> {
            String text = email.getText().toString().trim();
            if (!text.isEmpty()) {
                SendContactRequestFragment.startWithEmail(requireActivity(), text);
                finishFragment(true);
            }
        });
        return view;
    }

    @Nullable
    private String prefill() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        if (args.getString(ARG_EMAIL) != null) {
            return args.getString(ARG_EMAIL);
        }
        ZoomMessenger messenger = ZimMsgModule.getInstance().getZoomMessenger();
        ZoomBuddy buddy = messenger == null ? null : messenger.getBuddyWithJID(args.getString(ARG_JID));
        return buddy == null ? null : buddy.getEmail();
    }
}
