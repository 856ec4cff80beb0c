/*
 * Receives the messages, actions and queries that other business lines send into this process and
 * dispatches each one by comparing its ordinal with IZmPTAwareMessage or IZmBusinessLine values.
 * Raw native payloads go to the Meeting or Clips IPC port. Actions go through doActionInPT to one
 * private handler, which returns whether it ran. Queries are split by result type (bytes, Long,
 * String, Boolean), and each type is answered by a when that gives null for any ordinal it does
 * not handle. Almost every handler follows one path: a null param gives false or null, the bytes
 * are deserialized with ZmSerializeUtils and cast with as?, and a payload of the wrong type also
 * gives false or null before any side effect.
 */
package com.belrozo.videobox

import android.content.Intent
import android.os.Build

import com.belrozo.videobox.auto.ZmCarConnectHelper
import com.belrozo.videobox.broadcast.model.conf.BOStatusChangeInfo
import com.belrozo.videobox.broadcast.model.conf.FullJmfInfo
import com.belrozo.videobox.broadcast.model.conf.NetworkErrorJmfInfo
import com.belrozo.videobox.broadcast.model.conf.NormalJmfInfo
import com.belrozo.videobox.common.user.PTSettingHelper
import com.belrozo.videobox.confapp.bo.BOStatusChangeMgrOnPT
import com.belrozo.videobox.fragment.RateRoomFragment
import com.belrozo.videobox.fragment.StartCallNeedUpdateFragment
import com.belrozo.videobox.fragment.marketprompt.MarketPromptMgr
import com.belrozo.videobox.ptapp.MeetingHelper
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.ZMServiceHubHelper
import com.belrozo.videobox.ptapp.ZmMoveMeetingHelper
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.ZmSipLoginHelper
import com.belrozo.videobox.sip.server.ZmSipPhoneAudioHelper
import com.belrozo.videobox.util.ZmJoinMeetingCache
import com.belrozo.videobox.util.ZmMeetingMessageSender
import com.belrozo.videobox.util.ZmMeetingUiStateHelper
import com.belrozo.videobox.utils.ZmVoiceRecorderUtils
import com.belrozo.videobox.utils.meeting.ZmSimuliveHelper
import com.belrozo.videobox.utils.pbx.ZmPbxUtils
import com.belrozo.videobox.zr.ZmZRMgr

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.MainScope

import us.zoom.bridge.ZmBridge
import us.zoom.bridge.core.ServiceFinder
import us.zoom.business.common.ZmBusinessCommonHelper
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.ipc.platform.PT2MeetingIPCPort
import us.zoom.component.blbase.blcore.ipc.platform.PT2ZClipsIPCPort
import us.zoom.component.blbase.blcore.messenger.interfaces.IZmBLMessageReceiver
import us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionBoStatusParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionCallOutRoomParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionConfirmLoginDisclaimerParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionDisassocateEventForF2FParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionDocShareSelectContactParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionEndMeetingMsgParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionFullJmfParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionMarketPromptParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionMoveMeetingParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionNetWorkErrorJmfParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionNormalJmfParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionOpenZoomAppOnZRParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionSendDeclineMsgParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionTrackingClientInteractParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.component.blbase.blcore.messenger.messages.platform.QueryInviteBuddiesParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.QuerySyncConfChatOptionParam
import us.zoom.core.helper.LogHelper
import us.zoom.libtools.helper.AppForegroundHelper
import us.zoom.libtools.utils.StringUtils
import us.zoom.libtools.utils.ZmIntentUtils
import us.zoom.libtools.utils.ZmSerializeUtils
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.zclipsviewer.IZClipsViewerService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.model.ZmFrontMeetingModel
import us.zoom.zcontacts.ZmContactApp
import us.zoom.zimmsg.module.ZimMsgModule
import us.zoom.zimmsg.navigation.ZmMsgNavigation
import us.zoom.zimmsg.utils.ZmMessageAlertHelper
import us.zoom.zmeetingmsg.model.ZmMeetingChatOptionHelper
import us.zoom.zmsg.model.ZoomContact
import us.zoom.zmsg.ptapp.ZoomLogEventTracking

/**
 * Implements IZmBLMessageReceiver. Every entry point takes the sender as an IZmBusinessLine
 * ordinal and a requestId, and this class uses the requestId only in log lines.
 */
class PTMessageReceiver : IZmBLMessageReceiver {
    companion object {
        private const val TAG = "ZmPTMessageReceiver"

        /**
         * Name of the marker file in the app's files directory; deleteAlertAvailableFile removes
         * it when the meeting UI moves to the front.
         */
        private const val ALERT_AVAILABLE_FILE_NAME = "alert_available"
    }

    val mainScope = MainScope()

    /**
     * Routes an opaque native payload by sender: Meeting goes to PT2MeetingIPCPort and Clips goes
     * to PT2ZClipsIPCPort. Any other sender is logged and dropped without an error or a return
     * value.
     */
    override fun receiveNativeMessageFromBL(from: Int, message: ByteArray) {

        LogHelper.d(
            TAG,
            "receiveNativeMessageFromBL called, from=${IZmBusinessLine.getNameByOrdinal(from)}"
        )

        if (from == IZmBusinessLine.Meeting.ordinal) {
            // The port singleton parses the bytes; this method never looks inside them.
            PT2MeetingIPCPort.getInstance().onMessageReceived(message)
        } else if (from == IZmBusinessLine.Clips.ordinal) {
            PT2ZClipsIPCPort.getInstance().onMessageReceived(message)
        }
    }

    /**
     * Responses from other business lines are only logged. Neither the response bytes nor the
     * requestId are matched to a pending request here.
     */
    override fun receiveResponseFromBL(from: Int, requestId: String, response: ByteArray?) {
        LogHelper.d(
            TAG,
            "receiveResponseFromBL called, from=${IZmBusinessLine.getNameByOrdinal(from)}, requestId=${requestId}"
        )
    }

    /**
     * Entry for actions. The result is whatever the handler picked by doActionInPT returns, and it
     * is false for unknown actions and for a param that is missing or of the wrong type.
     */
    override fun receiveActionFromBL(
        from: Int,
        requestId: String,
        action: Int,
        param: ByteArray?
    ): Boolean {
        // This line is logged before dispatch, so a handler that throws still leaves a record of
        // which action was tried.
        LogHelper.d(
            "receiveActionFromBL",
            "doActionInPT called, from=${IZmBusinessLine.getNameByOrdinal(from)}, action=${IZmPTAwareMessage.getNameByOrdinal(action)}, requestId=${requestId}"
        )
        val bRet = doActionInPT(action, param)
        // The second log carries ret, so reading the two lines together shows whether the handler
        // reported success.
        LogHelper.d(
            TAG,
            "receiveActionFromBL called, from=${IZmBusinessLine.getNameByOrdinal(from)}, action=${IZmPTAwareMessage.getNameByOrdinal(action)}, requestId=${requestId}, ret=$bRet"
        )
        return bRet
    }

