/*
 * Wraps one PollingMgr behind a lazily created singleton and forwards poll queries and commands to
 * it only after initialize has run; before that, calls return null, 0 or false. Callbacks from
 * PollingUI arrive through one IPollingUIListener built in the constructor. They update the shared
 * active poll id, reset the elapsed time when that id changes, pass the events to registered
 * PollingListener objects and post module messages through ModuleBridge. Close, share, submit and
 * stop-sharing always act on whichever poll is currently active. showPolling scans the polls in
 * index order and opens the polling screen for the first one that is open to this user or shared.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.poll.PollingMgr;
import com.belrozo.videobox.confapp.poll.PollingUI;
import com.belrozo.videobox.confapp.poll.ZmAbsPollingUI;
import com.belrozo.videobox.conference.helper.ConfStateHelper;

import us.zoom.bridge.ModuleBridge;
import us.zoom.bridge.template.ModuleMessage;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.AppLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.libtools.utils.DebugAssert;
import us.zoom.libtools.utils.StringHelper;
import us.zoom.module.ZmModules;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.module.data.model.PollingStateInfo;
import us.zoom.module.data.types.ZmPollingEventType;
import us.zoom.module.data.types.ZmPollingExternalMsgType;
import us.zoom.uicommon.activity.ZMActivity;

public class PollingManager {
    private static final String TAG = "ZmPollingMgr";

    /**
     * Assigned only by getInstance on its first call, so every caller shares this object and all
     * of its state.
     */
    private static PollingManager instance = null;
    /**
     * Target of closePoll, submitPoll, sharePollResult, stopSharePoll, canEditPolling and the edit
     * and details URLs. It is set by setActivePollId and updateActivePoll2; both ignore null, and
     * setActivePollId also ignores empty.
     */
    private String activePollId;

    /**
     * Built once in the constructor but added to PollingUI only in initialize, so no callbacks
     * reach it through that registration before then.
     */
    private ZmAbsPollingUI.IPollingUIListener pollingUiListener;
    /**
     * Last elapsed time reported for the active poll. It is reset to 0 whenever the active id
     * changes to a different poll, so the previous poll's value is not carried over.
     */
    private long elapsedTime = 0;
    public static final int REQUEST_REOPEN = 256;
    /**
     * State codes compared with getPollingState throughout: 1 and 3 drive showPolling, while 3
     * alone drives isPollingSharing and isActivePollShared.
     */
    public static final int POLLING_STATE_ACTIVE = 1;
    public static final int POLLING_STATE_ENDED = 2;
    public static final int POLLING_STATE_SHARED = 3;
    public static final int REQUEST_SHARE = 260;
    public static final int REQUEST_CLOSE = 261;

    /**
     * Created in initialize with the type passed there and null until then; every accessor checks
     * it together with initialized.
     */
    private PollingMgr pollingMgr = null;

    /**
     * Looked up in initialize. A missing service only triggers DebugAssert.fail, so this can stay
     * null afterwards, and onPollingActionResult checks it before use.
     */
    private IZmMeetingService meetingService = null;
    /**
     * Set true only at the end of initialize; unInitialize does not change it.
     */
    private boolean initialized = false;

    /**
     * Poll state recorded after listeners were last told of a status change. updateActivePoll2
     * compares it with the document's current state to decide whether anything changed. It starts
     * at 0, which matches none of the state constants.
     */
    private int lastPollingState = 0;
    /**
     * Each notify method casts every entry to PollingListener, so only that type may be stored
     * here; addListener accepts nothing else.
     */
    private ListenerList listeners = new ListenerList();

    /**
     * Only creates the UI listener, since no PollingMgr or service exists yet; callers need
     * getInstance followed by initialize.
     */
    private PollingManager() {
        this.pollingUiListener = new ZmAbsPollingUI.IPollingUIListener() {
            @Override
            public void onPollingActionResult(int cmd, String pollId, int ret) {
                // The active poll is updated before listeners hear the result, so a listener
                // reading getActivePollId sees the poll the command named, provided its document
                // is found.
                AppLog.e(PollingManager.TAG, "onPollingActionResult() called with: cmd = [" + cmd + "], strPID = [" + pollId + "], ret = [" + ret + "]");
                PollingManager.this.updateActivePoll2(pollId);
                PollingManager.this.notifySubmitResult(cmd, ret);
                // A nonzero ret for command 0 is reported to other modules as a failed document
                // retrieval, with ret as the payload.
                if (cmd == 0 && ret != 0) {
                    ModuleBridge.getInstance().sendMessage(new ModuleMessage(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_RETRIEVE_DOC_FAILED.ordinal(), Integer.valueOf(ret)));
                }
                // After a submit for a known poll, other modules get a PollingStateInfo whose
                // three flags come from the document's state. For example, state 2 sets only the
                // second flag. The last argument is true here and false in the status-change
                // message.
                if (cmd == 3 && !StringHelper.isEmptyOrNull(pollId)) {
                    Polling pollingDocById = PollingManager.this.getPollingDocById(pollId);
                    if (pollingDocById == null) {
                        return;
                    }
                    boolean isType3 = pollingDocById.getPollingType() == 3;
                    int pollingState = pollingDocById.getPollingState();
                    // The user counts as in the meeting UI when the main meeting UI is showing or
                    // the polling activity is in front; a null meetingService makes this false.
                    boolean inMeetingUi = PollingManager.this.meetingService != null && (PollingManager.this.meetingService.isInMainMeetingUI() || (ZMActivity.getFrontActivity() instanceof ZmPollingActivity));
                    ModuleBridge.getInstance().sendMessage(new ModuleMessage(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_SUMBMIT.ordinal(), new PollingStateInfo(pollId, inMeetingUi, isType3, pollingState == 1, pollingState == 2, pollingState == 3, true)));
                }
            }

            @Override
            public void onPollingDocReceived() {
                AppLog.e(PollingManager.TAG, "onPollingDocReceived: ");
                PollingManager.this.notifyDocReceived();
            }

            @Override
            public void onPollingImageDownloaded(String questionId, String url, String path) {
                AppLog.e(PollingManager.TAG, "onPollingImageDownloaded() called with: questionId = [" + questionId + "], url = [" + url + "], path = [" + path + "]");
                PollingManager.this.notifyImageDownloaded(questionId, url, path);
            }

            @Override
            public void onPollingStatusChanged(int pollState, String pollId) {
                AppLog.e(PollingManager.TAG, "onPollingStatusChanged() called with: pollstate = [" + pollState + "], strPID = [" + pollId + "]");
                // When ConfStateHelper says to ignore polling status, the event is dropped
                // entirely: no message, no active-poll update and no screen.
                if (ConfStateHelper.shouldIgnorePollingStatus()) {
                    return;
                }
                Polling pollingDocById = PollingManager.this.getPollingDocById(pollId);
                if (pollingDocById == null) {
                    return;
                }
                boolean isType3 = pollingDocById.getPollingType() == 3;
                boolean inMeetingUi = (PollingManager.this.meetingService != null && PollingManager.this.meetingService.isInMainMeetingUI()) || (ZMActivity.getFrontActivity() instanceof ZmPollingActivity);
                // This message goes out for every poll with a known document. Listeners below hear
                // only when updateActivePoll2 reports a change.
                ModuleBridge.getInstance().sendMessage(new ModuleMessage(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_STATUS_CHANGED.ordinal(), new PollingStateInfo(pollId, inMeetingUi, isType3, pollState == 1, pollState == 2, pollState == 3, false)));
                // Example: active poll A has lastPollingState 1 and its document now reports 3.
                // updateActivePoll2 returns true, listeners get pollState for A, and
                // lastPollingState takes pollState. A repeat with the document still at 3 and
                // pollState 3 returns false and is not forwarded.
                if (PollingManager.this.updateActivePoll2(pollId)) {
                    PollingManager.this.notifyStatusChanged(pollState, pollId);
                    // Stored after notifying and only here, so the other paths into
                    // updateActivePoll2 leave it unchanged.
                    PollingManager.this.lastPollingState = pollState;
                }
                // When the user is in the meeting UI, this also tries to bring up the polling
                // screen through showPolling, which returns early if that screen is already in
                // front.
                if (inMeetingUi) {
                    PollingManager.this.showPolling();
                }
            }

            @Override
            public void onGetPollingDocElapsedTime(String pollId, long elapsedTime) {
                AppLog.e(PollingManager.TAG, "onGetPollingDocElapsedTime() called with: pid = [" + pollId + "], elapsedTime = [" + elapsedTime + "]");
                // Elapsed times for any poll other than the active one are dropped, so the stored
                // value belongs to activePollId.
                if (StringHelper.isSame(pollId, PollingManager.this.getActivePollId())) {
                    AppLog.e(PollingManager.TAG, "onGetPollingDocElapsedTime() called with: pid = [" + pollId + "], elapsedTime = [" + elapsedTime + "]");
                    PollingManager.this.elapsedTime = elapsedTime;
                    PollingManager.this.notifyElapsedTime(pollId, elapsedTime);
                }
            }

            @Override
            public void onPollingResultUpdated(String pollId) {
                AppLog.e(PollingManager.TAG, "onPollingResultUpdated() called with: strPID = [" + pollId + "]");
                // A result update can switch the active poll to the updated one before listeners
                // are told.
                PollingManager.this.updateActivePoll2(pollId);
                PollingManager.this.notifyResultChanged(pollId);
            }
        };
    }

    /**
     * Listeners are called in the order ListenerList returns them, on the thread that delivered
     * the callback.
     */
    private void notifyDocReceived() {
        for (IListener listener : this.listeners.getAll()) {
            ((PollingListener) listener).onPollingDocReceived();
        }
    }

    private void notifyElapsedTime(String pollId, long elapsedTime) {
        for (IListener listener : this.listeners.getAll()) {
            ((PollingListener) listener).onGetPollingDocElapsedTime(pollId, elapsedTime);
        }
    }

    private void notifyImageDownloaded(String questionId, String url, String path) {
        for (IListener listener : this.listeners.getAll()) {
            ((PollingListener) listener).onPollingImageDownloaded(questionId, url, path);
        }
    }

    private void notifyResultChanged(String pollId) {
        for (IListener listener : this.listeners.getAll()) {
            ((PollingListener) listener).onPollingResultChanged(pollId);
        }
    }

    /**
     * The argument order flips here: the listener receives pollId first, then pollState.
     */
    private void notifyStatusChanged(int pollState, String pollId) {
        for (IListener listener : this.listeners.getAll()) {
            ((PollingListener) listener).onPollingStatusChanged(pollId, pollState);
        }
    }

    // Only the submit command (3) is reported to listeners.
    private void notifySubmitResult(int cmd, int ret) {
        if (cmd == 3) {
            for (IListener listener : this.listeners.getAll()) {
                ((PollingListener) listener).onPollingSubmitResult(ret);
            }
        }
    }

    /**
     * Passes the event type straight to other modules as the message payload; it touches no local
     * state and does not need initialize.
     */
    public void notifyUserInteraction(ZmPollingEventType type) {
        ModuleBridge.getInstance().sendMessage(new ModuleMessage(ZmModules.MODULE_POLLING.ordinal(), ZmPollingExternalMsgType.EXT_MSG_POLLING_USER_INTERACTION.ordinal(), type));
    }

    public static PollingManager getInstance() {
        if (instance == null) {
            instance = new PollingManager();
        }
        return instance;
    }

    /**
     * The order is: look up the service, create PollingMgr with type, register the UI listener,
     * initialize PollingMgr, and only then set initialized. Accessors therefore return defaults
     * until every step is done. Calling this again replaces pollingMgr with a new one.
     */
    public void initialize(int type) {
        this.meetingService = (IZmMeetingService) BridgeServiceLocator.getBridgeTemplate("ZmPollingMgr", "initialize: ", new Object[0], IZmMeetingService.class);
        if (this.meetingService == null) {
            // Only a debug assertion; execution continues with meetingService left null.
            DebugAssert.fail("ZmBridge.getInstance().getService".concat(IZmMeetingService.class.getName()));
        }
        PollingMgr pollingMgr = new PollingMgr(type);
        this.pollingMgr = pollingMgr;
        PollingUI.getInstance().addListener(this.pollingUiListener);
        pollingMgr.initialize();
        this.initialized = true;
    }

    /**
     * Uninitializes the PollingMgr but keeps the reference and the initialized flag, so later
     * calls are still forwarded to it.
     */
    public void unInitialize() {
        AppLog.e(TAG, "unInitialize: ");
        PollingMgr pollingMgr = this.pollingMgr;
        if (pollingMgr != null) {
            pollingMgr.unInitialize();
        }
    }

    public void release() {
    }

    public void addListener(PollingListener pollingListener) {
        AppLog.e(TAG, "addListener: ");
        this.listeners.add(pollingListener);
    }

    public void removeListener(PollingListener pollingListener) {
        AppLog.e(TAG, "removeListener: ");
        this.listeners.remove(pollingListener);
    }

    /**
     * This and the accessors after it return null, 0 or false unless initialize has completed and
     * pollingMgr exists; otherwise the call goes straight to PollingMgr.
     */
    public String getCreatePollingURL() {
        AppLog.e(TAG, "getCreatPollingURL: ");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getCreatePollingURL();
            }
            return null;
        }
        return null;
    }

    /**
     * Uses the active poll id, which is still null if no poll has been made active yet.
     */
    public String getEditPollingURL() {
        AppLog.e(TAG, "getEditPollingURL:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getEditPollingURL(this.activePollId);
            }
            return null;
        }
        return null;
    }

    public String getViewPollingListURL() {
        AppLog.e(TAG, "getViewPollingListURL:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getViewPollingListURL();
            }
            return null;
        }
        return null;
    }

    public String getReportDownloadLink() {
        AppLog.e(TAG, "getReportDownloadLink:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getReportDownloadLink();
            }
            return null;
        }
        return null;
    }

    public int getVotableUserCount() {
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getVotableUserCount();
            }
            return 0;
        }
        return 0;
    }

    public String getViewDetailsURL() {
        AppLog.e(TAG, "getViewDetailsURL:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getViewDetailsURL(this.activePollId);
            }
            return null;
        }
        return null;
    }

    /**
     * On success the reopened poll becomes active if PollingMgr finds its document, so later
     * close, share and submit calls target it.
     */
    public boolean reopenPoll(String pollId) {
        AppLog.e(TAG, "reopenPoll:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                boolean reopenPoll = pollingMgr.reopenPoll(pollId);
                if (reopenPoll) {
                    updateActivePoll2(pollId);
                }
                return reopenPoll;
            }
            return false;
        }
        return false;
    }

    /**
     * Same pattern as reopenPoll: a successful start makes pollId the active poll.
     */
    public boolean startPoll(String pollId) {
        AppLog.e(TAG, "startPoll:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                boolean startPoll = pollingMgr.startPoll(pollId);
                if (startPoll) {
                    updateActivePoll2(pollId);
                }
                return startPoll;
            }
            return false;
        }
        return false;
    }

    public boolean canEditPolling() {
        AppLog.e(TAG, "canEditPolling:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.canEditPolling(this.activePollId);
            }
            return false;
        }
        return false;
    }

    /**
     * Takes no id and acts on activePollId, so the poll must first be chosen through
     * setActivePollId, startPoll, reopenPoll or a callback.
     */
    public void closePoll() {
        AppLog.e(TAG, "closePoll:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                pollingMgr.closePoll(this.activePollId);
            }
        }
    }

    public void sharePollResult() {
        AppLog.e(TAG, "sharePollResult:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                pollingMgr.sharePollResult(this.activePollId);
            }
        }
    }

    public void submitPoll() {
        AppLog.e(TAG, "submitPoll:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                pollingMgr.submitPoll(this.activePollId);
            }
        }
    }

    public void stopSharePoll() {
        AppLog.e(TAG, "stopSharePoll:");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                pollingMgr.stopSharePoll(this.activePollId);
            }
        }
    }

    /**
     * True only when this poll's document exists and is in state 3, POLLING_STATE_SHARED. Unlike
     * isActivePollShared, it checks any id given.
     */
    public boolean isPollingSharing(String pollId) {
        PollingMgr pollingMgr;
        Polling pollingDocById;
        return this.initialized && (pollingMgr = this.pollingMgr) != null && (pollingDocById = pollingMgr.getPollingDocById(pollId)) != null && pollingDocById.getPollingState() == 3;
    }

    /**
     * showPolling calls PollingMgr's version with indexes from 0 to getPollingCount() minus 1.
     */
    public Polling getPollingAtIdx(int index) {
        AppLog.e(TAG, "getPollingAtIdx: ");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getPollingAtIdx(index);
            }
            return null;
        }
        return null;
    }

    public Polling getPollingDocById(String pollId) {
        AppLog.e(TAG, "getPollingDocById: ");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getPollingDocById(pollId);
            }
            return null;
        }
        return null;
    }

    public int getPollingCount() {
        AppLog.e(TAG, "getPollingCount: ");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.getPollingCount();
            }
            return 0;
        }
        return 0;
    }

    public boolean isPollButtonVisible() {
        AppLog.e(TAG, "isPollButtonVisible: ");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.isPollButtonVisible();
            }
            return false;
        }
        return false;
    }

    public boolean canCreatePolling() {
        AppLog.e(TAG, "canCreatePolling: ");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.canCreatePolling();
            }
            return false;
        }
        return false;
    }

    public boolean isHostOfPolling() {
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.isHostofPolling();
            }
            return false;
        }
        return false;
    }

    public boolean isPanelistOfPolling() {
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.isPanelistofPolling();
            }
            return false;
        }
        return false;
    }

    public boolean isPollingSizeReachedMaximum() {
        AppLog.e(TAG, "isPollingSizeReachedMaxinum: ");
        if (this.initialized) {
            PollingMgr pollingMgr = this.pollingMgr;
            if (pollingMgr != null) {
                return pollingMgr.isPollingSizeReachedMaxinum();
            }
            return false;
        }
        return false;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * A null or empty id is ignored and the previous active poll is kept. Switching to a different
     * id resets elapsedTime to 0, while setting the same id keeps it. Unlike updateActivePoll2,
     * this neither looks up the document nor reports a change.
     */
    public void setActivePollId(String pollId) {
        if (StringHelper.isEmptyOrNull(pollId)) {
            return;
        }
        if (!pollId.equals(this.activePollId)) {
            this.elapsedTime = 0L;
        }
        this.activePollId = pollId;
    }

    public boolean isActivePollShared() {
        Polling polling;
        // Goes through getInstance rather than this; it is the same object, because the private
        // constructor is called only from getInstance.
        if (!this.initialized || (polling = getInstance().getActivePoll()) == null) {
            return false;
        }
        return polling.getPollingState() == 3;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public String getActivePollId() {
        return this.activePollId;
    }

    /**
     * Looks the document up afresh on every call, so the result reflects PollingMgr's current
     * data; it is null when not initialized or when no active id is set.
     */
    public Polling getActivePoll() {
        if (this.initialized && !StringHelper.isEmptyOrNull(this.activePollId)) {
            return getPollingDocById(this.activePollId);
        }
        return null;
    }

    public IZmMeetingService getMeetingService() {
        return this.meetingService;
    }

    /**
     * False when there is no active poll; otherwise the Polling object checks the id itself.
     */
    public boolean isActivePoll(long id) {
        Polling activePoll = getActivePoll();
        if (activePoll == null) {
            return false;
        }
        return activePoll.isActivePoll(id);
    }

    /**
     * Returns PollingMgr's boolean for the active poll; elapsedTime itself is updated only in
     * onGetPollingDocElapsedTime.
     */
    public boolean hasPollingDocElapsed() {
        if (this.initialized && this.pollingMgr != null && !StringHelper.isEmptyOrNull(this.activePollId)) {
            AppLog.e(TAG, "getPollingDocElapsedTime: mActivePollingId " + this.activePollId);
            return this.pollingMgr.getPollingDocElapsedTime(this.activePollId);
        }
        return false;
    }

    /**
     * Only refreshes a polling activity that already exists, through updateIfExist; it does not
     * reload anything from PollingMgr.
     */
    public void refreshPoll() {
        AppLog.e(TAG, "refreshPoll()");
        ZmPollingActivity.updateIfExist();
    }

    /**
     * Skipped when no activity is in front or the polling activity already is, so a second polling
     * screen is not stacked from here.
     */
    private void showPollingList() {
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity != null && !(frontActivity instanceof ZmPollingActivity)) {
            ZmPollingActivity.showList(frontActivity, 1011);
        }
    }

    /**
     * Needs both a front activity and a completed initialize; showShareResult below checks only
     * the activity.
     */
    private void showOpenedPolling() {
        AppLog.e(TAG, "handlePollingOpened");
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return;
        }
        if (!this.initialized) {
            return;
        }
        ZmPollingActivity.show(frontActivity, 1011);
    }

    private void showShareResult() {
        AppLog.e(TAG, "handlePollingShareResult()");
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return;
        }
        ZmPollingActivity.show(frontActivity, 1011);
    }

    /**
     * Picks at most one poll. Example: three polls in states 2, 1 and 3, for a non-host whose own
     * state on the second is 2. Poll 0 is skipped, poll 1 is open but skipped for that own state,
     * and poll 2 is shared, so it becomes active, its result is shown and the method returns true.
     */
    public boolean showPolling() {
        boolean found;
        AppLog.e(TAG, "showPolling");
        // Returns false without showing anything when not initialized or when the polling screen
        // is already in front.
        if (!this.initialized || this.pollingMgr == null) {
            return false;
        }
        if (isPollingActivityFront()) {
            return false;
        }
        int pollingCount = this.pollingMgr.getPollingCount();
        boolean shown = false;
        if (pollingCount > 0) {
            int i = 0;
            while (true) {
                if (i >= pollingCount) {
                    found = false;
                    break;
                }
                Polling pollingAtIdx = this.pollingMgr.getPollingAtIdx(i);
                // A null entry is skipped and the scan moves on.
                if (pollingAtIdx != null) {
                    int pollingState = pollingAtIdx.getPollingState();
                    int myPollingState = pollingAtIdx.getMyPollingState();
                    String pollingId = pollingAtIdx.getPollingId();
                    // A poll with a null or empty id ends the whole scan with false, even for a
                    // host, so later polls are not checked and the host list is not shown.
                    if (StringHelper.isEmptyOrNull(pollingId)) {
                        return false;
                    }
                    // A host is shown any open poll; anyone else only when their own state for it
                    // is not 2.
                    if (pollingState == 1 && (isHostOfPolling() || myPollingState != 2)) {
                        updateActivePoll2(pollingId);
                        showOpenedPolling();
                    } else if (pollingState == 3) {
                        updateActivePoll2(pollingId);
                        showShareResult();
                    } else {
                        // Neither open for this user nor shared: look at the next poll.
                        i++;
                        continue;
                    }
                    found = true;
                    break;
                }
                i++;
            }
            shown = found;
        }
        // A host with nothing to show gets the poll list instead.
        if (!shown && isHostOfPolling()) {
            showPollingList();
            return true;
        }
        // A non-host with no open or shared poll gets false and no screen.
        return shown;
    }

    private boolean isPollingActivityFront() {
        return ZMActivity.getFrontActivity() instanceof ZmPollingActivity;
    }

    // Returns true when the active poll id or its state has changed.
    private boolean updateActivePoll2(String pollId) {
        AppLog.e(TAG, "updateActivePoll() called with: pollId = [" + pollId + "]");
        // A null id, or an id with no document, changes nothing and returns false.
        Polling pollingDocById = getPollingDocById(pollId);
        if (pollingDocById == null || pollId == null) {
            return false;
        }
        // Compares the document's current state with lastPollingState, which only
        // onPollingStatusChanged updates. For example, with A active and lastPollingState 1, a
        // document state of 3 gives true and a state of 1 gives false. While they differ, the same
        // id keeps returning true.
        if (StringHelper.isSame(this.activePollId, pollId) && this.lastPollingState == pollingDocById.getPollingState()) {
            return false;
        }
        // elapsedTime is reset only when the id really changes, not when only the state differs.
        if (!pollId.equals(this.activePollId)) {
            this.elapsedTime = 0L;
        }
        this.activePollId = pollId;
        return true;
    }
}
