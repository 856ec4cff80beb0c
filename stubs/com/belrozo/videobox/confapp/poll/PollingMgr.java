/*
 * Stand-in for the native polling engine of one conference instance. The polls published in the
 * meeting are kept in memory for the process (the meeting's poll server); this user's role is the
 * one the instance's participant list gives. An initialized PollingMgr runs the commands on the
 * polls and answers later, on the main thread, through the PollingUI hub the app listens on, as the
 * engine does: state changes as onPollingStatusChanged, command results as onPollingActionResult
 * (cmd 0 document retrieval, 3 submit; ret 0 success, 1 poll not open, 2 already submitted, 3 a
 * required question unanswered), new votes as onPollingResultUpdated. Only the host starts, closes,
 * re-opens and shares a poll.
 */
package com.belrozo.videobox.confapp.poll;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.belrozo.videobox.Polling;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.module.confinst.ConfInstManager;

import java.util.ArrayList;
import java.util.List;

public class PollingMgr {

    public static final int CMD_RETRIEVE_DOC = 0;
    public static final int CMD_SUBMIT = 3;
    /** Most polls a meeting may hold. */
    public static final int MAX_POLLING_COUNT = 50;

    private static final List<PollingDocImpl> sDocs = new ArrayList<>();
    /** The meeting's web address, from which the poll pages are reached; null when not known. */
    @Nullable
    private static String sWebDomain;
    /** The initialized instance, told of polls published later. */
    @Nullable
    private static PollingMgr sLive;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mConfInstType;
    private boolean mInitialized;

    public PollingMgr(int confInstType) {
        mConfInstType = confInstType;
    }

    /** The meeting's poll server publishes a poll (not started yet) in the meeting this client is in. */
    public static void publishPolling(PollingDocImpl doc) {
        PollingMgr live = sLive;
        if (live == null) {
            return;
        }
        doc.mMeetingNumber = ConfInstManager.getInstance().getConfInst(live.mConfInstType).getMeetingNumber();
        sDocs.add(doc);
        live.post(() -> PollingUI.getInstance().onPollingDocReceived());
    }

    /** The meeting's host on another device moves a published poll to a state; this user hears of it. */
    public static void hostChangesState(String id, int state) {
        for (PollingDocImpl d : sDocs) {
            if (d.getPollingId().equals(id)) {
                d.mState = state;
                if (state == 1) {
                    d.mOpenedAt = SystemClock.elapsedRealtime();
                }
                PollingMgr live = sLive;
                if (live != null) {
                    live.post(() -> PollingUI.getInstance().onPollingStatusChanged(state, id));
                }
            }
        }
    }

