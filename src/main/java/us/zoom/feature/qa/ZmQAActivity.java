/*
 * The meeting's Q&A as a screen of its own: it holds a QAFragment.
 */
package us.zoom.feature.qa;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.fragment.meeting.qa.QAFragment;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmQAActivity extends ZMActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.zm_qa_title);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing QAFragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            // The fragment fills android.R.id.content, the activity's root, so the activity needs
            // no layout of its own.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QAFragment(),
                    QAFragment.TAG).commit();
        }
    }
}
