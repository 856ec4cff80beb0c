/*
 * The polling screen of a meeting. In list mode a host sees the meeting's polls and picks one. For
 * the active poll an attendee answers an open poll and submits it, then sees the results once the
 * host shares them; a host launches, ends, shares, re-launches and stops sharing it and sees its
 * results. The rows come from PollingHelper; the user's choices are written into the engine's poll
 * document (chekAnswer, setTextAnswer) before PollingManager.submitPoll sends them. The screen
 * follows the engine's events through PollingManager's listeners.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.entity.BaseEntry;
import com.belrozo.videobox.entity.CaptionEntry;
import com.belrozo.videobox.entity.CountEntry;
import com.belrozo.videobox.entity.InputEntry;
import com.belrozo.videobox.entity.LabelEntry;
import com.belrozo.videobox.entity.OptionsEntry;
import com.belrozo.videobox.entity.PollingQuestionEntity;
import com.belrozo.videobox.entity.QuestionEntry;
import com.belrozo.videobox.entity.QuestionItemEntity;
import com.belrozo.videobox.entity.ValuesEntry;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.data.types.ZmPollingEventType;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Registered with PollingManager from onCreate to onDestroy; every event it reacts to rebuilds the
 * whole screen through refresh, and the static sLive lets updateIfExist reach the open screen from
 * outside.
 */
public class ZmPollingActivity extends ZMActivity implements PollingListener {

    /**
     * The extra that chooses list mode: show passes false and showList passes true.
     */
    private static final String ARG_SHOW_LIST = "show_list";

    /** The screen now open, refreshed by updateIfExist. */
    @Nullable
    private static ZmPollingActivity sLive;

    /**
     * Starts from the extra; tapping a poll in the list turns it off, and nothing turns it back on
     * while this screen lives.
     */
    private boolean mListMode;
    private TextView mTitle;
    private TextView mStatus;
    private Button mPrimary;
    private Button mSecondary;
    /**
     * Created once per screen; refresh hands it new row and target lists each time rather than
     * editing the old ones.
     */
    private final RowAdapter mAdapter = new RowAdapter();

    public static void show(@NonNull ZMActivity from, int requestCode) {
        start(from, requestCode, false);
    }

    public static void showList(@NonNull ZMActivity from, int requestCode) {
        start(from, requestCode, true);
    }

    private static void start(ZMActivity from, int requestCode, boolean list) {
        Intent intent = new Intent(from, ZmPollingActivity.class);
        intent.putExtra(ARG_SHOW_LIST, list);
        // Started for a result so the caller gets its request code back when this screen closes;
        // the screen sets no result of its own.
        from.startActivityForResult(intent, requestCode);
    }