    /** The meeting's web address, from which the poll pages are reached. */
    public static void setWebDomain(@Nullable String webDomain) {
        sWebDomain = webDomain;
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    public void initialize() {
        mInitialized = true;
        sLive = this;
        post(() -> {
            PollingUI.getInstance().onPollingActionResult(CMD_RETRIEVE_DOC, "", 0);
            PollingUI.getInstance().onPollingDocReceived();
        });
    }

    /** This client left the meeting: the engine drops the meeting's polls. */
    public void unInitialize() {
        mInitialized = false;
        if (sLive == this) {
            sLive = null;
            sDocs.clear();
        }
    }

    @Nullable
    private PollingDocImpl doc(@Nullable String id) {
        if (!mInitialized || id == null) {
            return null;
        }
        for (PollingDocImpl d : sDocs) {
            if (d.getPollingId().equals(id)) {
                return d;
            }
        }
        return null;
    }

    private boolean setState(@Nullable String id, int fromA, int fromB, int to) {
        PollingDocImpl d = doc(id);
        if (d == null || !isHostofPolling() || (d.mState != fromA && d.mState != fromB)) {
            return false;
        }
        d.mState = to;
        if (to == 1) {
            d.mOpenedAt = SystemClock.elapsedRealtime();
        }
        post(() -> PollingUI.getInstance().onPollingStatusChanged(to, d.getPollingId()));
        return true;
    }

    public boolean startPoll(String id) {
        return setState(id, 0, 0, 1);
    }

    /** A closed or shared poll opens again with its votes and everyone's answers cleared. */
    public boolean reopenPoll(String id) {
        PollingDocImpl d = doc(id);
        if (d == null || !isHostofPolling() || (d.mState != 2 && d.mState != 3)) {
            return false;
        }
        d.mVotedUserCount = 0;
        d.mMyState = 0;
        for (PollingQuestionImpl q : d.questions()) {
            resetVotes(q);
        }
        return setState(id, 2, 3, 1);
    }

    private static void resetVotes(PollingQuestionImpl q) {
        q.clearMyAnswer();
        q.mAnsweredCount = 0;
        for (PollingAnswerImpl a : q.answers()) {
            a.mSelectedCount = 0;
        }
        for (PollingQuestionImpl sub : q.subQuestions()) {
            resetVotes(sub);
        }
    }

    public boolean closePoll(String id) {
        return setState(id, 1, 1, 2);
    }

    public boolean sharePollResult(String id) {
        return setState(id, 2, 2, 3);
    }

    public boolean stopSharePoll(String id) {
        return setState(id, 3, 3, 2);
    }

    /** Sends this user's answers; the result comes as onPollingActionResult(3, id, ret). */
    public boolean submitPoll(String id) {
        PollingDocImpl d = doc(id);
        if (d == null) {
            return false;
        }
        int ret = 0;
        if (d.mState != 1) {
            ret = 1;
        } else if (d.mMyState == 2) {
            ret = 2;
        } else {
            for (PollingQuestionImpl q : d.questions()) {
                if (q.isRequired() && !q.hasMyAnswer()) {
                    ret = 3;
                }
            }
        }
        if (ret == 0) {
            d.mMyState = 2;
            d.mVotedUserCount++;
            for (PollingQuestionImpl q : d.questions()) {
                countVote(q);
            }
        }
        int result = ret;
        post(() -> {
            PollingUI.getInstance().onPollingActionResult(CMD_SUBMIT, d.getPollingId(), result);
            if (result == 0) {
                PollingUI.getInstance().onPollingResultUpdated(d.getPollingId());
            }
        });
        return true;
    }

    private static void countVote(PollingQuestionImpl q) {
        if (q.hasMyAnswer()) {
            q.mAnsweredCount++;
        }
        for (PollingAnswerImpl a : q.answers()) {
            if (a.isChecked()) {
                a.mSelectedCount++;
            }
        }
        for (PollingQuestionImpl sub : q.subQuestions()) {
            countVote(sub);
        }
    }

    /** Asks how long the open poll has run; the answer comes as onGetPollingDocElapsedTime. */
    public boolean getPollingDocElapsedTime(String id) {
        PollingDocImpl d = doc(id);
        if (d == null || d.mState != 1) {
            return false;
        }
        long elapsed = SystemClock.elapsedRealtime() - d.mOpenedAt;
        post(() -> PollingUI.getInstance().onGetPollingDocElapsedTime(d.getPollingId(), elapsed));
        return true;
    }

    @Nullable
    public Polling getPollingAtIdx(int index) {
        return mInitialized && index >= 0 && index < sDocs.size() ? sDocs.get(index) : null;
    }

    @Nullable
    public Polling getPollingDocById(String id) {
        return doc(id);
    }

    public int getPollingCount() {
        return mInitialized ? sDocs.size() : 0;
    }

    @Nullable
    private CmmUser myself() {
        return ConfInstManager.getInstance().getConfInst(mConfInstType).getUserList().getMyself();
    }

    /** This user hosts the meeting (the role comes from the meeting's participant list). */
    public boolean isHostofPolling() {
        CmmUser me = myself();
        return me != null && me.isHost();
    }

    public boolean isPanelistofPolling() {
        CmmUser me = myself();
        return me != null && me.isPanelist();
    }

    public boolean isPollingSizeReachedMaxinum() {
        return sDocs.size() >= MAX_POLLING_COUNT;
    }

    public boolean canCreatePolling() {
        return isHostofPolling() && !isPollingSizeReachedMaxinum();
    }

    /** A host always has the button; others while some poll is open or its results are shared. */
    public boolean isPollButtonVisible() {
        if (isHostofPolling()) {
            return true;
        }
        for (PollingDocImpl d : sDocs) {
            if (d.mState == 1 || d.mState == 3) {
                return true;
            }
        }
        return false;
    }

    /** A host edits a poll that has not started. */
    public boolean canEditPolling(String id) {
        PollingDocImpl d = doc(id);
        return d != null && isHostofPolling() && d.mState == 0;
    }

    /** Everyone in the meeting but its host may vote. */
    public int getVotableUserCount() {
        int users = ConfInstManager.getInstance().getConfInst(mConfInstType).getUserList().getUserCount();
        return Math.max(0, users - 1);
    }

    @Nullable
    private static String page(String path) {
        return sWebDomain == null ? null : sWebDomain + path;
    }

    @Nullable
    public String getCreatePollingURL() {
        return canCreatePolling() ? page("/meeting/polling/create") : null;
    }

    @Nullable
    public String getEditPollingURL(String id) {
        return canEditPolling(id) ? page("/meeting/polling/edit?id=" + id) : null;
    }

    @Nullable
    public String getViewPollingListURL() {
        return isHostofPolling() ? page("/meeting/polling/list") : null;
    }

    @Nullable
    public String getReportDownloadLink() {
        return isHostofPolling() ? page("/meeting/polling/report") : null;
    }

    @Nullable
    public String getViewDetailsURL(String id) {
        return doc(id) != null ? page("/meeting/polling/details?id=" + id) : null;
    }
}
