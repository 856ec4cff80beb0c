/*
 * Shows a tip announcing that invitations were sent, either with a tick icon and a plain message,
 * or with a different icon and a styled message shown for a fixed time. Both variants hand the
 * built tip to NormalMessageTip under the TIP_INVITATIONS_SENT type name.
 */
package com.belrozo.videobox.utils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.viewmodel.model.ui.NormalTipMessage;
import com.belrozo.videobox.model.ZmNormalTipMessageType;
import com.belrozo.videobox.view.tips.NormalMessageTip;

import us.zoom.videomeetings.R;

public class InvitationTipUtils {
    public static void showInvitationsSentTip(@Nullable FragmentManager fragmentManager, @Nullable String str) {
        NormalMessageTip.show(fragmentManager, new NormalTipMessage.Builder(ZmNormalTipMessageType.TIP_INVITATIONS_SENT.name()).setMessage(str).setIconRes(R.drawable.zm_ic_tick).build());
    }

    public static void showInvitationsSentTimedTip(@Nullable FragmentManager fragmentManager, @Nullable CharSequence charSequence) {
        NormalTipMessage tip = new NormalTipMessage.Builder(ZmNormalTipMessageType.TIP_INVITATIONS_SENT.name()).setStyledMessage(true, charSequence).setIconRes(R.drawable.zm_ic_context_menu_new_tag).build();
        // 5000 ms keeps the styled tip up for five seconds. The plain variant sets no duration and
        // keeps whatever NormalTipMessage uses by default.
        tip.setDuration(5000L);
        NormalMessageTip.show(fragmentManager, tip);
    }
}
