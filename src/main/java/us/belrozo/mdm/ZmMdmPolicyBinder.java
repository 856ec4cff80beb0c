/*
 * Shows a setting row's stored value in its check box: the policy store's value by id for the
 * policy-kept settings (mirror 181, HD video 152, meeting controls 156, join/leave tip 426, auto-copy
 * link 431, avatar in chat 500; false until written) and the user settings for the others.
 */
package us.belrozo.mdm;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.common.user.PTSettingHelperProvider;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

/**
 * Each bind method computes one boolean and sets it on the given check box through bind. The
 * policy rows read the policy store by a fixed id, and the other rows read PTSettingHelper. No
 * method writes a value back.
 */
public class ZmMdmPolicyBinder {

    /**
     * A null check box is skipped, so a caller whose layout lacks the row can still call any bind
     * method.
     */
    private static void bind(@Nullable CheckedTextView check, boolean value) {
        if (check != null) {
            check.setChecked(value);
        }
    }

    /**
     * Returns the boolean result of the policy store's query for this id; each policy bind below
     * passes its own fixed id.
     */
    private static boolean policy(int id) {
        return ZMPolicyDataHelper.getInstance().queryBooleanValue(id).getResult();
    }

    public static boolean isAutoCopyMeetingLinkEnabled() {
        return policy(431);
    }

    public static void bindAutoCopyMeetingLink(@Nullable CheckedTextView check, @Nullable View row) {
        bind(check, isAutoCopyMeetingLinkEnabled());
    }

    public static void bindMirrorEffect(@Nullable CheckedTextView check, @Nullable View row) {
        bind(check, policy(181));
    }

    public static void bindHDVideo(@Nullable CheckedTextView check, @Nullable View row) {
        bind(check, policy(152));
    }

    public static void bindMeetingControls(@Nullable CheckedTextView check, @Nullable View row) {
        bind(check, policy(156));
    }

    public static void bindShowJoinLeaveTip(@Nullable CheckedTextView check, @Nullable View row) {
        bind(check, policy(426));
    }

    public static void bindShowAvatarInMeetingChat(@Nullable CheckedTextView check, @Nullable View row) {
        bind(check, policy(500));
    }

    public static void bindNotOpenCamera(@Nullable CheckedTextView check, @Nullable View row) {
        PTSettingHelper helper = PTSettingHelperProvider.getSettingHelper();
        // With no setting helper the box shows unchecked.
        bind(check, helper != null && helper.isNotOpenCameraEnabled());
    }

    public static void bindShowNoVideo(@Nullable CheckedTextView check, @Nullable View row) {
        // The box shows the opposite of the hide setting: when users with no video are hidden, it
        // is unchecked.
        bind(check, !PTSettingHelper.isHideNoVideoUsers());
    }

    public static void bindAnimatedReaction(@Nullable CheckedTextView check, @Nullable View row) {
        bind(check, PTSettingHelper.isAnimatedReactionEnabled());
    }
}