    public static void updateIfExist() {
        // Does nothing when no polling screen is open; only the most recently created screen is
        // refreshed.
        if (sLive != null) {
            sLive.refresh();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_polling_activity);
        mTitle = findViewById(R.id.pollingTitle);
        mStatus = findViewById(R.id.pollingStatus);
        mPrimary = findViewById(R.id.pollingPrimaryButton);
        mSecondary = findViewById(R.id.pollingSecondaryButton);
        RecyclerView list = findViewById(R.id.pollingList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mListMode = getIntent().getBooleanExtra(ARG_SHOW_LIST, false);
        // A newer screen replaces an older one here, and the check in onDestroy keeps the older
        // screen's destroy from clearing the newer one.
        sLive = this;
        PollingManager.getInstance().addListener(this);
        // Reported once per onCreate, so a recreated screen reports a view again.
        PollingManager.getInstance().notifyUserInteraction(ZmPollingEventType.VIEW_POLLING);
        refresh();
    }

    @Override
    protected void onDestroy() {
        PollingManager.getInstance().removeListener(this);
        if (sLive == this) {
            sLive = null;
        }
        super.onDestroy();
    }

    private void setButton(Button button, int textRes, @Nullable Runnable action) {
        // A null action hides the button and ignores textRes, which is why refresh passes 0 when
        // it clears both buttons.
        button.setVisibility(action == null ? View.GONE : View.VISIBLE);
        if (action != null) {
            button.setText(textRes);
            button.setOnClickListener(v -> action.run());
        }
    }

    void refresh() {
        PollingManager mgr = PollingManager.getInstance();
        List<Object> rows = new ArrayList<>();
        List<Question> targets = new ArrayList<>();
        // Status and both buttons are reset first, so each branch below only switches on what its
        // case needs.
        mStatus.setText(null);
        setButton(mPrimary, 0, null);
        setButton(mSecondary, 0, null);
        // List mode shows only the poll list; the targets list stays empty because list rows write
        // no answers.
        if (mListMode) {
            mTitle.setText(R.string.zm_polling_title);
            rows.addAll(PollingHelper.getPollingList());
            mAdapter.setRows(rows, targets);
            return;
        }
        Polling poll = mgr.getActivePoll();
        if (poll == null) {
            mTitle.setText(R.string.zm_polling_title);
            mStatus.setText(R.string.zm_polling_no_poll);
            mAdapter.setRows(rows, targets);
            return;
        }
        mTitle.setText(poll.getPollingName());
        int state = poll.getPollingState();
        boolean host = mgr.isHostOfPolling();
        // An attendee answers only while the poll is active and their own polling state is not 2;
        // any other attendee case falls to the result or status branches below.
        if (!host && state == PollingManager.POLLING_STATE_ACTIVE && poll.getMyPollingState() != 2) {
            addAnswerRows(poll, rows, targets);
            // Submit only reports the interaction and calls submitPoll; the answers are already in
            // the poll's questions, written by the row widgets as the user acts, and the outcome
            // comes back through onPollingSubmitResult.
            setButton(mPrimary, R.string.zm_polling_submit, () -> {
                mgr.notifyUserInteraction(ZmPollingEventType.SUBMIT_POLLING);
                mgr.submitPoll();
            });
        } else if (host && state == 0) {
            List<PollingQuestionEntity> questions = PollingHelper.getPollingQuestionsForViewer(poll, false);
            if (questions != null) {
                rows.addAll(questions);
            }
            setButton(mPrimary, R.string.zm_polling_launch, () -> mgr.startPoll(poll.getPollingId()));
        } else if (host || state == PollingManager.POLLING_STATE_SHARED) {
            List<BaseEntry> results = host ? PollingHelper.getPollingResultForLauncher(this, poll, true)
                    : PollingHelper.getPollingResultForViewer(this, poll);
            if (results != null) {
                rows.addAll(results);
            }
            // Host buttons follow the state: active offers end, ended offers share and relaunch,
            // and any other host state offers stop sharing.
            if (host && state == PollingManager.POLLING_STATE_ACTIVE) {
                setButton(mPrimary, R.string.zm_polling_end, mgr::closePoll);
            } else if (host && state == PollingManager.POLLING_STATE_ENDED) {
                setButton(mPrimary, R.string.zm_polling_share, mgr::sharePollResult);
                setButton(mSecondary, R.string.zm_polling_relaunch, () -> mgr.reopenPoll(poll.getPollingId()));
            } else if (host) {
                setButton(mPrimary, R.string.zm_polling_stop_share, mgr::stopSharePoll);
            }
        } else {
            // An attendee reaches this branch while the poll is active only when their own state
            // was 2, because the first branch catches every other active case.
            mStatus.setText(state == PollingManager.POLLING_STATE_ACTIVE ? R.string.zm_polling_submitted
                    : R.string.zm_polling_closed);
        }
        // In every branch except answering, targets stays empty, so the rows bind with a null
        // target and their widgets write nothing.
        mAdapter.setRows(rows, targets);
    }

    /** Each question's title row, then its answer rows; targets holds the question each answer row writes to. */
    private void addAnswerRows(Polling poll, List<Object> rows, List<Question> targets) {
        List<PollingQuestionEntity> questions = PollingHelper.getPollingQuestionsForViewer(poll, false);
        if (questions == null) {
            return;
        }
        for (PollingQuestionEntity qe : questions) {
            // The title row gets the question as its target too, so rows and targets stay the same
            // length and position i in one matches position i in the other.
            Question question = poll.getQuestionAt(qe.getIndex());
            List<BaseEntry> answers = PollingHelper.getPollingAnswersForViewer(poll, qe.getIndex(), false);
            rows.add(qe);
            targets.add(question);
            if (answers == null) {
                continue;
            }
            for (BaseEntry entry : answers) {
                Question target = question;
                // Level-1 entries belong to a sub-question. Their index comes from an InputEntry
                // or LabelEntry, and any other entry is cast to CaptionEntry, so a level-1 entry
                // of another type fails the cast.
                if (entry.getLevel() == 1) {
                    int sub = entry instanceof InputEntry ? ((InputEntry) entry).getIndex()
                            : entry instanceof LabelEntry ? ((LabelEntry) entry).getIndex()
                            : ((CaptionEntry) entry).getIndex();
                    // For example, an entry with sub-index 2 writes to sub-question 2 of this
                    // question instead of to the question itself.
                    target = question.getSubQuestionAt(sub);
                }
                rows.add(entry);
                targets.add(target);
            }
        }
    }

    /**
     * The elapsed time and image-download events change no rows here, so both handlers ignore
     * them.
     */
    @Override
    public void onGetPollingDocElapsedTime(String pollId, long elapsed) {
    }

    @Override
    public void onPollingDocReceived() {
        // Every other event rebuilds all rows from the poll document as it is now.
        refresh();
    }

    @Override
    public void onPollingImageDownloaded(String questionId, String url, String path) {
    }

    @Override
    public void onPollingResultChanged(String pollId) {
        refresh();
    }

    @Override
    public void onPollingStatusChanged(String pollId, int state) {
        refresh();
    }

    @Override
    public void onPollingSubmitResult(int ret) {
        // refresh clears mStatus, so it must run before the failure text is set; for example, ret
        // 5 leaves the failed message formatted with 5 on screen.
        refresh();
        if (ret != 0) {
            mStatus.setText(getString(R.string.zm_polling_submit_failed, ret));
        }
    }

    /** One row per entity; the row's view is built afresh on each bind. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Kept in step by position: mTargets at i is the question that row i writes to; the list
         * may be shorter than mRows, or empty.
         */
        private List<Object> mRows = new ArrayList<>();
        private List<Question> mTargets = new ArrayList<>();

        /**
         * The lists are held by reference, not copied; this is safe because refresh builds new
         * lists on every call.
         */
        void setRows(List<Object> rows, List<Question> targets) {
            mRows = rows;
            mTargets = targets;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every holder is an empty frame and all content is made in onBindViewHolder, so the
            // adapter uses a single view type.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // Holders are recycled, so the previous row's view must be removed before the new one
            // is added.
            frame.removeAllViews();
            Object row = mRows.get(position);
            // A position past the end of the targets list gets a null target, which is the case
            // for every result and list row.
            Question target = position < mTargets.size() ? mTargets.get(position) : null;
            frame.addView(rowView(frame.getContext(), row, target));
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }

    private View rowView(Context context, Object row, @Nullable Question target) {
        // In list mode the rows are QuestionItemEntity. Tapping one makes it the active poll,
        // leaves list mode and rebuilds the screen.
        if (row instanceof QuestionItemEntity) {
            QuestionItemEntity item = (QuestionItemEntity) row;
            TextView text = text(context, item.getName());
            text.setOnClickListener(v -> {
                PollingManager.getInstance().setActivePollId(item.getId());
                mListMode = false;
                refresh();
            });
            return text;
        }
        // Every other row is cast to BaseEntry, and its item type chooses the widget: the types
        // handled by choice, by picker, by input, or plain text.
        BaseEntry entry = (BaseEntry) row;
        switch (entry.getItemType()) {
            case PollingQuestionEntity.ITEM_TYPE:
                return text(context, PollingHelper.buildQuestionTitle((PollingQuestionEntity) entry, context));
            case 0:
            case 1:
            case 7:
                return choice(context, entry, target);
            case 2:
            case 3:
            case 8:
                return picker(context, entry, target);
            case 22:
                return input(context, (InputEntry) entry, target);
            case 20:
                return text(context, ((CountEntry) entry).getText());
            case 23:
                return text(context, TextUtils.join(", ", values((ValuesEntry) entry)));
            case 24:
                return text(context, TextUtils.join(", ", ((OptionsEntry) entry).getOptions()));
            case 25:
                View divider = new View(context);
                divider.setMinimumHeight(2);
                divider.setBackgroundColor(getResources().getColor(R.color.zm_v2_txt_secondary));
                return divider;
            case 26:
                // The answered count both picks the plural form and fills in the number.
                return text(context, getResources().getQuantityString(R.plurals.zm_polling_answered_count,
                        ((QuestionEntry) entry).getAnsweredCount(), ((QuestionEntry) entry).getAnsweredCount()));
            default:
                return text(context, entry.getTitle());
        }
    }

    private static List<String> values(ValuesEntry entry) {
        List<String> out = new ArrayList<>();
        // Values are read by position with valueAt, so they are joined in the collection's own
        // index order.
        for (int i = 0; i < entry.getValues().size(); i++) {
            out.add(entry.getValues().valueAt(i));
        }
        return out;
    }

    private static TextView text(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(0, 8, 0, 8);
        return view;
    }

    /** A single or multiple choice option, or a rating. */
    private View choice(Context context, BaseEntry entry, @Nullable Question target) {
        CheckBox box = new CheckBox(context);
        box.setText(entry.getTitle());
        box.setChecked(entry.isSelected());
        box.setOnClickListener(v -> {
            // With no target or no answer data, which is the case on result rows, a click only
            // toggles the box on screen and writes nothing.
            if (target != null && entry.getData() != null) {
                boolean multiple = entry.getItemType() == 1;
                // Item type 1 is the multiple-choice case and writes the box's new state; every
                // other type writes true. For example, unchecking a multiple-choice option writes
                // false, while tapping a checked single option writes true again. refresh then
                // redraws every box from freshly read entries.
                target.chekAnswer(entry.getData().getAnswerId(), !multiple || box.isChecked());
                refresh();
            }
        });
        return box;
    }

    /** A sub-question of matching or rank order, or a drop-down question: pick one of its options. */
    private View picker(Context context, BaseEntry entry, @Nullable Question target) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(text(context, entry.getTitle()));
        // Without a target there are no options to list, so only the title is shown.
        if (target == null) {
            return row;
        }
        List<String> labels = new ArrayList<>();
        // Position 0 is a placeholder, so option i sits at position i+1. For example, a checked
        // answer at index 2 selects position 3; if several answers are checked, the last one wins.
        labels.add(getString(R.string.zm_polling_choose));
        int selected = 0;
        for (int i = 0; i < target.getAnswerCount(); i++) {
            PollingAnswer answer = target.getAnswerAt(i);
            labels.add(answer == null ? "" : answer.getAnswerText());
            if (answer != null && answer.isChecked()) {
                selected = i + 1;
            }
        }
        Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels));
        spinner.setSelection(selected, false);
        // The listener is attached only after the initial selection is set.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder writes nothing and does not clear an earlier choice.
                // Unlike choice, picking an option does not refresh the screen.
                PollingAnswer answer = position > 0 ? target.getAnswerAt(position - 1) : null;
                if (answer != null) {
                    target.chekAnswer(answer.getAnswerId(), true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        row.addView(spinner);
        return row;
    }

    /** A typed answer: short, long, or one blank. */
    private View input(Context context, InputEntry entry, @Nullable Question target) {
        EditText edit = new EditText(context);
        edit.setHint(entry.getTitle());
        // The saved answer is filled in before the watcher is attached, so restoring the text does
        // not write it back.
        edit.setText(entry.getAnswer());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change writes the whole text to the entry, so a rebind shows it again, and
                // to the target question; for a level-1 entry the target is the sub-question.
                entry.setAnswer(s.toString());
                if (target != null) {
                    target.setTextAnswer(s.toString());
                }
            }
        });
        return edit;
    }
}
