/*
 * Tests PollingHelper against one poll that is published fresh before every test. The poll has two
 * questions: a required single-choice question with a right answer, and a matching question whose
 * two sub-questions each have their own right answer. setUp opens the launcher activity, joins a
 * conference as the local user, publishes the poll through PollingMgr and drains the main looper.
 * It then looks the poll up through PollingManager. The tests pass that Polling to the helper's
 * list, question, answer and result builders, and use of to filter the mixed row lists by row
 * class. tearDown leaves the conference after each test.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.poll.PollingAnswerImpl;
import com.belrozo.videobox.confapp.poll.PollingDocImpl;
import com.belrozo.videobox.confapp.poll.PollingMgr;
import com.belrozo.videobox.confapp.poll.PollingQuestionImpl;
import com.belrozo.videobox.conference.jni.confinst.ZmConfInst;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;
import com.belrozo.videobox.entity.AnswerEntry;
import com.belrozo.videobox.entity.BaseEntry;
import com.belrozo.videobox.entity.CaptionEntry;
import com.belrozo.videobox.entity.CountEntry;
import com.belrozo.videobox.entity.DefaultEntry;
import com.belrozo.videobox.entity.LabelEntry;
import com.belrozo.videobox.entity.OptionsEntry;
import com.belrozo.videobox.entity.PlainEntry;
import com.belrozo.videobox.entity.PollingQuestionEntity;
import com.belrozo.videobox.entity.QuestionItemEntity;
import com.belrozo.videobox.entity.TextEntry;
import com.belrozo.videobox.entity.TypedEntry;
import com.belrozo.videobox.entity.ValuesEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.widget.span.StyledStringBuilder;

/** PollingHelper turns the meeting's polls into the rows of the polling screens. */
@RunWith(RobolectricTestRunner.class)
public class PollingHelperTest {

    private ZmConfInst conf;
    private Context context;
    private Polling poll;
    /**
     * Shared by every test in the class and bumped in each setUp, so each poll gets its own id
     * (helper-poll-1, helper-poll-2, ...) and the lookup finds the poll just published.
     */
    private static int sPolls;

    @Before
    public void setUp() {
        // Building and setting up the launcher activity gives the tests a real Context, which the
        // styled-title and result builders take.
        context = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        conf = ConfInstManager.getInstance().getDefaultConfInst();
        // Registers the local user (id 21) before the conference is joined.
        conf.getUserList().setMyself(new CmmUser(21, "Dee"));
        conf.joinConference(7770001L);
        String id = "helper-poll-" + (++sPolls);
        // Sub-questions s1 and s2 share the answer ids n and w and differ only in their right
        // answer (n for s1, w for s2). The shared-result test reads these back as 1:Nail and
        // 2:Wood.
        PollingMgr.publishPolling(new PollingDocImpl(id, "Team day", 3, false)
                .addQuestion(new PollingQuestionImpl("q1", "Where?", 0, true)
                        .addAnswer(new PollingAnswerImpl("a1", "Lake"))
                        .addAnswer(new PollingAnswerImpl("a2", "Hill"))
                        .addRightAnswer("a1"))
                .addQuestion(new PollingQuestionImpl("q2", "Match the tools", 2, false)
                        .addSubQuestion(new PollingQuestionImpl("s1", "Hammer", 2, false)
                                .addAnswer(new PollingAnswerImpl("n", "Nail")).addAnswer(new PollingAnswerImpl("w", "Wood"))
                                .addRightAnswer("n"))
                        .addSubQuestion(new PollingQuestionImpl("s2", "Saw", 2, false)
                                .addAnswer(new PollingAnswerImpl("n", "Nail")).addAnswer(new PollingAnswerImpl("w", "Wood"))
                                .addRightAnswer("w"))));
        // Runs posted main-looper work so the published poll is handled before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        poll = PollingManager.getInstance().getPollingDocById(id);
    }

    @After
    public void tearDown() {
        conf.leaveConference();
    }

    /**
     * Keeps, in their original order, the rows that are instances of type, so subclasses pass too;
     * the list is empty when nothing matches.
     */
    private static <T> List<T> of(List<BaseEntry> rows, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (BaseEntry row : rows) {
            if (type.isInstance(row)) {
                out.add(type.cast(row));
            }
        }
        return out;
    }

