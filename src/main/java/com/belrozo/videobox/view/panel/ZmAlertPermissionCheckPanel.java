/*
 * Inline banner about a permission check for meeting reminders. Tapping the message opens the
 * permission check dialog for the hosting activity. Tapping the close icon hides the banner and,
 * when the caller allowed it, sets the meeting_reminder_permission_check preference to false. Only
 * the three-argument constructor inflates the layout; the XML constructors leave the panel empty
 * with no context or flags set.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.fragment.MeetingPermissionCheckDialog;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.LinkSpanUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmAlertPermissionCheckPanel extends LinearLayout implements View.OnClickListener {

    private View permissionPanel;
    private TextView messageView;
    private Context context;
    /**
     * When true, closing the banner also turns the reminder preference off; when false, closing
     * only hides this panel.
     */
    private boolean allowDontRemind;
    /**
     * Passed unchanged to the permission check dialog opened from the message.
     */
    private boolean inMeeting;

    public ZmAlertPermissionCheckPanel(Context context, boolean allowDontRemind, boolean inMeeting) {
        super(context);
        this.context = context;
        this.allowDontRemind = allowDontRemind;
        this.inMeeting = inMeeting;
        initView(context);
    }

    public ZmAlertPermissionCheckPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmAlertPermissionCheckPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZmAlertPermissionCheckPanel(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater == null) {
            return;
        }
        // attachToRoot is true, so the layout's children are added to this panel and root is this
        // panel itself.
        View root = inflater.inflate(R.layout.zm_reminder_permission_check_alert, this, true);
        permissionPanel = root.findViewById(R.id.panelPermissionCheck);
        if (permissionPanel != null) {
            permissionPanel.setVisibility(View.VISIBLE);
        }
        messageView = root.findViewById(R.id.txtPermissionCheck);
        if (messageView != null) {
            messageView.setOnClickListener(this);
        }
        View closeView = root.findViewById(R.id.imClosePermissionCheck);
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
        updateMessage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imClosePermissionCheck) {
            if (permissionPanel != null) {
                permissionPanel.setVisibility(GONE);
                if (allowDontRemind) {
                    PreferenceUtil.saveBooleanValue("meeting_reminder_permission_check", false);
                }
            }
            return;
        } else if (id == R.id.txtPermissionCheck) {
            if (context != null) {
                // The dialog needs a ZMActivity; with any other context type the tap does nothing.
                if (context instanceof ZMActivity) {
                    MeetingPermissionCheckDialog.show((ZMActivity) context, inMeeting);
                }
            }
            return;
        }
    }

    private void updateMessage() {
        if (context == null) {
            return;
        }
        String message = context.getResources().getString(R.string.zm_lbl_reminder_permission_check_908242);
        // Turns the string resource into spanned text whose link part is drawn in the action
        // color.
        SpannableStringBuilder ssMessage = LinkSpanUtils.buildLinkSpan(context, message, new LinkSpanUtils.OnLinkClickListener() {
            @Override
            public void onLinkClick(View widget, String annotation, String id) {

            }
        }, R.color.zm_v2_txt_action, true);
        if (messageView != null) {
            messageView.setText(ssMessage);
            // LinkMovementMethod lets the spans in the text receive touches, and the transparent
            // highlight keeps a tapped link from being drawn with a colored background.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // The spoken description formats the whole spanned message into the accessibility
            // button string.
            messageView.setContentDescription(getResources().getString(R.string.zm_accessibility_button_99142, ssMessage));
        }
    }
}
