/*
 * The contact details screen: the name, email and jid of one contact (a ZmBuddyMetaInfo passed in
 * the intent). The caller's request code, when above 0, brings the screen's result back to it.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;

public class AddrBookItemDetailsActivity extends ZMActivity {

    public static final String ARG_CONTACT = "contact";
    /** Whether the screen was opened from a one-to-one chat with this contact. */
    public static final String ARG_IS_FROM_ONE_TO_ONE_CHAT = "isFromOneToOneChat";
    /** The chat session the screen was opened from, if any. */
    public static final String ARG_SESSION_ID = "sessionId";

    public static void show(@NonNull ZMActivity activity, @NonNull ZmBuddyMetaInfo contact, int requestCode) {
        show(activity, contact, false, requestCode, null);
    }

    /** The tablet form: the details open beside the page (here in their own screen over it). */
    public static void show(@NonNull androidx.fragment.app.Fragment from,
                            @NonNull us.zoom.uicommon.fragment.FragmentHelper.ContainerInfo container,
                            @NonNull ZmBuddyMetaInfo contact, boolean isFromOneToOneChat, int requestCode,
                            @Nullable String sessionId) {
        if (from.getActivity() instanceof ZMActivity) {
            show((ZMActivity) from.getActivity(), contact, isFromOneToOneChat, requestCode, sessionId);
        }
    }

    public static void show(@NonNull ZMActivity activity, @NonNull ZmBuddyMetaInfo contact,
                            boolean isFromOneToOneChat, int requestCode, @Nullable String sessionId) {
        Intent intent = new Intent(activity, AddrBookItemDetailsActivity.class);
        intent.putExtra(ARG_CONTACT, contact);
        intent.putExtra(ARG_IS_FROM_ONE_TO_ONE_CHAT, isFromOneToOneChat);
        intent.putExtra(ARG_SESSION_ID, sessionId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_addrbook_item_details);
        ZmBuddyMetaInfo contact = (ZmBuddyMetaInfo) getIntent().getSerializableExtra(ARG_CONTACT);
        if (contact == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.txtScreenName)).setText(contact.getScreenName());
        ((TextView) findViewById(R.id.txtEmail)).setText(contact.getAccountEmail());
        ((TextView) findViewById(R.id.txtJid)).setText(contact.getJid());
    }
}
