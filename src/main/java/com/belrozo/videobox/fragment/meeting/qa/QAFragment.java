/*
 * The meeting's Q&A: the webinar's questions with their answers, the question and open counts, and
 * a field to ask a question. Shown over the front meeting screen as a dialog, or inside ZmQAActivity.
 * Opening it marks the answers as read.
 */
package com.belrozo.videobox.fragment.meeting.qa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * canAsk is the only hook subclasses change: it decides whether the ask panel is shown, while the
 * list and counts are built the same way for every subclass.
 */
public class QAFragment extends DialogFragment {

    public static final String TAG = "QAFragment";

    /**
     * Each call adds a new instance under TAG; nothing checks whether one is already showing.
     */
    public static void show(@NonNull ZMActivity activity) {
        new QAFragment().show(activity.getSupportFragmentManager(), TAG);
    }

    /** Whether this user may ask questions here. */
    protected boolean canAsk() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_qa_fragment, container, false);
        // canAsk is read once, when the view is created.
        view.findViewById(R.id.qaAskPanel).setVisibility(canAsk() ? View.VISIBLE : View.GONE);
        EditText input = view.findViewById(R.id.qaInput);
        // The live component is fetched at tap time; the field is cleared and the list rebuilt
        // only when addQuestion returns non-null, so on failure the typed text stays for another
        // try.
        view.findViewById(R.id.qaAsk).setOnClickListener(v -> {
            ZoomQAComponent qa = ZoomQAComponent.getLive();
            if (qa != null && qa.addQuestion(input.getText().toString()) != null) {
                input.setText(null);
                refresh(view);
            }
        });
        // A dialog exists only when the fragment is shown as a dialog, so when it is embedded in
        // an activity no title is set.
        if (getDialog() != null) {
            getDialog().setTitle(R.string.zm_qa_title);
        }
        refresh(view);
        return view;
    }

    private void refresh(View view) {
        ZoomQAComponent qa = ZoomQAComponent.getLive();
        LinearLayout list = view.findViewById(R.id.qaList);
        // Every refresh rebuilds the list from scratch; with no live component both the list and
        // the counts end up empty.
        list.removeAllViews();
        TextView counts = view.findViewById(R.id.qaCounts);
        if (qa == null) {
            counts.setText(null);
            return;
        }
        counts.setText(getString(R.string.zm_qa_counts, qa.getQuestionCount(), qa.getOpenQuestionCount()));
        for (int i = 0; i < qa.getQuestionCount(); i++) {
            ZoomQAComponent.QAQuestion q = qa.getQuestionAt(i);
            // A null question is skipped but still counted in the totals shown above.
            if (q == null) {
                continue;
            }
            // Example: question "Q" with answer "A" that is living shows three lines: Q, the
            // answered text with A, and the living text.
            StringBuilder text = new StringBuilder(q.getText());
            if (q.getAnswer() != null) {
                text.append('\n').append(getString(R.string.zm_qa_answered, q.getAnswer()));
            }
            if (q.isLiving()) {
                text.append('\n').append(getString(R.string.zm_qa_living));
            }
            TextView row = new TextView(view.getContext());
            row.setText(text);
            // The padding is in raw pixels, not dp.
            row.setPadding(0, 8, 0, 8);
            list.addView(row);
        }
        // Answers are marked read on every rebuild, including the one after asking.
        qa.markAnswersRead();
    }
}
