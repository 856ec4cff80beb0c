/*
 * Turns the polls held by the PollingManager singleton into flat lists of display entities for the
 * polling screens. The public entry points first check that the manager is initialized. They then
 * walk a Polling's questions by index and ask PollingEntityFactory for question, answer and result
 * entities, adding image, option-list, correct-answer, my-answer and divider entities around them.
 * The user's own answer is built from checked options or typed text, going one level down into
 * sub-questions for the multi-part types. A null question or an empty per-question list makes a
 * whole build return null, so callers must handle null as well as a list. Question types are int
 * codes whose display names come from getQuestionTypeName.
 */
package com.belrozo.videobox;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import com.belrozo.videobox.adapter.PollingEntityFactory;
import com.belrozo.videobox.entity.ValuesEntry;
import com.belrozo.videobox.entity.PlainEntry;
import com.belrozo.videobox.entity.BaseEntry;
import com.belrozo.videobox.entity.BasicEntry;
import com.belrozo.videobox.entity.TypedEntry;
import com.belrozo.videobox.entity.OptionsEntry;
import com.belrozo.videobox.entity.PollingQuestionEntity;
import com.belrozo.videobox.entity.QuestionEntry;
import com.belrozo.videobox.entity.QuestionItemEntity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.widget.span.StyledStringBuilder;
import us.zoom.videomeetings.R;

public class PollingHelper {
    /**
     * Log tag used by every LogHelper call in this class.
     */
    private static final String TAG = "ZmPollingHelper";

    /**
     * Builds one display string from a question's own answers. Each answer is turned into text by
     * getAnswerForType, and empty results are skipped. For example, a type 1 question with A
     * checked, B unchecked and C checked yields "A, C".
     */
    private static String joinAnswerTexts(Question question) {
        String text;
        int answerCount = question.getAnswerCount();
        int questionType = question.getQuestionType();
        StringBuffer sb = new StringBuffer();
        // A question with no answer rows keeps its answer on the question itself, so that text is
        // returned unchanged, which may be null or empty.
        if (answerCount == 0) {
            return question.getTextAnswer();
        }
        int count = 0;
        for (int i = 0; i < answerCount; i++) {
            PollingAnswer answerAt = question.getAnswerAt(i);
            // The assignment inside the condition keeps the text for use below; null answers and
            // empty texts are skipped without moving count.
            if (answerAt != null && !StringUtils.isEmptyOrNull(text = getAnswerForType(answerAt, questionType))) {
                if (count > 0) {
                    sb.append(", ");
                }
                // Text-style types (0, 4, 5) return the first non-empty text on its own rather
                // than joining several.
                if (isTextAnswerType(questionType)) {
                    return text;
                }
                sb.append(text);
                count++;
            }
        }
        return sb.toString();
    }

    /**
     * Reads the option labels of the first sub-question, used as the shared option list for
     * matching and rank-order results. It returns null when there are no sub-questions or the
     * first one is null. It returns an empty list when that sub-question has no non-null answers.
     */
    private static List<String> getOptionList(Question question) {
        if (question.getSubQuestionCount() < 1) {
            return null;
        }
        List<String> optionList = new ArrayList<>();
        // Only sub-question 0 is read; the code assumes every sub-question offers the same
        // options.
        Question subQuestion = question.getSubQuestionAt(0);
        if (subQuestion == null) {
            return null;
        }
        int count = subQuestion.getAnswerCount();
        LogHelper.e(TAG, "getOptionList: answerCount " + count);
        for (int i = 0; i < count; i++) {
            PollingAnswer answerAt = subQuestion.getAnswerAt(i);
            if (answerAt != null) {
                optionList.add(answerAt.getAnswerText());
            }
        }
        return optionList;
    }

