/*
 * Makes the rows of the polling screens from the engine's poll documents. Answer rows, by question
 * type: 0 single choice AnswerEntry, 1 multiple choice DefaultEntry, 2 matching LabelEntry and 3 rank
 * order CaptionEntry (one per sub-question), 4 short and 5 long answer InputEntry, 6 fill in the
 * blank InputEntry (one per blank), 7 rating scale StatefulEntry, 8 drop-down ToggleEntry (one for
 * the question). A row is selected when this user has checked its option. Result rows: CountEntry
 * per option or sub-question, PollingResultEntity for a typed question.
 */
package com.belrozo.videobox.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.PollingAnswer;
import com.belrozo.videobox.Question;
import com.belrozo.videobox.entity.AnswerEntry;
import com.belrozo.videobox.entity.BaseEntry;
import com.belrozo.videobox.entity.CaptionEntry;
import com.belrozo.videobox.entity.CountEntry;
import com.belrozo.videobox.entity.DefaultEntry;
import com.belrozo.videobox.entity.InputEntry;
import com.belrozo.videobox.entity.LabelEntry;
import com.belrozo.videobox.entity.PollingQuestionEntity;
import com.belrozo.videobox.entity.PollingResultEntity;
import com.belrozo.videobox.entity.StatefulEntry;
import com.belrozo.videobox.entity.ToggleEntry;

import us.zoom.videomeetings.R;

public class PollingEntityFactory {

    private static final PollingEntityFactory sInstance = new PollingEntityFactory();

    @NonNull
    public static PollingEntityFactory getInstance() {
        return sInstance;
    }

    @NonNull
    public PollingQuestionEntity createQuestionEntity(@NonNull Question question, int index, boolean answered,
                                                      boolean publicPoll) {
        return new PollingQuestionEntity(question, index, answered, publicPoll);
    }

    /**
     * One answer row. For matching, rank order and fill in the blank, question is the sub-question
     * at index and parentId the question's id; otherwise index is the option's position.
     */
    @Nullable
    public BaseEntry createAnswerEntity(int type, @NonNull Question question, String id, @Nullable String parentId,
                                        int index, int questionIndex) {
        PollingAnswer answer = question.getAnswerAt(index);
        BaseEntry entry;
        switch (type) {
            case 0:
                entry = answer == null ? null : new AnswerEntry(answer.getAnswerText(), answer, id);
                break;
            case 1:
                entry = answer == null ? null : new DefaultEntry(answer.getAnswerText(), answer, id, 0);
                break;
            case 2:
                entry = new LabelEntry(question.getQuestionText(), null, id, question.getSerialNumber(), 1, index);
                break;
            case 3:
                entry = new CaptionEntry(question.getQuestionText(), null, id, question.getSerialNumber(), 1, index);
                break;
            case 4:
            case 5:
                entry = new InputEntry(question.getQuestionText(), question.getTextAnswer(), null, id,
                        question.isCaseSensitive(), 0, -1, question.isRequired());
                break;
            case 6:
                entry = new InputEntry(question.getQuestionText(), question.getTextAnswer(), null, id,
                        question.isCaseSensitive(), 1, index, question.isRequired());
                break;
            case 7:
                entry = answer == null ? null : new StatefulEntry(answer.getAnswerText(), answer, id, index, 0);
                break;
            case 8:
                entry = new ToggleEntry(question.getQuestionText(), null, id, 0);
                break;
            default:
                entry = null;
        }
        if (entry != null && answer != null && type != 2 && type != 3 && type != 8) {
            entry.setSelected(answer.isChecked());
        }
        return entry;
    }

    /**
     * One result row: the option at index with how many voters picked it, for a sub-question its
     * text with the most picked option, for a typed question how many answered.
     */
    @Nullable
    public BaseEntry createResultEntity(@NonNull Context context, int type, @NonNull Question question,
                                        String questionId, int index, boolean isSub) {
        if (isSub) {
            PollingAnswer top = null;
            for (int i = 0; i < question.getAnswerCount(); i++) {
                PollingAnswer a = question.getAnswerAt(i);
                if (a != null && (top == null || a.getSelectedCount() > top.getSelectedCount())) {
                    top = a;
                }
            }
            String text = top == null ? "" : context.getString(R.string.zm_polling_result_count,
                    top.getAnswerText(), top.getSelectedCount());
            return new CountEntry(question.getQuestionText(), top, questionId, text, index, index);
        }
        if (question.getAnswerCount() == 0) {
            int answered = question.getAnsweredCount();
            return new PollingResultEntity(context.getResources().getQuantityString(
                    R.plurals.zm_polling_answered_count, answered, answered), questionId, answered);
        }
        PollingAnswer answer = question.getAnswerAt(index);
        if (answer == null) {
            return null;
        }
        String text = context.getString(R.string.zm_polling_result_count, answer.getAnswerText(),
                answer.getSelectedCount());
        return new CountEntry(answer.getAnswerText(), answer, questionId, text, index, index);
    }
}
