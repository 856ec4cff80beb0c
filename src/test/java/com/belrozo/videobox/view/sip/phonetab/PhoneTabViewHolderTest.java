package com.belrozo.videobox.view.sip.phonetab;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.PhoneTabItemBinding;

/** H8: a phone-tab row holder made from its binding holds the row's views. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTabViewHolderTest {

    @Test
    public void holderKeepsTheBoundRowViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneTabItemBinding binding = PhoneTabItemBinding.inflate(LayoutInflater.from(activity),
                new FrameLayout(activity), false);
        PhoneTabViewHolder holder = new PhoneTabViewHolder(binding);

        assertSame(binding.getRoot(), holder.itemView);
        assertSame(holder.itemView.findViewById(R.id.txtBuddyName), holder.getTxtBuddyName());
        assertSame(holder.itemView.findViewById(R.id.avatarView), holder.getAvatarView());
        assertSame(holder.itemView.findViewById(R.id.imgPresence), holder.getImgPresence());
        assertSame(holder.itemView.findViewById(R.id.checkSelectItem), holder.getCheckSelectItem());
        assertSame(holder.itemView.findViewById(R.id.indicatorsPanel), holder.getIndicatorsPanel());
        assertSame(holder.itemView.findViewById(R.id.tvVoicemailTopics), holder.getTvVoicemailTopics());
    }
}