    @Test
    public void buildsTheListQuestionAnswerAndResultRows() {
        List<QuestionItemEntity> list = PollingHelper.getPollingList();
        // Reads the last item, expecting the poll published in setUp to be listed after any left
        // from earlier tests.
        QuestionItemEntity item = list.get(list.size() - 1);
        assertEquals("Team day", item.getName());
        assertTrue(item.isAdvancedPolling());

        List<PollingQuestionEntity> questions = PollingHelper.getPollingQuestionsForViewer(poll, false);
        assertEquals(2, questions.size());
        // The title numbers the question from one and appends its kind and a star for a required
        // question; exactly two foreground color spans are expected inside it.
        StyledStringBuilder title = PollingHelper.buildQuestionTitle(questions.get(0), context);
        assertEquals("1. Where? (Single choice) *", title.toString());
        assertEquals(2, title.getSpans(0, title.length(), ForegroundColorSpan.class).length);

        // For a choice question the AnswerEntry rows are keyed by the question id (q1). For the
        // matching question the LabelEntry rows carry each sub-question's own id, so index 1 is
        // the second sub-question, s2 (Saw).
        List<BaseEntry> answers = PollingHelper.getPollingAnswersForViewer(poll, 0, false);
        List<AnswerEntry> options = of(answers, AnswerEntry.class);
        assertEquals("Lake", options.get(0).getTitle());
        assertEquals("q1", options.get(0).getKey());
        List<LabelEntry> pairs = of(PollingHelper.getPollingAnswersForViewer(poll, 1, false), LabelEntry.class);
        assertEquals("Saw", pairs.get(1).getTitle());
        assertEquals("s2", pairs.get(1).getKey());

        // Checks a1 on the first question only, so the matching question stays unanswered and its
        // My answer row reads "You did not answer".
        poll.getQuestionAt(0).chekAnswer("a1", true);
        List<BaseEntry> result = PollingHelper.getPollingResultForViewer(context, poll);
        List<TypedEntry> mine = of(result, TypedEntry.class);
        assertEquals("My answer: Lake", mine.get(0).getTitle());
        assertEquals("You did not answer", mine.get(1).getTitle());
        // Lake still counts 0 votes although it is checked, because the poll has not been
        // submitted.
        assertEquals("Lake: 0", of(result, CountEntry.class).get(0).getText());
        // The matching question's result lists its answer options in order; exactly two PlainEntry
        // rows are expected in the whole result.
        assertEquals(List.of("Nail", "Wood"), of(result, OptionsEntry.class).get(0).getOptions());
        assertEquals(2, of(result, PlainEntry.class).size());
    }

    @Test
    public void correctAnswersShowOnlyOnceTheResultsAreShared() {
        // Before the state change the launcher result holds no ValuesEntry rows; both calls pass
        // true, so only the poll state differs between them.
        assertTrue(of(PollingHelper.getPollingResultForLauncher(context, poll, true), ValuesEntry.class).isEmpty());
        // Moves the poll to the shared state as the host would; the assertions below read the
        // effect without draining the looper.
        PollingMgr.hostChangesState(poll.getPollingId(), PollingManager.POLLING_STATE_SHARED);

        // One ValuesEntry per question. The first holds the single right answer; the matching
        // question prefixes each right answer with its sub-question's position, 1:Nail for s1 and
        // 2:Wood for s2.
        List<ValuesEntry> correct = of(PollingHelper.getPollingResultForLauncher(context, poll, true), ValuesEntry.class);
        assertEquals("Lake", correct.get(0).getValues().get(0));
        assertEquals("1:Nail", correct.get(1).getValues().get(0));
        assertEquals("2:Wood", correct.get(1).getValues().get(1));
        // getPollingResult gives no correct-answer rows even when shared, while the viewer's
        // answer rows for question 0 carry exactly one ValuesEntry when their last argument is
        // true.
        assertTrue(of(PollingHelper.getPollingResult(context, poll), ValuesEntry.class).isEmpty());
        assertEquals(1, of(PollingHelper.getPollingAnswersForViewer(poll, 0, true), ValuesEntry.class).size());
    }

    @Test
    public void rowsMadeFromATitleAloneKeepTheirRowType() {
        // Each one-argument constructor must give a row equal to the two-argument form with null,
        // so equals has to compare content, not identity.
        assertEquals(new DefaultEntry("a", null), new DefaultEntry("a"));
        assertEquals(new LabelEntry("a", null), new LabelEntry("a"));
        assertEquals(new CaptionEntry("a", null), new CaptionEntry("a"));
        assertEquals(new TextEntry("a", null), new TextEntry("a"));
    }

    @Test
    public void aPollWithoutQuestionsHasNoRows() {
        // Made directly rather than published, with no questions added.
        Polling empty = new PollingDocImpl("empty", "Empty", 0, false);
        // Both builders return null, not an empty list, for a poll with no questions.
        assertNull(PollingHelper.getPollingQuestionsForViewer(empty, false));
        assertNull(PollingHelper.getPollingResultForViewer(context, empty));
        // getSelectedAnswer yields the title of the checked answer; withChecked checks a1 on the
        // setUp poll first.
        assertEquals("Lake", PollingHelper.getSelectedAnswer(withChecked(poll)));
    }

    /**
     * Checks a1 on the first question of the given poll object and returns that question, so the
     * check stays set on that poll for the rest of the test.
     */
    private static Question withChecked(Polling poll) {
        Question q = poll.getQuestionAt(0);
        q.chekAnswer("a1", true);
        return q;
    }
}