    /**
     * Returns one question entity per question, either in stored order or as a random permutation.
     * It returns null if the manager is not initialized or any question fails to build.
     */
    public static List<PollingQuestionEntity> getPollingQuestionsForViewer(Polling polling, boolean randomOrder) {
        if (!PollingManager.getInstance().isInitialized()) {
            LogHelper.e(TAG, "getPollingQuestionsForViewer: error");
            return null;
        } else if (randomOrder) {
            return getRandomQuestionEntities(polling);
        } else {
            return getPollingQuestionList(polling);
        }
    }

    /**
     * Builds the answer-input entities for the single question at index, or returns null before
     * the manager is initialized. The randomOrder flag is passed on and decides whether a
     * correct-answer entity may be added.
     */
    public static List<BaseEntry> getPollingAnswersForViewer(Polling polling, int index, boolean randomOrder) {
        if (!PollingManager.getInstance().isInitialized()) {
            LogHelper.e(TAG, "getPollingAnswersForViewer: error");
            return null;
        }
        return getEntityListByQuestion(polling, index, randomOrder);
    }

    /**
     * Concatenates every question's result block, each without selection info but with the user's
     * own answer. One failed block discards the whole list.
     */
    public static List<BaseEntry> getPollingResultForViewer(Context context, Polling polling) {
        int count = polling.getQuestionCount();
        if (count < 1) {
            return null;
        }
        List<BaseEntry> infoList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<BaseEntry> resultList = getResultListWithSelection(context, polling, i, false, true);
            // A null or empty block for any question aborts with null instead of returning a
            // partial result.
            if (resultList == null || resultList.isEmpty()) {
                return null;
            }
            infoList.addAll(resultList);
        }
        LogHelper.e(TAG, ListSizeFormatter.appendListSize(infoList, new StringBuilder("getPollingResultForViewer:size ")));
        return infoList;
    }

    /**
     * Builds the title as serial text plus question text, then the localized type name in the
     * secondary color, then a required mark in the destructive color when the question is
     * required.
     */
    public static StyledStringBuilder buildQuestionTitle(PollingQuestionEntity question, Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(question.getSerialText());
        sb.append(question.getQuestionText());
        StyledStringBuilder sb2 = new StyledStringBuilder(sb);
        String questionType = getQuestionTypeName(context, question.getQuestionType());
        sb2.append(questionType);
        // applyStyles is given the appended string itself, so the span is expected to land on that
        // text rather than on a fixed range.
        sb2.applyStyles(questionType, new CharacterStyle[]{new ForegroundColorSpan(context.getResources().getColor(R.color.zm_v2_txt_secondary))});
        if (question.isRequired()) {
            String requireQuestion = context.getResources().getString(R.string.zm_msg_polling_required_question_mark_233656);
            sb2.append(requireQuestion);
            sb2.applyStyles(requireQuestion, new CharacterStyle[]{new ForegroundColorSpan(context.getResources().getColor(R.color.zm_v2_txt_desctructive))});
        }
        return sb2;
    }

    /**
     * Launcher-side result without the answer section: withAnswer is false, so neither correct nor
     * my-answer entities are added.
     */
    public static List<BaseEntry> getPollingResult(Context context, Polling p) {
        return getPollingResultForLauncher(context, p, false);
    }

    /**
     * Launcher-side results always include selection info (withSelection true). When withAnswer is
     * true, each block may also end with a correct-answer entity.
     */
    public static List<BaseEntry> getPollingResultForLauncher(Context context, Polling p, boolean withAnswer) {
        int count = p.getQuestionCount();
        if (count < 1) {
            return null;
        }
        List<BaseEntry> infoList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<BaseEntry> resultList = getResultListWithSelection(context, p, i, true, withAnswer);
            // As in the viewer variant, any failed question turns the whole result into null.
            if (resultList == null || resultList.isEmpty()) {
                return null;
            }
            infoList.addAll(resultList);
        }
        LogHelper.e(TAG, ListSizeFormatter.appendListSize(infoList, new StringBuilder("getPollingResultForLauncher:size ")));
        return infoList;
    }

    /**
     * Gets the current user's answer as display text. Types 2, 3 and 6 join each sub-question's
     * answers; every other type reads the question itself. For example, a matching question whose
     * two sub-questions give "X" and "Y" yields "X, Y".
     */
    private static String getMyAnswer(Question question) {
        int questionType = question.getQuestionType();
        StringBuffer sb = new StringBuffer();
        // These three types keep their answers on sub-questions rather than on the parent
        // question.
        if (questionType == 2 || questionType == 3 || questionType == 6) {
            int sub = question.getSubQuestionCount();
            LogHelper.e(TAG, "getMyAnswer: count < 1 question " + question.getQuestionText(), new Object[0]);
            LogHelper.e(TAG, "getMyAnswer: count < 1 question " + question.getSubQuestionCount(), new Object[0]);
            int count = 0;
            for (int j = 0; j < sub; j++) {
                Question subQuestion = question.getSubQuestionAt(j);
                // One null sub-question discards everything gathered so far and returns an empty
                // string, so the user's answer reads as missing.
                if (subQuestion == null) {
                    return "";
                }
                String answer = joinAnswerTexts(subQuestion);
                if (!StringUtils.isEmptyOrNull(answer)) {
                    if (count > 0) {
                        sb.append(", ");
                    }
                    sb.append(answer);
                    count++;
                }
            }
            return sb.toString();
        }
        return joinAnswerTexts(question);
    }

    /**
     * Lists every poll held by the manager as a QuestionItemEntity of id and name, silently
     * skipping null entries. An empty list comes back when there are none.
     */
    public static List<QuestionItemEntity> getPollingList() {
        List<QuestionItemEntity> list = new ArrayList<>();
        int n = PollingManager.getInstance().getPollingCount();
        for (int i = 0; i < n; i++) {
            Polling polling = PollingManager.getInstance().getPollingAtIdx(i);
            if (polling != null) {
                QuestionItemEntity entity = new QuestionItemEntity(polling.getPollingId(), polling.getPollingName());
                // Polling type 3 is the code the entity treats as advanced polling.
                entity.setAdvancedPolling(polling.getPollingType() == 3);
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Maps a type code to its localized label. Any code not listed, including 0 and 8, falls back
     * to the single-choice label.
     */
    public static String getQuestionTypeName(Context context, int type) {
        int resid;
        switch (type) {
            case 1:
                resid = R.string.zm_msg_polling_multiple_choice_233656;
                break;
            case 2:
                resid = R.string.zm_msg_polling_matching_233656;
                break;
            case 3:
                resid = R.string.zm_msg_polling_rank_order_233656;
                break;
            case 4:
                resid = R.string.zm_msg_polling_short_answer_233656;
                break;
            case 5:
                resid = R.string.zm_msg_polling_long_answer_233656;
                break;
            case 6:
                resid = R.string.zm_msg_polling_fill_blank_233656;
                break;
            case 7:
                resid = R.string.zm_msg_polling_rating_scale_233656;
                break;
            default:
                resid = R.string.zm_msg_polling_single_choice_233656;
                break;
        }
        return context.getString(resid);
    }

    /**
     * Types 4, 5 and 6 store typed text on the answer. Other types count an answer only when it is
     * checked and then use its option text.
     */
    private static String getAnswerForType(PollingAnswer answer, int type) {
        if (type == 4 || type == 5 || type == 6) {
            return answer.getTextAnswer();
        }
        // An unchecked option yields null, which joinAnswerTexts treats as empty and skips.
        if (answer.isChecked()) {
            return answer.getAnswerText();
        }
        return null;
    }

    /**
     * Collects the correct answers keyed by position, or returns null when not one non-empty text
     * was found. Every slot is first filled with "" so that keys stay contiguous even when an
     * answer cannot be resolved.
     */
    private static SparseArray<String> getCorrectAnswers(Question question, int type) {
        SparseArray<String> answers = new SparseArray<>();
        boolean ret = false;
        // For types 0, 1 and 8, each right answer holds only an id; the text is looked up among
        // the question's own options with getAnswerById.
        if (type == 0 || type == 1 || type == 8) {
            int count = question.getRightAnswerCount();
            for (int i = 0; i < count; i++) {
                // The placeholder is overwritten below only if the id resolves to a non-empty
                // text.
                answers.put(i, "");
                PollingAnswer rightAnswer = question.getRightAnswerAt(i);
                if (rightAnswer != null) {
                    String answerId = rightAnswer.getAnswerId();
                    if (!StringUtils.isEmptyOrNull(answerId)) {
                        PollingAnswer answerById = question.getAnswerById(answerId);
                        if (answerById != null) {
                            String answerText = answerById.getAnswerText();
                            if (!StringUtils.isEmptyOrNull(answerText)) {
                                answers.put(i, answerText);
                                LogHelper.e(TAG, "getCorrectAnswers: answerId : %s, answerText:%s", rightAnswer.getAnswerId(), answerText);
                                ret = true;
                            }
                        }
                    }
                }
            }
        } else if (type == 2 || type == 3 || type == 6) {
            // For types 2, 3 and 6, one entry per sub-question is formatted as key:answer. For
            // example, a type 2 sub-question with serial "1" whose right answer is "Paris" gives
            // "1:Paris" at index j.
            int count2 = question.getSubQuestionCount();
            for (int j = 0; j < count2; j++) {
                answers.put(j, "");
                Question subQuestion = question.getSubQuestionAt(j);
                if (subQuestion != null) {
                    // Matching (type 2) keys by the sub-question's serial number; rank order and
                    // fill-in-the-blank key by the sub-question's text.
                    String keyText = type == 2 ? subQuestion.getSerialNumber() : subQuestion.getQuestionText();
                    int rightCount = subQuestion.getRightAnswerCount();
                    for (int k = 0; k < rightCount; k++) {
                        PollingAnswer rightAnswer2 = subQuestion.getRightAnswerAt(k);
                        if (rightAnswer2 != null) {
                            // Fill-in-the-blank keeps the expected text on the right answer
                            // itself; the other two types resolve an id against the sub-question's
                            // options.
                            if (type == 6) {
                                String answerText2 = rightAnswer2.getTextAnswer();
                                if (!StringUtils.isEmptyOrNull(answerText2)) {
                                    answers.put(j, new StringBuffer().append(keyText).append(":").append(answerText2).toString());
                                    ret = true;
                                }
                            } else {
                                String answerId2 = rightAnswer2.getAnswerId();
                                if (!StringUtils.isEmptyOrNull(answerId2)) {
                                    PollingAnswer answer = subQuestion.getAnswerById(answerId2);
                                    if (answer != null) {
                                        String answerText3 = answer.getAnswerText();
                                        if (!StringUtils.isEmptyOrNull(answerText3)) {
                                            LogHelper.e(TAG, "getCorrectAnswers: rightAnswerAtID : %s, rightAnswerText:%s", rightAnswer2.getAnswerId(), answerText3);
                                            if (!StringUtils.isEmptyOrNull(answerText3)) {
                                                answers.put(j, new StringBuffer().append(keyText).append(":").append(answerText3).toString());
                                                ret = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // ret is set only when some slot received real text, so a question with no usable answers
        // yields null rather than all blanks.
        if (ret) {
            return answers;
        }
        return null;
    }

    /**
     * Builds question entities in stored order. It returns null when the poll has no questions or
     * any single question fails.
     */
    private static List<PollingQuestionEntity> getPollingQuestionList(Polling polling) {
        int count = polling.getQuestionCount();
        if (count < 1) {
            return null;
        }
        List<PollingQuestionEntity> entityList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<PollingQuestionEntity> entities = getQuestionEntities(polling, i);
            if (entities == null || entities.isEmpty()) {
                return null;
            }
            entityList.addAll(entities);
        }
        return entityList;
    }

    /**
     * Wraps the factory's question entity for one index in a list. The list is null when the
     * question is null and empty when the factory returns null, and callers treat both as failure.
     */
    private static List<PollingQuestionEntity> getQuestionEntities(Polling polling, int index) {
        List<PollingQuestionEntity> infoList = new ArrayList<>();
        Question question = polling.getQuestionAt(index);
        if (question == null) {
            return null;
        }
        boolean isPublic = polling.getPollingType() == 1;
        // The third argument is true when getMyAnswer finds a non-empty answer for this question.
        PollingQuestionEntity entity = PollingEntityFactory.getInstance().createQuestionEntity(question, index, !StringUtils.isEmptyOrNull(getMyAnswer(question)), isPublic);
        if (entity != null) {
            infoList.add(entity);
        }
        return infoList;
    }

    /**
     * Builds the entities the user interacts with for one question: an optional image, one answer
     * entity per option or sub-question, and possibly a correct-answer entity. It returns null if
     * the question or any needed sub-question is null.
     */
    private static List<BaseEntry> getEntityListByQuestion(Polling polling, int questionIndex, boolean randomOrder) {
        Question question = polling.getQuestionAt(questionIndex);
        if (question == null) {
            return null;
        }
        List<BaseEntry> dataInfoList = new ArrayList<>();
        int type = question.getQuestionType();
        String imagePath = question.getImagePath();
        String questionId = question.getQuestionId();
        int answerCount = question.getAnswerCount();
        // Types 2, 3 and 6 get one entity per sub-question rather than one per option.
        boolean isMatchQuestion = type == 2 || type == 3 || type == 6;
        if (!StringUtils.isEmptyOrNull(imagePath)) {
            BasicEntry imageQuestion = new BasicEntry(imagePath, null, questionId);
            dataInfoList.add(imageQuestion);
        }
        // A question with no options is either a single free-form entry or a multi-part type whose
        // rows come from its sub-questions.
        if (answerCount == 0) {
            if (!isMatchQuestion) {
                BaseEntry entity = PollingEntityFactory.getInstance().createAnswerEntity(type, question, questionId, null, 0, questionIndex);
                if (entity != null) {
                    dataInfoList.add(entity);
                }
                ValuesEntry correctAnswer = buildCorrectAnswerEntity(question, questionId, type, polling.getPollingState() == 3, randomOrder);
                if (correctAnswer != null) {
                    dataInfoList.add(correctAnswer);
                }
                return dataInfoList;
            }
            // Multi-part types fall through and loop over sub-questions instead of options.
            answerCount = question.getSubQuestionCount();
        }
        // Type 8 is handled as one entity for the whole question, whatever its option count.
        if (type == 8) {
            BaseEntry entity2 = PollingEntityFactory.getInstance().createAnswerEntity(type, question, questionId, null, 0, questionIndex);
            if (entity2 != null) {
                dataInfoList.add(entity2);
            }
            ValuesEntry correctAnswer2 = buildCorrectAnswerEntity(question, questionId, type, polling.getPollingState() == 3, randomOrder);
            if (correctAnswer2 != null) {
                dataInfoList.add(correctAnswer2);
            }
            return dataInfoList;
        }
        // Sub-question entities carry the sub-question id and the parent id; plain options carry
        // only the parent id and the option index.
        for (int i = 0; i < answerCount; i++) {
            if (isMatchQuestion) {
                Question subQuestion = question.getSubQuestionAt(i);
                if (subQuestion == null) {
                    LogHelper.e(TAG, "getEntityListByQuestionId: getSubQuestionAt(%d) is null", Integer.valueOf(i));
                    return null;
                }
                LogHelper.e(TAG, "getEntityListByQuestionId: sub-question text " + subQuestion.getQuestionText(), new Object[0]);
                BaseEntry entity3 = PollingEntityFactory.getInstance().createAnswerEntity(type, subQuestion, subQuestion.getQuestionId(), questionId, i, questionIndex);
                if (entity3 != null) {
                    dataInfoList.add(entity3);
                }
            } else {
                BaseEntry entity4 = PollingEntityFactory.getInstance().createAnswerEntity(type, question, questionId, null, i, questionIndex);
                if (entity4 != null) {
                    dataInfoList.add(entity4);
                }
            }
        }
        // A correct-answer entity is added only when the polling state is 3 and randomOrder is
        // true, because randomOrder is passed as the permission flag.
        ValuesEntry correctAnswer3 = buildCorrectAnswerEntity(question, questionId, type, polling.getPollingState() == 3, randomOrder);
        if (correctAnswer3 != null) {
            dataInfoList.add(correctAnswer3);
        }
        return dataInfoList;
    }

    /**
     * Returns the first answer that is checked or has typed text, scanning options in order. It
     * returns null when there is none, so multiple selections are reduced to the first one.
     */
    public static String getSelectedAnswer(Question question) {
        int count = question.getAnswerCount();
        for (int i = 0; i < count; i++) {
            PollingAnswer answerAt = question.getAnswerAt(i);
            if (answerAt != null) {
                if (answerAt.isChecked()) {
                    return answerAt.getAnswerText();
                }
                String textAnswer = answerAt.getTextAnswer();
                if (!StringUtils.isEmptyOrNull(textAnswer)) {
                    return textAnswer;
                }
            }
        }
        return null;
    }

    /**
     * Returns null unless both flags are set, the type can have a correct answer, and
     * getCorrectAnswers finds at least one text.
     */
    private static ValuesEntry buildCorrectAnswerEntity(Question question, String questionId, int type, boolean hasAnswer, boolean hasPermission) {
        if (!hasAnswer || !hasPermission) {
            return null;
        }
        // short answer, long answer and rating scale have no correct answer
        if (type == 4 || type == 5 || type == 7) {
            return null;
        }
        SparseArray<String> correctAnswers = getCorrectAnswers(question, type);
        if (correctAnswers == null || correctAnswers.size() == 0) {
            return null;
        }
        ValuesEntry answerEntity = new ValuesEntry(null, null, questionId, correctAnswers, type);
        return answerEntity;
    }

    private static List<BaseEntry> getResultListByQuestionId(Context context, Polling polling, int index) {
        return getResultListWithSelection(context, polling, index, false, true);
    }

    /**
     * Builds one question's result block: question entity, optional image, optional info entity,
     * result rows, an option list for types 2 and 3, then the answer section and a closing
     * divider. withSelection picks a correct-answer entity over the user's own answer, and
     * withAnswer turns that section off entirely.
     */
    private static List<BaseEntry> getResultListWithSelection(Context context, Polling polling, int index, boolean withSelection, boolean withAnswer) {
        Question question = polling.getQuestionAt(index);
        if (question == null) {
            return null;
        }
        List<BaseEntry> dataInfoList = new ArrayList<>();
        LogHelper.e(TAG, "getResultListByQuestionId: count %d, questionType % d", Integer.valueOf(question.getAnswerCount()), Integer.valueOf(question.getQuestionType()));
        int type = question.getQuestionType();
        String imagePath = question.getImagePath();
        String questionId = question.getQuestionId();
        boolean isPublic = polling.getPollingType() == 1;
        String myAnswer = getMyAnswer(question);
        // Unlike getQuestionEntities, the third argument here is true when the user's answer is
        // empty.
        PollingQuestionEntity entity = PollingEntityFactory.getInstance().createQuestionEntity(question, index, StringUtils.isEmptyOrNull(myAnswer), isPublic);
        if (entity != null) {
            dataInfoList.add(entity);
        }
        if (!StringUtils.isEmptyOrNull(imagePath)) {
            dataInfoList.add(new BasicEntry(imagePath, null, questionId));
        }
        // The question-info entity is skipped for text types 4, 5 and 6.
        if (withSelection && !isTextQuestionType(type)) {
            dataInfoList.add(new QuestionEntry(question));
        }
        int answerCount = question.getAnswerCount();
        boolean isMatchQuestion = true;
        // Only types 2 and 3 use sub-questions for results, so fill-in-the-blank (6) is treated
        // like a plain question here.
        if (!(type == 2 || type == 3)) {
            isMatchQuestion = false;
        }
        // A question without options, or a fill-in-the-blank question, gets one result row and
        // returns early with its own answer section and divider.
        if (answerCount == 0) {
            if (!isMatchQuestion) {
                LogHelper.e(TAG, "getResultListByQuestionId: Fill in the Blank question getAnsweredCount " + question.getAnsweredCount(), new Object[0]);
                BaseEntry entity2 = PollingEntityFactory.getInstance().createResultEntity(context, type, question, questionId, 0, false);
                if (entity2 != null) {
                    dataInfoList.add(entity2);
                }
                // This branch repeats the answer section at the end of the method, so the two
                // copies must stay in step.
                if (withAnswer) {
                    if (withSelection) {
                        ValuesEntry correctAnswer = buildCorrectAnswerEntity(question, questionId, type, polling.getPollingState() == 3, true);
                        if (correctAnswer != null) {
                            dataInfoList.add(correctAnswer);
                        }
                    } else if (StringUtils.isEmptyOrNull(myAnswer)) {
                        TypedEntry myAnswerQuestion = new TypedEntry(context.getString(R.string.zm_msg_polling_not_answer_233656), null, questionId);
                        dataInfoList.add(myAnswerQuestion);
                    } else {
                        TypedEntry myAnswerQuestion2 = new TypedEntry(context.getString(R.string.zm_msg_polling_my_answer_233656, new Object[]{myAnswer}), null, questionId);
                        dataInfoList.add(myAnswerQuestion2);
                    }
                }
                dataInfoList.add(new PlainEntry(null, null, null));
                return dataInfoList;
            }
            // Matching and rank-order questions with no options show one result row per
            // sub-question.
            answerCount = question.getSubQuestionCount();
        }
        // tmpList collects rating-scale rows so that they can be appended after the loop in
        // reverse order.
        List<BaseEntry> tmpList = ListUtils.logAndCreateList(TAG, "getResultListByQuestionId: question getAnsweredCount " + question.getAnsweredCount(), new Object[0]);
        for (int i = 0; i < answerCount; i++) {
            if (isMatchQuestion) {
                Question subQuestion = question.getSubQuestionAt(i);
                if (subQuestion == null) {
                    LogHelper.e(TAG, "getEntityListByQuestionId: getSubQuestionAt(%d) is null", Integer.valueOf(i));
                    return null;
                }
                LogHelper.e(TAG, "getEntityListByQuestionId: sub-question text " + subQuestion.getQuestionText(), new Object[0]);
                LogHelper.e(TAG, "getEntityListByQuestionId: sub-question id " + subQuestion.getQuestionId(), new Object[0]);
                BaseEntry entity3 = PollingEntityFactory.getInstance().createResultEntity(context, type, subQuestion, questionId, i, true);
                if (entity3 != null) {
                    dataInfoList.add(entity3);
                }
            } else {
                BaseEntry answerQuestion = PollingEntityFactory.getInstance().createResultEntity(context, type, question, questionId, i, false);
                if (answerQuestion != null) {
                    LogHelper.e(TAG, "getResultListByQuestionId: question text %s answered %d", question.getQuestionText(), Integer.valueOf(question.getAnsweredCount()));
                    for (int j = 0; j < question.getAnswerCount(); j++) {
                        PollingAnswer answer = question.getAnswerAt(j);
                        if (answer != null) {
                            LogHelper.e(TAG, "getEntityListByQuestionId: answer text %s selected %d", answer.getAnswerText(), Integer.valueOf(answer.getSelectedCount()));
                        } else {
                            LogHelper.e(TAG, "getEntityListByQuestionId: answer at %d is null", Integer.valueOf(j));
                        }
                    }
                    // Rating-scale rows are held back. For example, rows built as 1, 2, 3 end up
                    // in the list as 3, 2, 1.
                    if (type == 7) {
                        tmpList.add(answerQuestion);
                    } else {
                        dataInfoList.add(answerQuestion);
                    }
                }
            }
        }
        // rating scale entries are appended in reverse order
        for (int j2 = tmpList.size() - 1; j2 >= 0; j2--) {
            dataInfoList.add(tmpList.get(j2));
        }
        tmpList.clear();
        // The shared option labels follow the sub-question rows only for matching and rank order.
        if (type == 2 || type == 3) {
            List<String> optionList = getOptionList(question);
            if (optionList != null && !optionList.isEmpty()) {
                OptionsEntry optionQuestion = new OptionsEntry(null, null, questionId, optionList);
                dataInfoList.add(optionQuestion);
            }
        }
        LogHelper.e(TAG, "getResultListByQuestionId: getMyAnswer " + myAnswer, new Object[0]);
        // A missing answer shows the not-answered string; otherwise the localized my-answer format
        // is filled with the joined answer text.
        if (withAnswer) {
            if (withSelection) {
                ValuesEntry correctAnswer2 = buildCorrectAnswerEntity(question, questionId, type, polling.getPollingState() == 3, true);
                if (correctAnswer2 != null) {
                    dataInfoList.add(correctAnswer2);
                }
            } else if (StringUtils.isEmptyOrNull(myAnswer)) {
                TypedEntry myPollingQuestion3 = new TypedEntry(context.getString(R.string.zm_msg_polling_not_answer_233656), null, questionId);
                dataInfoList.add(myPollingQuestion3);
            } else {
                TypedEntry myPollingQuestion4 = new TypedEntry(context.getString(R.string.zm_msg_polling_my_answer_233656, new Object[]{myAnswer}), null, questionId);
                dataInfoList.add(myPollingQuestion4);
            }
        }
        dataInfoList.add(new PlainEntry(null, null, null));
        return dataInfoList;
    }

    /**
     * Picks question indices with SecureRandom until every index appears once, which yields a
     * random permutation. For example, with count 3, draws of 2, 2, 0, 1 give the order [2, 0, 1].
     * The loop ends only after all count indices have been drawn.
     */
    private static List<PollingQuestionEntity> getRandomQuestionEntities(Polling polling) {
        int count = polling.getQuestionCount();
        if (count < 1) {
            return null;
        }
        Random random = new SecureRandom();
        Vector<Integer> randomIndexVector = new Vector<>();
        // Duplicates are rejected and redrawn, so the number of draws grows as the vector fills.
        while (randomIndexVector.size() < count) {
            int index = random.nextInt(count);
            if (!randomIndexVector.contains(Integer.valueOf(index))) {
                randomIndexVector.add(Integer.valueOf(index));
            }
        }
        List<PollingQuestionEntity> entityList = new ArrayList<>();
        for (int i = 0; i < randomIndexVector.size(); i++) {
            List<PollingQuestionEntity> entities = getQuestionEntities(polling, randomIndexVector.get(i).intValue());
            if (entities == null || entities.isEmpty()) {
                return null;
            }
            entityList.addAll(entities);
        }
        return entityList;
    }

    /**
     * Types 4, 5 and 6, whose answers are typed text rather than option choices.
     */
    private static boolean isTextQuestionType(int type) {
        return type == 6 || type == 4 || type == 5;
    }

    /**
     * Types whose answer joinAnswerTexts returns as a single text instead of a comma-joined list.
     */
    private static boolean isTextAnswerType(int type) {
        return type == 0 || type == 4 || type == 5;
    }
}
