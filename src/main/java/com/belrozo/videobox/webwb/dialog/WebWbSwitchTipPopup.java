/*
 * The new-whiteboard tip as a popup (tablets): its message and the same three actions as the
 * phone dialog; each action closes the popup.
 */
package com.belrozo.videobox.webwb.dialog;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.webwb.utils.ZmSwitchOldWbTipHelper;

import us.zoom.videomeetings.R;

public class WebWbSwitchTipPopup extends PopupWindow {

    public WebWbSwitchTipPopup(@NonNull FragmentActivity activity) {
        super(activity);
        // The content is built in code: the message above three buttons, stacked vertically.
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(R.string.zm_meeting_wb_switch_tip);
        panel.addView(message);
        // button() wraps each helper action so that clicking it also closes the popup.
        panel.addView(button(activity, R.string.zm_meeting_wb_open_classic, ZmSwitchOldWbTipHelper::clickOpenOldWb));
        panel.addView(button(activity, R.string.zm_meeting_wb_dont_show_again, ZmSwitchOldWbTipHelper::clickDontShowAgain));
        // The settings link is fetched when the button is clicked, not when the popup is built.
        panel.addView(button(activity, R.string.zm_meeting_wb_settings, () -> ZmSwitchOldWbTipHelper
                .openSettingUrl(activity, ZmSwitchOldWbTipHelper.getProfileSettingUrl())));
        setContentView(panel);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    /**
     * The activity only serves as the button's context; text is a string resource id.
     */
    private Button button(FragmentActivity activity, int text, Runnable action) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(v -> {
            // The action runs before dismiss, so it runs while the popup is still showing.
            action.run();
            dismiss();
        });
        return button;
    }
}