    /**
     * Only QUERY_GET_FAVORITE_LIST_WITH_FILTER yields bytes. Every other ordinal answers null, and
     * the caller cannot tell that apart from a lookup that failed.
     */
    override fun receiveQueryFromBL(
        from: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): ByteArray? {
        val ret: ByteArray? = when (query) {
            IZmPTAwareMessage.QUERY_GET_FAVORITE_LIST_WITH_FILTER.ordinal -> {
                getFavoriteListWithFilter(param)
            }
            else -> null
        }
        // ret goes through the default string template, so a byte array prints as its type and
        // identity hash, not its contents.
        LogHelper.d(
            TAG,
            "receiveQueryFromBL called, from=${IZmBusinessLine.getNameByOrdinal(from)}, query=${IZmPTAwareMessage.getNameByOrdinal(query)}, requestId=${requestId}, ret=${ret}"
        )
        return ret
    }

    /**
     * Long-valued queries. The invite result and the login type are both widened to Long so that
     * one return type covers them. Unknown ordinals and failed lookups give null.
     */
    override fun receiveLongQueryFromBL(
        from: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): Long? {
        val ret = when (query) {
            IZmPTAwareMessage.QUERY_INVITE_BUDDIES_TO_MEETING.ordinal -> {
                inviteBuddiesToMeeting(param)
            }
            IZmPTAwareMessage.QUERY_GET_PT_LOGIN_TYPE.ordinal -> {
                getPTLoginType()
            }
            else -> null
        }

        LogHelper.d(
            TAG,
            "receiveLongQueryFromBL called, from=${IZmBusinessLine.getNameByOrdinal(from)}, query=${
                IZmPTAwareMessage.getNameByOrdinal(
                    query
                )
            }, requestId=${requestId}, ret=${ret}"
        )
        return ret
    }

    override fun receiveStringQueryFromBL(
        from: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): String? {
        // String queries. The ZR meeting number and ZR name are read directly from ZmZRMgr without
        // using param; the other branches decode param inside their helper.
        val ret: String? = when (query) {
            IZmPTAwareMessage.QUERY_SYNC_MEETING_CHAT_OPTION.ordinal -> {
                querySyncMeetingChatOption(param)
            }

            IZmPTAwareMessage.QUERY_GET_LOCAL_PICTURE_PATH.ordinal -> {
                getLocalPicturePath(param)
            }

            IZmPTAwareMessage.QUERY_GET_URL_BY_TYPE.ordinal -> {
                getUrlByType(param)
            }

            IZmPTAwareMessage.QUERY_GET_ZR_MEETING_NUMBER.ordinal -> {
                ZmZRMgr.getInstance().getZRMeetingNumber()
            }

            IZmPTAwareMessage.QUERY_GET_ZR_NAME.ordinal -> {
                ZmZRMgr.getInstance().getZRName()
            }

            IZmPTAwareMessage.QUERY_GET_PAIRED_SHAREING_KEY.ordinal -> {
                getPairedSharingKey()
            }

            IZmPTAwareMessage.QUERY_PERFERRED_LANGUAGE.ordinal -> {
                getPreferredLanguage()
            }

            else -> null
        }

        LogHelper.d(
            TAG,
            "receiveStringQueryFromBL called, from=${IZmBusinessLine.getNameByOrdinal(from)}, query=${
                IZmPTAwareMessage.getNameByOrdinal(
                    query
                )
            }, requestId=${requestId}, ret=${ret}"
        )
        return ret
    }

    override fun receiveBooleanQueryFromBL(
        from: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): Boolean? {
        // Boolean queries. Only QUERY_IS_CAN_CHAT_BUDDY and QUERY_IS_SIMULIVE_HOST read param,
        // which they decode as a jid String. A null answer means the ordinal is not handled, which
        // is different from a false answer.
        val ret: Boolean? = when (query) {
            IZmPTAwareMessage.QUERY_IS_SIGNED_IN.ordinal -> {
                isWebSignedOn()
            }

            // QUERY_IS_AUTO_CONNECTED checks only the SDK level. The car-connect flag itself is
            // read under QUERY_SHOULD_USE_CNN_FOR_MEETING below.
            IZmPTAwareMessage.QUERY_IS_AUTO_CONNECTED.ordinal -> {
                isAutoConnectSupported()
            }

            IZmPTAwareMessage.QUERY_IS_CAN_CHAT_BUDDY.ordinal -> {
                isBuddyCanChat2(param)
            }

            IZmPTAwareMessage.QUERY_IS_SIMULIVE_HOST.ordinal -> {
                isSimuliveHost(param)
            }

            IZmPTAwareMessage.QUERY_IS_IN_FRONT.ordinal -> {
                isInFront()
            }

            IZmPTAwareMessage.QUERY_IS_AUTHENTICATING.ordinal -> {
                isAuthenticating()
            }

            IZmPTAwareMessage.QUERY_IS_ALLOW_DISABLE_PHONE_AUDIO.ordinal -> {
                isAllowDisablePhoneAudio()
            }

            IZmPTAwareMessage.QUERY_IS_ZOOM_PHONE_SUPPORTED.ordinal -> {
                isZoomPhoneSupported()
            }

            IZmPTAwareMessage.QUERY_IS_TAIWAN_ZH.ordinal -> {
                isTaiWanZH2()
            }

            IZmPTAwareMessage.QUERY_IS_BLUR_SNAPSHOT_ENABLED.ordinal -> {
                isBlurSnapshotEnabled()
            }

            IZmPTAwareMessage.QUERY_IS_PAIRED_ZR.ordinal -> {
                isPairedZr()
            }

            IZmPTAwareMessage.QUERY_IS_PAIRED_WITH_OLD_FLOW.ordinal -> {
                isPairedWithOldFlow()
            }

            IZmPTAwareMessage.QUERY_IS_WEB_ALLOW_SHOW_PAIR_ZR_BUTTON.ordinal -> {
                canShowPairZrButton()
            }

            IZmPTAwareMessage.QUERY_IS_SUPPORT_OPEN_APPS.ordinal -> {
                isSupportOpenApps()
            }

            IZmPTAwareMessage.QUERY_IS_SUPPORT_OPEN_APPS_IN_MEETING.ordinal -> {
                isSupportOpenAppsInMeeting()
            }

            IZmPTAwareMessage.QUERY_IS_SUPPORT_HANDOFF_MEETING_TO_ZR.ordinal -> {
                isSupportHandoffMeetingToZR2()
            }

            IZmPTAwareMessage.QUERY_HAS_ACTIVE_PHONE_CALL.ordinal -> {
                hasActivePhoneCall()
            }

            IZmPTAwareMessage.QUERY_CAN_CONTROL_ZR_MEETING.ordinal -> {
                canControlZrMeeting()
            }

            IZmPTAwareMessage.QUERY_CAN_SHOW_CONNECT_TO_DEVICE.ordinal -> {
                canConnectToDevice()
            }

            IZmPTAwareMessage.QUERY_SHOULD_USE_CNN_FOR_MEETING.ordinal -> {
                isAutoCarConnectEnabled()
            }

            IZmPTAwareMessage.QUERY_IS_DEVELOPER_MODE_ENABLED.ordinal -> {
                isDeveloperModeEnabled()
            }

            IZmPTAwareMessage.QUERY_CREATE_BO_ENABLED.ordinal -> {
                isCreateBoEnabled()
            }

            IZmPTAwareMessage.QUERY_IS_VOICE_RECORDER_CONF.ordinal -> {
                isVoiceRecorderConf()
            }

            else -> null
        }

        LogHelper.d(
            TAG,
            "receiveBooleanQueryFromBL called, from=${IZmBusinessLine.getNameByOrdinal(from)}, query=${
                IZmPTAwareMessage.getNameByOrdinal(
                    query
                )
            }, requestId=${requestId}, ret=${ret}"
        )
        return ret
    }

    /**
     * Picks a handler with a when that has no subject, testing the branches in order; the first
     * matching branch wins, so an ordinal listed twice would only reach its first branch. Unknown
     * actions return false.
     */
    private fun doActionInPT(action: Int, param: ByteArray?): Boolean {
        return when {
            action == IZmPTAwareMessage.ACTION_SHOW_MEETING_END_MSG.ordinal -> handleMeetingEndMessage(
                param
            )
            action == IZmPTAwareMessage.ACTION_SEND_DECLINE_MSG.ordinal -> handleSendDecline(param)

            action == IZmPTAwareMessage.ACTION_DISABLE_PHONE_AUDIO.ordinal -> disablePhoneAudio()
            action == IZmPTAwareMessage.ACTION_OPEN_ZOOM_APP_ON_ZR.ordinal -> handleOpenZoomAppOnZR(
                param
            )
            action == IZmPTAwareMessage.ACTION_UPDATE_CAR_CONNECT_STATE.ordinal -> updateCarConnectState()
            action == IZmPTAwareMessage.ACTION_SHOW_UPDATE.ordinal -> showUpdateDialog()
            action == IZmPTAwareMessage.ACTION_TRACKING_CLIENT_INTRACT.ordinal -> handleTrackingClientInteract(
                param
            )

            action == IZmPTAwareMessage.ACTION_RELOAD_ALL_BUDDY_ITEMS.ordinal -> reloadAllBuddyItems()
            action == IZmPTAwareMessage.ACTION_CALL_OUT_ROOM_SYSTEM.ordinal -> callOutRoomSystem(
                param
            )

            action == IZmPTAwareMessage.ACTION_BO_STATUS_CHANGE_START.ordinal -> showBoStatusChange(
                param
            )
            action == IZmPTAwareMessage.ACTION_BO_STATUS_CHANGE_COMPLETE.ordinal -> handleStatusChangeComplete()
            action == IZmPTAwareMessage.ACTION_SHOW_RATE.ordinal -> showRateRoomDialog()
            // Moving the meeting UI to the front and to the background are handled as a pair: the
            // front handler decodes a String and may clear the alert marker, while the background
            // handler needs no param.
            action == IZmPTAwareMessage.ACTION_MEETING_UI_MOVE_TO_FRONT.ordinal -> handleMeetingUiMoveToFront(
                param
            )
            action == IZmPTAwareMessage.ACTION_MEETING_UI_MOVE_TO_BACKGROUND.ordinal -> releaseMeetingResources()
            action == IZmPTAwareMessage.ACTION_MEETING_READY.ordinal -> handleMeetingReady(param)

            action == IZmPTAwareMessage.ACTION_STOP_PRESENT_TO_ROOM.ordinal -> handleStopPresentToRoom(
                param
            )
            action == IZmPTAwareMessage.ACTION_SET_CHECK_SWITCH_CALL.ordinal -> handleSetCheckSwitchCall(
                param
            )
            action == IZmPTAwareMessage.ACTION_BACK_TO_PHONE_CALL.ordinal -> backToPhoneCall()

            action == IZmPTAwareMessage.ACTION_EVENT_TRACK.ordinal -> {
                handleEventTrack(param)
            }
            action == IZmPTAwareMessage.ACTION_END_MEETING_EVENT_TRACK.ordinal -> {
                handleEndMeetingEventTrack(param);
            }

            // Asks the application to stop the conf process directly when this action arrives; any
            // param is ignored.
            action == IZmPTAwareMessage.ACTION_BEFORE_MEETING_KILL_HIMSELF_PROCESS.ordinal -> stopConfProcess()

            // Four join-failure actions share one payload type, ActionNormalJmfParam, and one
            // handler, so all four show the same failure screen built from that param.
            action == IZmPTAwareMessage.ACTION_SHOW_JOIN_ERROR.ordinal ||
            action == IZmPTAwareMessage.ACTION_PANELIST_JOIN_ERROR.ordinal ||
            action == IZmPTAwareMessage.ACTION_ATTENDEE_JOIN_ERROR.ordinal ||
            action == IZmPTAwareMessage.ACTION_E2E_JOIN_POLICY.ordinal -> handleJoinError(param)

            action == IZmPTAwareMessage.ACTION_SHOW_JOIN_ERROR_FULL.ordinal -> handleJoinErrorFull(
                param
            )
            action == IZmPTAwareMessage.ACTION_SHOW_JOIN_ERROR_NETWORK.ordinal -> handleJoinErrorNetwork(
                param
            )

            // Forwards the move-meeting request to ZmMoveMeetingHelper; clearing the paired ZR
            // info and jumping to the browser follow as separate actions.
            action == IZmPTAwareMessage.ACTION_MOVE_MEETING.ordinal -> handleMoveMeeting(param);
            action == IZmPTAwareMessage.ACTION_CLEAR_PAIRED_ZR_INFO.ordinal -> clearPairedZrInfo()
            action == IZmPTAwareMessage.ACTION_JUMP_TO_BROWSER.ordinal -> handleJumpToBrowser(param)

            // The Clips counterpart is acknowledged with true and does no work, so the sender sees
            // success.
            action == IZmPTAwareMessage.ACTION_BEFORE_ZCLIPS_KILL_HIMSELF_PROCESS.ordinal -> true

            // zclips
            action == IZmPTAwareMessage.ACTION_REFRESH_ZCLIPS_LIBRARY.ordinal -> reloadZClipsLibrary(
                param
            )

            action == IZmPTAwareMessage.ACTION_ZCLIPS_RECORDING_SUCCESS.ordinal -> {
                notifyZClipsRecordingSuccess(param)
            }

            action == IZmPTAwareMessage.ACTION_CHECK_MARKET_PROMPT.ordinal -> {
                checkMarketPrompt(param)
            }
            // Login disclaimer, doc-share and F2F actions each decode their own param type and log
            // a fixed tag before checking the param.
            action == IZmPTAwareMessage.ACTION_CONFIRM_LOGIN_DISCLAIMER.ordinal -> {
                handleConfirmLoginDisclaimer(param)
            }
            action == IZmPTAwareMessage.ACTION_DOC_SHARE_SELECT_CONTACT.ordinal -> {
                handleDocShareSelectContact(param)
            }
            action == IZmPTAwareMessage.ACTION_DELETE_ASSOCIATE_EVENT_FOR_F2F.ordinal -> {
                handleDisassociateEventForF2F(param)
            }
            else -> false
        }
    }

    /**
     * Shows the meeting-ended screen using the application context. The end reason is converted
     * with toInt() before it is passed along, together with the end code, the waiting-room flag
     * and the webinar flag.
     */
    private fun handleMeetingEndMessage(param: ByteArray?): Boolean {
        param ?: return false
        val actionEndMeetingMsgParam =
            ZmSerializeUtils.deserialize(param) as? ActionEndMeetingMsgParam
                ?: return false

        MeetingEndMessageActivity.showMeetingEndedMessage(
            VideoBoxApplication.getNonNullInstance(),
            actionEndMeetingMsgParam.getEndReason().toInt(),
            actionEndMeetingMsgParam.getEndCode(),
            actionEndMeetingMsgParam.isInWaitingRoom(),
            actionEndMeetingMsgParam.isWebinar()
        )

        return true
    }

    /**
     * Sends the decline message as a chat text, using the receive id as both the session id and
     * the receiver. The result is false if the param is missing or of another type, if the
     * messenger is absent, or if the receive id is empty. E2E mode comes from the messenger for
     * that session.
     */
    private fun handleSendDecline(param: ByteArray?): Boolean {
        param ?: return false
        val actionSendDeclineMsgParam =
            (ZmSerializeUtils.deserialize(param) as? ActionSendDeclineMsgParam)
                ?: return false
        val zoomMessenger = ZimMsgModule.getInstance().zoomMessenger
            ?: return false;

        val receiverId = actionSendDeclineMsgParam.getReceiveId()
        // An empty receive id becomes null and then false, so no text is ever sent to a blank
        // session.
        val sessionId = if (receiverId.isNotEmpty()) {
            receiverId
        } else {
            null
        } ?: return false

        zoomMessenger.sendText(
            sessionId, sessionId, actionSendDeclineMsgParam.getMessage(),
            zoomMessenger.isE2EChat(sessionId)
        );
        return true
    }

    /**
     * Passes false to disablePhoneAudio and returns its result as the result of the action.
     */
    private fun disablePhoneAudio(): Boolean {
        return ZmSipPhoneAudioHelper.getInstance().disablePhoneAudio(false)
    }

    /**
     * Opens the app on the paired room through ZMServiceHubHelper, then logs a tracking event with
     * the paired meeting number and device id. Tracking runs only after the open call returns, and
     * the action reports true whatever that call did.
     */
    private fun handleOpenZoomAppOnZR(param: ByteArray?): Boolean {
        param ?: return false
        val actionOpenZoomAppOnZRParam =
            ZmSerializeUtils.deserialize(param) as? ActionOpenZoomAppOnZRParam
                ?: return false
        ZMServiceHubHelper.getInstance().openZoomAppOnZR(
            actionOpenZoomAppOnZRParam.getAppId(),
            actionOpenZoomAppOnZRParam.getAppName(),
            actionOpenZoomAppOnZRParam.getZmcRunningEnv(),
            actionOpenZoomAppOnZRParam.getZrTargetUrl(),
            actionOpenZoomAppOnZRParam.isTransfer()
        )
        // The numeric arguments are fixed tracking codes passed through unchanged. Compared with
        // the argument order in handleTrackingClientInteract, the trailing empty string fills the
        // error-reason position.
        ZmPTApp.getInstance().commonApp.trackingClientInteract(75, 316, "in_meeting", 95, 3,
            ZmZRMgr.getInstance().getTrackingMeetingNumber(),
            ZmZRMgr.getInstance().getPairedDeviceId(), ""
        )
        return true
    }

    /**
     * On API 31 and above, this only calls ZmCarConnectHelper.getInstance(), discards the result
     * and reports true. Below 31 it does nothing and reports false.
     */
    private fun updateCarConnectState(): Boolean {
        if (Build.VERSION.SDK_INT >= 31) {
            ZmCarConnectHelper.getInstance()
            return true
        }
        return false
    }

    /**
     * Shows the needs-update dialog at once if the front activity is an active IMActivity.
     * Otherwise it sets a flag so the dialog appears when IMActivity resumes, then brings
     * IMActivity up, either from the front activity or from the application context.
     */
    private fun showUpdateDialog(): Boolean {
        val activity = ZMActivity.getFrontActivity()
        if (activity is IMActivity) {
            if ((activity as IMActivity).isActive) {
                StartCallNeedUpdateFragment.show(
                    (activity as IMActivity)
                        .supportFragmentManager
                )
                return true
            }
        }
        IMActivity.showStartCallFailedNeedUpdateOnResume()
        if (activity != null) {
            IMActivity.show(activity)
        } else {
            val intent = Intent(
                VideoBoxApplication.getInstance(),
                IMActivity::class.java
            )
            // NEW_TASK is needed to start an activity from a non-activity context.
            // REORDER_TO_FRONT brings an existing IMActivity in the task forward instead of
            // stacking a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            ZmIntentUtils.startActivity(VideoBoxApplication.getInstance(), intent)
        }
        return true
    }

    /**
     * Forwards all eight tracking fields from the param, in order, to trackingClientInteract.
     */
    private fun handleTrackingClientInteract(param: ByteArray?): Boolean {
        param ?: return false
        val actionTrackingClientInteractParam =
            ZmSerializeUtils.deserialize(param) as? ActionTrackingClientInteractParam
                ?: return false
        ZmPTApp.getInstance().commonApp.trackingClientInteract(
            actionTrackingClientInteractParam.getEventSource(),
            actionTrackingClientInteractParam.getEventName(),
            actionTrackingClientInteractParam.getEventContext(),
            actionTrackingClientInteractParam.getEventLocation(),
            actionTrackingClientInteractParam.getFeatureName(),
            actionTrackingClientInteractParam.getMeetingNumber(),
            actionTrackingClientInteractParam.getDeviceId(),
            actionTrackingClientInteractParam.getErrorReason()
        )
        return true

    }

    /**
     * Pushes every buddy from the PT buddy helper to the meeting side, sending one
     * ACTION_SINK_IM_BUDDY_PRESENCE message for each index from 0 to count-1. With no helper the
     * result is false; with zero buddies nothing is sent and the result is still true.
     */
    private fun reloadAllBuddyItems(): Boolean {

        val ptBuddyHelper = ZmContactApp.getInstance().getPTBuddyHelper() ?: return false
        val count = ptBuddyHelper.getBuddyCount()
        for (i in 0 until count) {
            // Each buddy arrives as bytes from the helper and is forwarded unchanged as the
            // message payload.
            val buddy = ptBuddyHelper.getBuddyBytesAt(i)
            ZmMeetingMessageSender.getInstance().sendMessage(
                IZmMeetingAwareMessage.ACTION_SINK_IM_BUDDY_PRESENCE.ordinal,
                buddy
            )
        }

        return true

    }

    /**
     * Calls out to a room system at the address and device type from the param; the trailing 2 is
     * passed through unchanged. The result is false if the param is missing or of the wrong type,
     * or if no MeetingHelper is available.
     */
    private fun callOutRoomSystem(param: ByteArray?): Boolean {

        param ?: return false
        val callOutRoomParam = ZmSerializeUtils.deserialize(param) as? ActionCallOutRoomParam
            ?: return false
        val meetingHelper: MeetingHelper = MeetingHelperUtils.getMeetingHelper2() ?: return false

        meetingHelper.callOutRoomSystem(
            callOutRoomParam.getAddress(),
            callOutRoomParam.getDeviceType(), 2
        )
        return true

    }

    /**
     * Builds a BOStatusChangeInfo from the join flag, join reason and BO meeting name and hands it
     * to BOStatusChangeMgrOnPT. ACTION_BO_STATUS_CHANGE_COMPLETE later reaches
     * handleStatusChangeComplete on the same manager.
     */
    private fun showBoStatusChange(param: ByteArray?): Boolean {

        param ?: return false
        val boStatusParam = ZmSerializeUtils.deserialize(param) as? ActionBoStatusParam
            ?: return false

        BOStatusChangeMgrOnPT.getInstance().showStatusChangeUI(
            BOStatusChangeInfo(
                boStatusParam.isJoin(),
                boStatusParam.getJoinReason(), boStatusParam.getBoMeetingName()
            )
        );
        return true

    }

    /**
     * Shows the rate dialog at once if an active IMActivity is in front. Otherwise it sets a
     * show-on-resume flag on one activity: login type 102 or 97 selects WelcomeActivity, and any
     * other type, a missing login app or a missing sign service selects IMActivity.
     */
    private fun showRateRoomDialog(): Boolean {
        val activity = ZMActivity.getFrontActivity()
        if (activity is IMActivity) {
            if ((activity as IMActivity).isActive) {
                RateRoomFragment.show(
                    (activity as IMActivity)
                        .supportFragmentManager
                )
                return true
            }
        }

        // The sign service is looked up twice. The second lookup matters only when the first test
        // fails: for example, type 97 reaches WelcomeActivity through it, while type 50 falls
        // through to IMActivity.
        val service = ModuleLocator.getService(
            IZmSignService::class.java
        ) as? IZmSignService
        val loginApp = service?.loginApp
        if (service != null && loginApp != null && loginApp.ptLoginType == 102) {
            WelcomeActivity.showRateRoomDialogOnResume()
        } else {
            val zmSignService = ModuleLocator.getService(IZmSignService::class.java) as? IZmSignService
            if (zmSignService != null) {
                val loginApp = zmSignService.loginApp

                if (loginApp != null && loginApp.ptLoginType == 97) {
                    WelcomeActivity.showRateRoomDialogOnResume()
                } else {
                    IMActivity.showRateRoomDialogOnResume()
                }
            } else {
                IMActivity.showRateRoomDialogOnResume()
            }
        }

        return true;
    }

    /**
     * Decodes a String and passes it to ZmFrontMeetingModel. It then notifies the UI state helper
     * and the SIP call manager, in that order.
     */
    private fun handleMeetingUiMoveToFront(param: ByteArray?): Boolean {
        param ?: return false
        val act = ZmSerializeUtils.deserialize(param) as? String ?: return false

        ZmFrontMeetingModel.getInstance().onMeetingMovedToFront(act)
        ZmMeetingUiStateHelper.getInstance().onMeetingMovedToFront()
        CmmSIPCallManager.onMeetingMovedToFront()

        // The alert helper is told that the alert was cleared only when the marker file existed;
        // if the file is absent, no call is made.
        if (deleteAlertAvailableFile()) {
            ZmMessageAlertHelper.getInstance().onAlertAvailableCleared(ZimMsgModule.getInstance())
        }

        return true
    }

    /**
     * Counterpart of handleMeetingUiMoveToFront. It needs no param, does not touch the alert
     * marker file, and always reports true.
     */
    private fun releaseMeetingResources(): Boolean {
        ZmMeetingUiStateHelper.getInstance().onMeetingMovedToBackground()
        CmmSIPCallManager.onMeetingMovedToBackground()
        return true
    }

    /**
     * The join cache URL and param are cleared before the param check. They are therefore cleared
     * even when the action then returns false for a missing or non-Long payload.
     */
    private fun handleMeetingReady(param: ByteArray?): Boolean {
        // The cast fixes the argument type as String? so the call resolves to the String-typed
        // setter.
        ZmJoinMeetingCache.setCachedUrl(null as String?)
        ZmJoinMeetingCache.setCachedParam(null)

        param ?: return false
        val meetingNo = ZmSerializeUtils.deserialize(param) as? Long ?: return false
        return true
    }

    /**
     * Decodes a Boolean that tells stopPresentToRoom whether to reset the UI. A payload that is
     * not a Boolean stops nothing and returns false.
     */
    private fun handleStopPresentToRoom(param: ByteArray?): Boolean {

        param ?: return false
        val isResetUI = ZmSerializeUtils.deserialize(param) as? Boolean ?: return false;

        ZmPTApp.getInstance().confApp.stopPresentToRoom(isResetUI);
        return true;

    }

    /**
     * Stores the decoded flag on confApp. A missing or non-Boolean payload leaves the stored value
     * unchanged.
     */
    private fun handleSetCheckSwitchCall(param: ByteArray?): Boolean {

        param ?: return false
        val needCheckSwitchCall = ZmSerializeUtils.deserialize(param) as? Boolean ?: return false

        ZmPTApp.getInstance().confApp.setNeedCheckSwitchCall(needCheckSwitchCall)
        return true
    }

    private fun backToPhoneCall(): Boolean {
        CmmSIPCallManager.getInstance().backToPhoneCall();
        return true
    }

    /**
     * Only event action 47 triggers the forced sign-in tracking event. Any other decoded Int is
     * accepted and ignored, and the result is still true.
     */
    private fun handleEventTrack(param: ByteArray?): Boolean {
        param ?: return false
        val eventAction = ZmSerializeUtils.deserialize(param) as? Int ?: return false
        if (eventAction == 47) {
            ZoomLogEventTracking.eventTrackForceSignIn()
        }
        return true
    }

    /**
     * Passes the decoded Int straight to eventTrackHostEndMeeting.
     */
    private fun handleEndMeetingEventTrack(param: ByteArray?): Boolean {
        param ?: return false
        val type = ZmSerializeUtils.deserialize(param) as? Int ?: return false
        ZoomLogEventTracking.eventTrackHostEndMeeting(type)
        return true;

    }

    /**
     * Takes no param and always reports true once the application call returns.
     */
    private fun stopConfProcess(): Boolean {
        VideoBoxApplication.getNonNullSelfInstance().stopConfProcessDirect()
        return true
    }

    /**
     * 判断当前app是否在最顶层显示着
     */
    private fun isInFront(): Boolean {
        // Reads the foreground state from AppForegroundHelper; this is the answer to
        // QUERY_IS_IN_FRONT.
        return AppForegroundHelper.getInstance().isInFront();
    }

    /**
     * Shared by the four join-error actions. It copies the param fields into a NormalJmfInfo, adds
     * the gov-meeting flag and host zak, and opens JoinMeetingFailActivity on the application
     * context. The log shows the zak only as "empty" or a mask, never its value.
     */
    private fun handleJoinError(param: ByteArray?): Boolean {

        param ?: return false
        val actionNormalJmfParam =
            ZmSerializeUtils.deserialize(param) as? ActionNormalJmfParam ?: return false
        LogHelper.i(
            TAG,
            "processJoinError zak=${if (actionNormalJmfParam.getHostZak().isNullOrEmpty()) "empty" else "***"}"
        )
        val intent =
            NormalJmfInfo(
                actionNormalJmfParam.getNeedReportProblem(),
                actionNormalJmfParam.getErrorCode(),
                actionNormalJmfParam.getLeaveReasonErrorDesc(),
                actionNormalJmfParam.isWebinar(),
                actionNormalJmfParam.getWebinarRegUrl(),
                actionNormalJmfParam.getLocalMeetingNumber()
            )
        intent.setGovMeeting(actionNormalJmfParam.isGovMeeting)
        intent.setHostZak(actionNormalJmfParam.getHostZak())

        JoinMeetingFailActivity.showJoinFailedMessage(
            VideoBoxApplication.getNonNullInstance(),
            JoinMeetingFailActivity::class.java.name,
            intent
        )

        return true
    }

    /**
     * Works like handleJoinError but uses the full-meeting payload, which adds participant limits
     * and a wls URL. FullJmfInfo takes the local meeting number before the webinar URL and flag,
     * an argument order different from NormalJmfInfo.
     */
    private fun handleJoinErrorFull(actionParam: ByteArray?): Boolean {
        actionParam ?: return false
        val actionFullJmfParam = ZmSerializeUtils.deserialize(actionParam) as? ActionFullJmfParam
            ?: return false
        val intent = FullJmfInfo(
            actionFullJmfParam.getNeedReportProblem(),
            actionFullJmfParam.getErrorCode(),
            actionFullJmfParam.getLeaveReasonErrorDesc(),
            actionFullJmfParam.getLocalMeetingNumber(),
            actionFullJmfParam.getWebinarRegUrl(),
            actionFullJmfParam.isWebinar()
        )

        intent.setGovMeeting(actionFullJmfParam.isGovMeeting());
        intent.setParticipantLimits(actionFullJmfParam.getParticipantLimits());
        intent.setWlsUrl(actionFullJmfParam.getWlsUrl());

        JoinMeetingFailActivity.showJoinFailedMessage(
            VideoBoxApplication.getNonNullInstance(),
            JoinMeetingFailActivity::class.java.name,
            intent
        )

        return true

    }

    /**
     * The network variant carries only the report flag, error code, description and meeting
     * number, plus the gov flag and the last network error code.
     */
    private fun handleJoinErrorNetwork(actionParam: ByteArray?): Boolean {
        actionParam ?: return false
        val actionNetWorkErrorParam =
            ZmSerializeUtils.deserialize(actionParam) as? ActionNetWorkErrorJmfParam
                ?: return false

        val intent = NetworkErrorJmfInfo(
            actionNetWorkErrorParam.getNeedReportProblem(),
            actionNetWorkErrorParam.getErrorCode(),
            actionNetWorkErrorParam.getLeaveReasonErrorDesc(),
            actionNetWorkErrorParam.getLocalMeetingNumber()
        )

        intent.setGovMeeting(actionNetWorkErrorParam.isGovMeeting());
        intent.setLastNetworkErrorCode(actionNetWorkErrorParam.getLastNetworkErrorCode());

        JoinMeetingFailActivity.showJoinFailedMessage(
            VideoBoxApplication.getNonNullInstance(),
            JoinMeetingFailActivity::class.java.name,
            intent
        )

        return true
    }

    /**
     * Forwards the start flag, meeting number, psw and token to ZmMoveMeetingHelper, and reports
     * true once the call returns.
     */
    private fun handleMoveMeeting(param: ByteArray?): Boolean {

        param ?: return false
        val actionMoveMeetingParam =
            (ZmSerializeUtils.deserialize(param) as? ActionMoveMeetingParam) ?: return false

        ZmMoveMeetingHelper.getInstance().moveMeeting(
            actionMoveMeetingParam.getStart(),
            actionMoveMeetingParam.getMeetingNumber(),
            actionMoveMeetingParam.getPsw(),
            actionMoveMeetingParam.getMeetingToken()
        )

        return true

    }

    /**
     * Builds the same NormalJmfInfo and failure screen as handleJoinError from the same payload
     * type, reading fields with property syntax. Unlike handleJoinError, it logs nothing about the
     * zak.
     */
    private fun handleJumpToBrowser(param: ByteArray?): Boolean {
        param ?: return false
        val actionNormalJmfParam =
            (ZmSerializeUtils.deserialize(param) as? ActionNormalJmfParam)
                ?: return false

        val intent =
            NormalJmfInfo(
                actionNormalJmfParam.needReportProblem,
                actionNormalJmfParam.errorCode,
                actionNormalJmfParam.leaveReasonErrorDesc,
                actionNormalJmfParam.isWebinar,
                actionNormalJmfParam.webinarRegUrl,
                actionNormalJmfParam.localMeetingNumber
            )
        intent.setGovMeeting(actionNormalJmfParam.isGovMeeting)
        intent.setHostZak(actionNormalJmfParam.hostZak)

        JoinMeetingFailActivity.showJoinFailedMessage(
            VideoBoxApplication.getNonNullInstance(),
            JoinMeetingFailActivity::class.java.name,
            intent
        )
        return true
    }

    // Returns true when the alert_available marker file existed and was removed.
    private fun deleteAlertAvailableFile(): Boolean {
        // Returns false when filesDir is null or is not a directory after mkdir(). If the
        // directory already exists, mkdir() leaves it as it is.
        val context = VideoBoxApplication.getNonNullInstance()
        var fileDir = context.filesDir

        if (fileDir == null) {
            return false
        }
        fileDir.mkdir();
        if (!fileDir.exists() || !fileDir.isDirectory) {
            return false
        }
        // A trailing slash is added before the name is appended; for example, /data/x/files
        // becomes /data/x/files/alert_available.
        var dirPath: String = fileDir.absolutePath
        if (!dirPath.endsWith("/")) {
            dirPath = "$dirPath/"
        }
        val file = File(dirPath + ALERT_AVAILABLE_FILE_NAME)
        if (file.exists()) {
            file.delete()
            return true
        }
        return false
    }

    /**
     * True only when the sign service and its loginApp both exist and report web sign-on. If any
     * piece is missing, the answer is false.
     */
    private fun isWebSignedOn(): Boolean {
        val loginService = ModuleLocator.getService(
            IZmSignService::class.java
        ) as? IZmSignService
        val loginApp = loginService?.loginApp

        return loginApp != null && loginApp.isWebSignedOn
    }

    /**
     * Answers by SDK level alone: true on API 31 and above after touching the helper singleton,
     * false below.
     */
    private fun isAutoConnectSupported(): Boolean {
        if (Build.VERSION.SDK_INT >= 31) {
            ZmCarConnectHelper.getInstance()
            return true
        }
        return false
    }

    /**
     * Below API 31 the answer is false and the helper is never touched.
     */
    private fun isAutoCarConnectEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 31) {
            return ZmCarConnectHelper.getInstance().shouldUseCarConnectForMeeting()
        }
        return false
    }

    /**
     * Decodes a jid String and asks ZimMsgModule whether that buddy can chat. A missing or
     * non-String param answers false.
     */
    private fun isBuddyCanChat2(param: ByteArray?): Boolean {
        param ?: return false
        val jid = ZmSerializeUtils.deserialize(param) as? String ?: return false
        return ZimMsgModule.getInstance().isBuddyCanChat(jid);
    }

    /**
     * Compares the decoded jid with the simulive host jid using StringUtils.isSameString.
     */
    private fun isSimuliveHost(param: ByteArray?): Boolean {
        param ?: return false
        val jid = ZmSerializeUtils.deserialize(param) as? String ?: return false
        return StringUtils.isSameString(ZmSimuliveHelper.getHostJid(), jid);
    }

    private fun isAuthenticating(): Boolean {
        val loginService = ModuleLocator.getService(
            IZmSignService::class.java
        ) as? IZmSignService
        val loginApp = loginService?.loginApp

        return loginApp != null && loginApp.isAuthenticating
    }

    /**
     * True unless the SIP login type is 97 and a SIP number is set. For example, type 97 with a
     * number answers false, type 97 with an empty number answers true, and any other type answers
     * true.
     */
    private fun isAllowDisablePhoneAudio(): Boolean {
        val isLogin = ZmSipLoginHelper.isLoginType(97)
        val isTelpho = StringUtils.isEmptyOrNull(ZmSipLoginHelper.getSipNumber())


        return !(isLogin && !isTelpho)
    }

    /**
     * Both conditions are needed: SIP calling must be enabled and PBX must not be restricted.
     */
    private fun isZoomPhoneSupported(): Boolean {
        return CmmSIPCallManager.getInstance().isSipCallEnabled() && !ZmPbxUtils.isPbxRestricted()
    }

    private fun isTaiWanZH2(): Boolean {
        return ZmPTApp.getInstance().commonApp.isTaiWanZH
    }

    private fun isBlurSnapshotEnabled(): Boolean {
        return PTSettingHelper.isBlurSnapshotEnabled()
    }

    private fun isPairedZr(): Boolean {
        return ZmZRMgr.getInstance().isPairedZR()
    }

    private fun isPairedWithOldFlow(): Boolean {
        return ZmZRMgr.getInstance().isPairedWithOldFlow()

    }

    /**
     * A static check on ZmZRMgr, unlike the nearby queries that go through getInstance().
     */
    private fun canShowPairZrButton(): Boolean {
        return ZmZRMgr.isWebAllowShowPairZRButton()
    }

    private fun isSupportOpenApps(): Boolean {
        return ZmZRMgr.getInstance().isSupportOpenApps()
    }

    private fun isSupportOpenAppsInMeeting(): Boolean {
        return ZmZRMgr.getInstance().isSupportOpenAppsInMeeting()
    }

    private fun isSupportHandoffMeetingToZR2(): Boolean {
        return ZmZRMgr.getInstance().isSupportHandoffMeetingToZR()
    }

    private fun hasActivePhoneCall(): Boolean {
        return CmmSIPCallManager.getInstance().hasActiveCall()
    }

    private fun canControlZrMeeting(): Boolean {
        return ZmZRMgr.getInstance().canControlZRMeeting()
    }

    private fun canConnectToDevice(): Boolean {
        return ZmZRMgr.getInstance().canShowConnectToDevice()
    }

    private fun isDeveloperModeEnabled(): Boolean {
        return ZmPTApp.getInstance().commonApp.isDeveloperModeEnabled
    }

    /**
     * Reads the feature toggle named enable_android_create_new_bo from commonApp.
     */
    private fun isCreateBoEnabled(): Boolean {
        return ZmPTApp.getInstance().commonApp.isToggleEnabled("enable_android_create_new_bo");
    }

    private fun isVoiceRecorderConf(): Boolean {
        return ZmVoiceRecorderUtils.isVoiceRecorderConf()
    }

    /**
     * Completes the status change that showBoStatusChange started on the same manager.
     */
    private fun handleStatusChangeComplete(): Boolean {
        BOStatusChangeMgrOnPT.getInstance().handleStatusChangeCompeleted();
        return true
    }

    private fun clearPairedZrInfo(): Boolean {
        ZmZRMgr.getInstance().clearPairedInfo()
        return true
    }

    /**
     * Reloads the Clips viewer web view with the decoded URL. The result is false if the param is
     * missing or not a String, or if no IZClipsViewerService is registered.
     */
    private fun reloadZClipsLibrary(param: ByteArray?): Boolean {

        param ?: return false
        val htmlUrl = ZmSerializeUtils.deserialize(param) as? String ?: return false

        // The as IZClipsViewerService? cast lets null through to the elvis return, but it throws
        // on a non-null object of another type, unlike the as? casts used elsewhere.
        val clipsViewerService =
            ModuleLocator.getService(IZClipsViewerService::class.java) as IZClipsViewerService?
                ?: return false

        clipsViewerService.reloadWebView(htmlUrl)
        return true
    }

    /**
     * Uses the same service lookup as reloadZClipsLibrary, but reports a finished recording for
     * the decoded URL.
     */
    private fun notifyZClipsRecordingSuccess(param: ByteArray?): Boolean {

        param ?: return false
        val htmlUrl = ZmSerializeUtils.deserialize(param) as? String ?: return false

        val clipsViewerService =
            ModuleLocator.getService(IZClipsViewerService::class.java) as IZClipsViewerService?
                ?: return false

        clipsViewerService.notifyZClipsRecordingSuccess(htmlUrl)
        return true

    }

    private fun alwaysTrue(): Boolean {
        return true;
    }

    /**
     * Returns null unless the param decodes to a String and confApp has a favorite manager.
     * Otherwise it returns whatever the manager gives for that string.
     */
    private fun getLocalPicturePath(param: ByteArray?): String? {
        param ?: return null
        val s = ZmSerializeUtils.deserialize(param) as? String
        var ret: String? = null

        if (s != null) {
            val favoriteMgr = ZmPTApp.getInstance().confApp.favoriteMgr
            if (favoriteMgr != null) {
                ret = favoriteMgr.getLocalPicturePath(s)
            }
        }

        return ret
    }

    /**
     * Decodes an Int type and returns the URL for that type from the common bundle.
     */
    private fun getUrlByType(param: ByteArray?): String? {
        param ?: return null
        val type = ZmSerializeUtils.deserialize(param) as? Int ?: return null
        return ZmBusinessCommonHelper.getInstance().getCommonBundle().getURLByType(type);

    }

    /**
     * Fills a new ZoomContact list through the favorite manager's filter and serializes it. The
     * result is null when the param is not a String, when there is no manager, or when the filter
     * call returns false.
     */
    private fun getFavoriteListWithFilter(param: ByteArray?): ByteArray? {

        param ?: return null
        val s = ZmSerializeUtils.deserialize(param) as? String ?: return null

        val list = ArrayList<ZoomContact>()
        val favoriteMgr = ZmPTApp.getInstance().confApp.favoriteMgr

        if (favoriteMgr != null) {
            // A successful filter that matches nothing still serializes the empty list, so the
            // caller gets bytes rather than null.
            if (!favoriteMgr.getFavoriteListWithFilter(s, list)) {
                return null
            }
            return ZmSerializeUtils.serialize(list)
        }

        return null
    }

    /**
     * Invites the buddy jids and emails to the meeting through confApp and widens the result with
     * toLong(). The result is null only when the param cannot be decoded.
     */
    private fun inviteBuddiesToMeeting(param: ByteArray?): Long? {
        param ?: return null
        val inviteBuddiesParam =
            ZmSerializeUtils.deserialize(param) as? QueryInviteBuddiesParam
                ?: return null

        return ZmPTApp.getInstance().confApp.inviteBuddiesToConf(
            inviteBuddiesParam.getBuddyJids(),
            inviteBuddiesParam.getEmails(),
            inviteBuddiesParam.getMeetingId(),
            inviteBuddiesParam.getMeetingNum(),
            inviteBuddiesParam.getInvitationMsgTemplate(),
            inviteBuddiesParam.getInviteType()
        ).toLong()

    }

    /**
     * Returns the sign service's PT login type as a Long, or null when the service or its loginApp
     * is missing. receiveLongQueryFromBL returns this value for QUERY_GET_PT_LOGIN_TYPE.
     */
    private fun getPTLoginType(): Long? {

        val loginService = ModuleLocator.getService(
            IZmSignService::class.java
        ) as? IZmSignService
        val loginApp = loginService?.loginApp
        if (loginApp != null) {
            return loginApp.ptLoginType.toLong()
        } else {
            return null
        }
    }

    /**
     * Null when there is no paired room info; otherwise the room's mSharingKey.
     */
    private fun getPairedSharingKey(): String? {
        return ZmZRMgr.getInstance().getPairedRoomInfo()?.mSharingKey;
    }

    /**
     * Passes the decoded conf data and type to ZmMeetingChatOptionHelper and returns its String
     * result.
     */
    private fun querySyncMeetingChatOption(param: ByteArray?): String? {
        param ?: return null
        val optionParam = ZmSerializeUtils.deserialize(param) as? QuerySyncConfChatOptionParam
            ?: return null


        return ZmMeetingChatOptionHelper.getInstance()
            .syncConfChatOption(optionParam.getConfData(), optionParam.getType())

    }

    /**
     * Returns the notification settings' target language. A null or empty value becomes "", so a
     * missing settings manager answers "" rather than null.
     */
    private fun getPreferredLanguage(): String? {
        val settingMgr = ZmMsgNavigation.getInstance().getNotificationSettingMgr()
        val primaryLanguage = settingMgr?.targetLanguage
        return if (StringUtils.isEmptyOrNull(primaryLanguage)) "" else primaryLanguage
    }

    /**
     * On agree, it tracks event 49, tells loginApp the disclaimer was agreed, then clears the PTUI
     * confirm flag. On decline, it tracks event 47 and tells loginApp, leaving the flag set. Both
     * paths return true once the param decodes.
     */
    private fun handleConfirmLoginDisclaimer(param: ByteArray?): Boolean {
        LogHelper.i(TAG, "confirmLoginDisclaimer");
        param ?: return false
        val actionConfirmLoginDisclaimerParam =
            ZmSerializeUtils.deserialize(param) as? ActionConfirmLoginDisclaimerParam ?: return false
        if (actionConfirmLoginDisclaimerParam.isAgree()) {
            ZoomLogEventTracking.eventTrackHandleAppDisclaimer(49)
            ZmBridge.getInstance()
            // The safe calls mean a missing sign service or loginApp skips the notice, but the
            // tracking above and the flag clearing below still run.
            ServiceFinder.find(IZmSignService::class.java)?.loginApp?.onLoginDisclaimerAgreed()
            PTUI.getInstance().ClearLoginDisclaimerConfirmFlag()
        } else {
            ZoomLogEventTracking.eventTrackHandleAppDisclaimer(47)
            ZmBridge.getInstance()
            ServiceFinder.find(IZmSignService::class.java)?.loginApp?.onLoginDisclaimerDeclined()
        }
        return true
    }

    /**
     * Returns MarketPromptMgr's own result for the decoded host id, using the global context,
     * rather than a fixed true.
     */
    private fun checkMarketPrompt(param: ByteArray?): Boolean {
        LogHelper.i("MarketPromptMgr", "checkMarketPrompt")
        param ?: return false
        val actionMarketPromptParam =
            ZmSerializeUtils.deserialize(param) as? ActionMarketPromptParam ?: return false
        return MarketPromptMgr.getInstance().checkMarketPrompt(
            VideoBoxApplication.getGlobalContext(),
            actionMarketPromptParam.getHostId()
        )
    }

    /**
     * Rejects a payload whose url is null or empty before handing the whole decoded param to
     * IntegrationActivity.
     */
    private fun handleDocShareSelectContact(param: ByteArray?): Boolean {
        LogHelper.i(TAG, "docShareSelectContact")
        param ?: return false
        val reqParam =
            ZmSerializeUtils.deserialize(param) as? ActionDocShareSelectContactParam
                ?: return false
        val url = reqParam.getUrl()

        if (url.isNullOrEmpty()) {
            return false
        }
        IntegrationActivity.docShareSelectContact(reqParam)
        return true
    }

    /**
     * Only a meeting number above zero is passed to disassocateEventForF2F. Zero or a negative
     * number returns false without making the call.
     */
    private fun handleDisassociateEventForF2F(param: ByteArray?):Boolean {
        LogHelper.i(TAG, "disassocateEventForF2F: ")
        param ?: return false
        val reqParam = ZmSerializeUtils.deserialize(param) as? ActionDisassocateEventForF2FParam
            ?: return false
        if (reqParam.getMeetingNum() <= 0) {
            return false
        }
        ZmPTApp.getInstance().confApp.disassocateEventForF2F(reqParam.getMeetingNum())
        return true
    }

}
