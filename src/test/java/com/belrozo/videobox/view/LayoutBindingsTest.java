/*
 * Inflates generated view bindings inside a Robolectric activity and checks that each binding
 * field is the view carrying its id. Root-type layouts are checked to attach or stand alone as
 * requested. Merge-type layouts are checked to place their children directly into the parent they
 * are given. The tests also check the error message bind gives when a required child is missing,
 * and that PhoneTabViewHolder exposes the views of the binding it wraps.
 */
package com.belrozo.videobox.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrozo.videobox.view.sip.phonetab.PhoneTabViewHolder;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.ChatsListPersonalNoteBinding;
import us.zoom.videomeetings.databinding.FileRestrictionReceiverDisableBinding;
import us.zoom.videomeetings.databinding.ListLoadMoreFooterBinding;
import us.zoom.videomeetings.databinding.MeetingChatParticipantsItemBinding;
import us.zoom.videomeetings.databinding.MeetingWbErrorTipBinding;
import us.zoom.videomeetings.databinding.MessageMeetingChatCardItemBinding;
import us.zoom.videomeetings.databinding.MessageTemplateActionsMoreBinding;
import us.zoom.videomeetings.databinding.MessageTemplateToggleButtonBinding;
import us.zoom.videomeetings.databinding.MultitaskingTopbarBinding;
import us.zoom.videomeetings.databinding.PhoneTabItemBinding;
import us.zoom.videomeetings.databinding.ZappOpeningAppCenterInfoBinding;
import us.zoom.zimmsg.view.MMPersonalNoteAlertView;

/** The ten bindings inflate their layouts and bind every view they name; a phone-tab row holder. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    /**
     * This is a fully set-up plain Activity; every inflation and every new FrameLayout in these
     * tests uses it as the context.
     */
    private Activity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void rootBindingsInflateAndBind() {
        FrameLayout parent = new FrameLayout(activity);

        // With attach set to true, the root is added to the parent as child 0. txtMsg is found
        // under panelLoadMoreView, while progressBar is found searching from the root.
        ListLoadMoreFooterBinding footer = ListLoadMoreFooterBinding.inflate(inflater, parent, true);
        assertSame(footer.getRoot(), parent.getChildAt(0));
        assertSame(footer.txtMsg, footer.panelLoadMoreView.findViewById(R.id.txtMsg));
        assertSame(footer.progressBar, footer.getRoot().findViewById(R.id.progressBar));

        // Inflating with no parent gives a detached root, and the fields still carry their layout
        // ids.
        MeetingChatParticipantsItemBinding participant = MeetingChatParticipantsItemBinding.inflate(inflater);
        assertEquals(R.id.avatarView, participant.avatarView.getId());
        assertEquals(R.id.subPresenceStateView, participant.subPresenceStateView.getId());

        MultitaskingTopbarBinding topbar = MultitaskingTopbarBinding.inflate(inflater);
        // The layout's outer view is itself the named topbarLayout field.
        assertSame(topbar.getRoot(), topbar.topbarLayout);
        assertEquals(R.id.tv_topbar_top_title, topbar.tvTopbarTopTitle.getId());
        assertEquals(R.id.ibtn_topbar_right_more, topbar.btnTopbarRightMore.getId());

        MessageTemplateActionsMoreBinding more = MessageTemplateActionsMoreBinding.inflate(inflater);
        // Each of these three layouts consists of a single view, so the root is that view or has
        // the expected class.
        assertSame(more.getRoot(), more.text);
        assertTrue(MessageTemplateToggleButtonBinding.inflate(inflater).getRoot() instanceof SwitchMaterial);
        assertTrue(ChatsListPersonalNoteBinding.inflate(inflater).getRoot() instanceof MMPersonalNoteAlertView);
    }

    @Test
    public void mergeBindingsFillTheirParent() {
        FrameLayout parent = new FrameLayout(activity);
        // For a merge layout, inflate requires the parent. The binding's root is that parent, and
        // the children are added straight into it.
        MeetingWbErrorTipBinding tip = MeetingWbErrorTipBinding.inflate(inflater, parent);
        assertSame(parent, tip.getRoot());
        assertSame(parent, tip.btnRefresh.getParent());

        FrameLayout card = new FrameLayout(activity);
        MessageMeetingChatCardItemBinding chatCard = MessageMeetingChatCardItemBinding.inflate(inflater, card);
        // The parent checks confirm the nesting: panelAvatars sits inside panelMembers, and
        // avatarView sits inside panelAvatar.
        assertSame(chatCard.panelAvatars.getParent(), chatCard.panelMembers);
        assertSame(chatCard.avatarView.getParent(), chatCard.panelAvatar);

        FrameLayout file = new FrameLayout(activity);
        FileRestrictionReceiverDisableBinding restriction = FileRestrictionReceiverDisableBinding.inflate(inflater, file);
        assertSame(restriction.fileLayout.getParent(), restriction.panelMessage);
        assertEquals(R.id.zm_mm_starred, restriction.zmMmStarred.getId());

        FrameLayout app = new FrameLayout(activity);
        ZappOpeningAppCenterInfoBinding appInfo = ZappOpeningAppCenterInfoBinding.inflate(inflater, app);
        assertSame(app, appInfo.appIcon.getParent());
        assertSame(app, appInfo.appText.getParent());
    }

    @Test
    public void bindingAViewWithoutTheChildNamesTheMissingId() {
        try {
            // A bare LinearLayout has none of the required children, so bind throws a
            // NullPointerException. Its message names the resource entry of the id it failed on,
            // here marginView.
            ListLoadMoreFooterBinding.bind(new LinearLayout(activity));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/marginView"));
        }
    }

    @Test
    public void phoneTabHolderKeepsTheBoundRowViews() {
        // With attach set to false, the parent is used only for layout parameters, and the root is
        // not added to it.
        PhoneTabItemBinding binding = PhoneTabItemBinding.inflate(inflater, new FrameLayout(activity), false);
        PhoneTabViewHolder holder = new PhoneTabViewHolder(binding);
        // The holder's item view is the binding root, and each getter returns the same instance
        // that a lookup by id finds.
        assertSame(binding.getRoot(), holder.itemView);
        assertSame(holder.itemView.findViewById(R.id.txtBuddyName), holder.getTxtBuddyName());
        assertSame(holder.itemView.findViewById(R.id.imgPresence), holder.getImgPresence());
        assertSame(holder.itemView.findViewById(R.id.indicatorsPanel), holder.getIndicatorsPanel());
        assertSame(holder.itemView.findViewById(R.id.tvVoicemailTopics), holder.getTvVoicemailTopics());
    }
}
