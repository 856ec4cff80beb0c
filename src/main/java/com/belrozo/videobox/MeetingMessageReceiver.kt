/*
 * Receives requests arriving from PT and from other business lines, decodes any byte payload with
 * ZmParcelUtils, and routes each request to a meeting singleton. The routing key is compared
 * against the ordinal of an IZmMeetingAwareMessage constant. Actions return true only when the
 * payload decoded to the expected type and the handler ran. Queries return null when the code is
 * unknown. Several handlers rebuild the payload into a ConfMessageBodyModel or ZmConfUICmd
 * and hand it to ConfStateManager, so existing conference listeners receive it in their usual
 * form. The class holds no mutable state; every call reads or changes shared singletons only.
 */
package com.belrozo.videobox

import android.os.SystemClock

import com.belrozo.videobox.broadcast.model.pt.PTCommonEvent
import com.belrozo.videobox.common.model.ProcessBackgroundTimeModel
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper
import com.belrozo.videobox.conference.helper.AssignHostHelper
import com.belrozo.videobox.conference.helper.ConfMeetingHelper
import com.belrozo.videobox.conference.model.data.LoginResultData
import com.belrozo.videobox.conference.model.data.RoomCallStatusData
import com.belrozo.videobox.conference.model.data.SipCallEventData
import com.belrozo.videobox.conference.model.message.ConfMessageBodyModel
import com.belrozo.videobox.conference.model.message.ConfMessageHeaderModel
import com.belrozo.videobox.conference.model.message.ConfUICmdHeaderModel
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType
import com.belrozo.videobox.conference.model.message.ZmConfUICmd
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import com.belrozo.videobox.conference.module.BookmarkModule
import com.belrozo.videobox.conference.module.ConfAudioModule
import com.belrozo.videobox.conference.module.confinst.ConfInstManager
import com.belrozo.videobox.conference.multiinst.companionmode.CompanionModeHelper
import com.belrozo.videobox.conference.state.ConfStateManager
import com.belrozo.videobox.ptapp.delegate.PTUIDelegation
import com.belrozo.videobox.sdk.SdkConfUIHelper
import com.belrozo.videobox.util.MeetingTaskManager
import com.belrozo.videobox.utils.meeting.MeetingInfoUtils
import com.belrozo.videobox.view.tips.TipType

import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.ipc.meeting.Meeting2PTIPCPort
import us.zoom.component.blbase.blcore.messenger.interfaces.IZmMessageReceiver
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionAlertWhenAvailableParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionCallRoomEventParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionDialogInfoParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionEventResultParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionF2fRenameSpeakerParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionMeetingAudioMuteToneParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionPtCommonEventParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionPtLoginResultEventParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.ActionSipCallEventParam
import us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage
import us.zoom.core.helper.LogHelper
import us.zoom.libtools.helper.AppForegroundHelper
import us.zoom.libtools.utils.ZmParcelUtils
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.share.base.ShareComponent
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.model.SchemeCache
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.zimmsg.utils.AlertWhenAvailableHelper

/**
 * Every receive method is independent, and calls can come in any order. Each one logs its entry
 * point together with the readable names of the target business line and the message code.
 */
class MeetingMessageReceiver : IZmMessageReceiver {


    companion object {
        /**
         * Log tag shared by every log line written by this receiver.
         */
        private const val TAG = "ZmMeetingMessageReceiver"
        /**
         * Used as the first header field of UI commands. Native-message headers built here pass a
         * literal 0 in that position instead.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * When no myself user is available the answer is false rather than null, so the caller always
     * gets a definite "not host".
     */
    private fun isCurrentUserHost(): Boolean =
        MyselfUserHelper.getMyself2()?.isHost ?: false

    private fun hasF2FMeeting(): Boolean {
        return ConfMeetingHelper.hasF2fMeeting()
    }

    /**
     * Decoding pattern shared by most handlers below. A null payload gives false. A payload that
     * unpacks to something other than an Int also gives false, because return@let false leaves the
     * lambda early. Only a decoded Int reaches PTUIDelegation, and then the result is true. For
     * example, bytes holding the Int 2 forward 2 and return true.
     */
    private fun handleImLocalStatusChanged(param: ByteArray?): Boolean =
            param?.let {
                val localStatus: Int = (ZmParcelUtils.unPacketParcel(it) as? Int) ?: return@let false
                PTUIDelegation.getInstance().sinkIMLocalStatusChanged(localStatus)
                return@let true
            } ?: false

    private fun isDirectShareActive(): Boolean {
        return ShareComponent.getEngine().isDirectShare
    }

    private fun isInCompanionMode(): Boolean {
        return CompanionModeHelper.isInCompanionMode();
    }

    private fun isInFront(): Boolean {
        return AppForegroundHelper.getInstance().isInFront
    }

    private fun isSupportHandoffToZr(): Boolean {
        return MeetingInfoUtils.isSupportHandoffMeetingToZR()
    }

    private fun isSharing(): Boolean {
        return ShareComponent.getEngine().isSharing
    }

    /**
     * Both event and result come from a single ActionEventResultParam. If the bytes decode to any
     * other type, nothing is dispatched and false is returned.
     */
    private fun handlePTAppEvent(param: ByteArray?): Boolean =
            param?.let {
                val actionEventParam: ActionEventResultParam =
                        ZmParcelUtils.unPacketParcel(it) as? ActionEventResultParam ?: return@let false
                PTUIDelegation.getInstance().dispatchPTAppEvent(actionEventParam.event, actionEventParam.result)
                return@let true
            } ?: false

    /**
     * Reads no payload. The boolean comes straight from the default conference instance's
     * loginToJoinMeeting.
     */
    private fun handleLoginToJoinMeeting(): Boolean {
        val confInst = ConfInstManager.getInstance().getDefaultConfInst()
        return confInst.loginToJoinMeeting()
    }

    /**
     * Copies the three login fields into LoginResultData and wraps them in a
     * BROADCAST_LOGIN_RESULT_EVENT header. The result is pushed through dispatchNativeMessage, so
     * the login result reaches listeners the same way a native conference message would.
     */
    private fun handlePTLoginResult(param: ByteArray?): Boolean =
            param?.let {
                val result: ActionPtLoginResultEventParam =
                        ZmParcelUtils.unPacketParcel(it) as? ActionPtLoginResultEventParam ?: return@let false
                val data: LoginResultData = LoginResultData(
                    result.isLoginSuccess,
                    result.urlAction,
                    result.screenName
                )
                val msg: ConfMessageBodyModel<LoginResultData> =
                    ConfMessageBodyModel(
                        ConfMessageHeaderModel(
                            0,
                            ZmConfNativeMsgType.BROADCAST_LOGIN_RESULT_EVENT
                        ),
                        data
                    )
                ConfStateManager.getInstance().dispatchNativeMessage(msg)
                return@let true
            } ?: false

    /**
     * The decoded scheme string is stored in SchemeCache before onPTMoveToFront runs, so it is
     * already in the cache during that call. A payload that is not a String skips both steps and
     * returns false.
     */
    private fun handleMoveToFront(param: ByteArray?): Boolean =
            param?.let {
                val scheme: String =
                        ZmParcelUtils.unPacketParcel(it) as? String ?: return@let false
                SchemeCache.getInstance().setScheme(scheme)
                MeetingTaskManager.getInstance()
                        .onPTMoveToFront()
                return@let true
            } ?: false

    /**
     * Same shape as the login-result handler. The event, result and active-meeting flag become
     * RoomCallStatusData and are broadcast as BROADCAST_ROOM_SYSTEM_CALL_STATUS.
     */
    private fun handleRoomCallEvent(param: ByteArray?): Boolean =
            param?.let {
                val actionCallRoomEventParam: ActionCallRoomEventParam =
                        ZmParcelUtils.unPacketParcel(it) as? ActionCallRoomEventParam ?: return@let false
                val data: RoomCallStatusData = RoomCallStatusData(
                        actionCallRoomEventParam.event,
                        actionCallRoomEventParam.result,
                        actionCallRoomEventParam.isActiveMeeting
                )
                val msg: ConfMessageBodyModel<RoomCallStatusData> =
                        ConfMessageBodyModel(
                                ConfMessageHeaderModel(
                                        0,
                                        ZmConfNativeMsgType.BROADCAST_ROOM_SYSTEM_CALL_STATUS
                                ),
                                data
                        )
                ConfStateManager.getInstance().dispatchNativeMessage(msg)
                return@let true
            } ?: false

    /**
     * The bookmark manager is told about the push first. A SHARE_BOOKMARK_PUSH UI command with a
     * null body is then dispatched. There is no payload and no failure path, so the result is
     * always true.
     */
    private fun pushBookmarkList(): Boolean {
        BookmarkModule.getInstance().getBookmarkManager().onBookmarkListPushed()
        val body: ZmConfUICmd<Any?> =
                ZmConfUICmd(
                        ConfUICmdHeaderModel(
                                DEFAULT_VALUE,
                                ZmConfUICmdType.SHARE_BOOKMARK_PUSH
                        ),
                        null
                )
        ConfStateManager.getInstance().getUICmdDispatcher().dispatchUICmd(body)
        return true
    }

    private fun handleAudioMuteTone(param: ByteArray?): Boolean {
        // This line is written on every call, before the payload is checked, so it also appears
        // when param is null.
        LogHelper.e(TAG, "updateAudioMuteTone called")
        return param?.let {
            val audioMuteTone: ActionMeetingAudioMuteToneParam =
                    ZmParcelUtils.unPacketParcel(it) as? ActionMeetingAudioMuteToneParam ?: return@let false
            ConfAudioModule.getInstance().getAudioManager().updateAudioMuteTone(audioMuteTone.muteTone);
            return@let true
        } ?: false
    }

    /**
     * A decoded Boolean sets the enforce-login flag on the default conference instance. Any other
     * payload leaves the flag as it was and returns false.
     */
    private fun handleUpdateLoginValue(param: ByteArray?): Boolean =
            param?.let {
                val loginValue: Boolean =
                        ZmParcelUtils.unPacketParcel(it) as? Boolean ?: return@let false
                ConfInstManager.getInstance().getDefaultConfInst().setConfEnforceLogin(loginValue)
                return@let true
            } ?: false

    /**
     * The new name and jid are taken from ActionF2fRenameSpeakerParam and passed in that order to
     * ZmPersonalMeetingMgr.
     */
    private fun handleF2fRenameSpeaker(param: ByteArray?): Boolean =
        param?.let {
            val renameSpeakerParam: ActionF2fRenameSpeakerParam =
                ZmParcelUtils.unPacketParcel(it) as? ActionF2fRenameSpeakerParam ?: return@let false
            ZmPersonalMeetingMgr.getInstance()
                .handlerRenameSpeaker(renameSpeakerParam.newName, renameSpeakerParam.jid)
            return@let true
        } ?: false

    /**
     * Answers no generic query. It always logs ret=null and returns null, whatever the query code
     * or payload.
     */
    override fun receiveQueryFromPT(
        to: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): ByteArray? {
        LogHelper.i(
            TAG,
            "receiveQueryFromPT called, to=${IZmBusinessLine.nameOf(to)}, query=${IZmMeetingAwareMessage.nameOf(query)}, requestId=$requestId, ret=null"
        )
        return null
    }

    /**
     * Action codes are compared against IZmMeetingAwareMessage ordinals, so the sender must number
     * its actions in the same enum order. An unknown code falls to else and returns false, with no
     * handler run.
     */
    override fun receiveActionFromPT(
        to: Int,
        requestId: String,
        action: Int,
        param: ByteArray?
    ): Boolean {
        // Each branch yields its handler's Boolean. Handlers without a payload return true
        // unconditionally, except those that pass on an inner call's result: disableMeetingAudio,
        // handleLoginToJoinMeeting, getMeetingMic and leaveCompanionMode.
        val ret: Boolean = when (action) {
            IZmMeetingAwareMessage.ACTION_DISABLE_MEETING_AUDIO.ordinal -> {
                disableMeetingAudio()
            }
            IZmMeetingAwareMessage.ACTION_PT_MOVE_TO_BACKGROUND.ordinal -> {
                moveToBackground()
            }
            IZmMeetingAwareMessage.ACTION_PT_PROCESS_MOVE_TO_BACKGROUND.ordinal -> {
                recordMoveToBackgroundTime()
            }
            IZmMeetingAwareMessage.ACTION_SINK_PT_RECREATE.ordinal -> {
                connectPtService()
            }
            IZmMeetingAwareMessage.ACTION_SINK_ZR_STATE_CHANGE_EVENT.ordinal -> {
                handleZrStateChange()
            }
            IZmMeetingAwareMessage.ACTION_MUTE_UNMUTE_AUDIO_TONE.ordinal -> {
                handleAudioMuteTone(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_MOVE_MEETING_EVENT.ordinal -> {
                handleMoveMeetingEvent(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_IM_BUDDY_SORT.ordinal -> {
                handleImBuddySort()
            }
            IZmMeetingAwareMessage.ACTION_LEAVE_CURRENT_MEETING.ordinal -> {
                handleLeaveCurrentMeeting(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_PT_APP_EVENT.ordinal -> {
                handlePTAppEvent(param)
            }
            IZmMeetingAwareMessage.ACTION_PT_ASSIGN_HOST_AND_LEAVE.ordinal -> {
                handleAssignHostAndLeave(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_DISPLAY_DIALOG_EVENT.ordinal -> {
                handleDisplayDialog(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_IM_BUDDY_PRESENCE.ordinal -> {
                handleImBuddyPresence(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_IM_RECEIVED.ordinal -> {
                handleImReceived(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_IM_BUDDY_PIC.ordinal -> {
                handleImBuddyPic(param)
            }
            IZmMeetingAwareMessage.ACTION_INCOMING_CALL_CANCELED.ordinal -> {
                handleIncomingCallCanceled(param)
            }
            IZmMeetingAwareMessage.ACTION_ALERT_WHEN_AVAILABLE.ordinal -> {
                handleAlertWhenAvailable(param)
            }
            IZmMeetingAwareMessage.ACTION_GET_MEETING_MIC.ordinal -> {
                getMeetingMic()
            }
            IZmMeetingAwareMessage.ACTION_SINK_IM_LOCAL_STATUS_CHANGED.ordinal -> {
                handleImLocalStatusChanged(param)
            }
            IZmMeetingAwareMessage.ACTION_LEAVE_COMPANION_MODE.ordinal -> {
                leaveCompanionMode()
            }
            IZmMeetingAwareMessage.ACTION_PUSH_BOOKMARK_LIST.ordinal -> {
                pushBookmarkList()
            }
            IZmMeetingAwareMessage.ACTION_SINK_PTAPP_CUSTOM_EVENT.ordinal -> {
                handlePTAppCustomEvent(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_PT_PRESENT_TO_ROOM_EVENT.ordinal -> {
                handlePTPresentToRoom(param)
            }
            IZmMeetingAwareMessage.ACTION_SINK_PT_COMMON_EVENT.ordinal -> {
                handlePTCommonEvent(param)
            }
            IZmMeetingAwareMessage.ACTION_ROOM_CALL_EVENT.ordinal -> {
                handleRoomCallEvent(param)
            }
            IZmMeetingAwareMessage.ACTION_F2F_UPDATE_SPEAKER_NAME.ordinal -> {
                handleF2fRenameSpeaker(param)
            }
            IZmMeetingAwareMessage.ACTION_UPDATE_LOGIN_VALUE_TO_CONF.ordinal -> {
                handleUpdateLoginValue(param)
            }
            IZmMeetingAwareMessage.ACTION_DISPATCH_PT_LOGIN_RESULT_EVENT.ordinal -> {
                handlePTLoginResult(param)
            }
            IZmMeetingAwareMessage.ACTION_SIP_CALL_EVENT.ordinal -> {
                handleSipCallEvent(param)
            }
            IZmMeetingAwareMessage.ACTION_PT_MOVE_TO_FRONT.ordinal -> {
                handleMoveToFront(param)
            }
            IZmMeetingAwareMessage.ACTION_LOG_IN_TO_JOIN_MEETING.ordinal -> {
                handleLoginToJoinMeeting()
            }
            else -> {
                // An unrecognised action is reported as not handled, not treated as an error.
                false
            }
        }
        // Logging happens after the handler, so the line records the actual outcome in ret.
        LogHelper.i(
            TAG,
            "receiveActionFromPT called, to=${IZmBusinessLine.nameOf(to)}, action=${IZmMeetingAwareMessage.nameOf(action)}, requestId=$requestId, ret=$ret"
        )
        return ret
    }

    /**
     * QUERY_GET_MY_NODE_ID is the only query answered. The nullable Long lets "unknown query" be
     * told apart from a node id of 0.
     */
    override fun receiveLongQueryFromPT(
        to: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): Long? {
        val ret: Long? = when (query) {
            IZmMeetingAwareMessage.QUERY_GET_MY_NODE_ID.ordinal -> {
                getMyNodeId()
            }
            else -> {
                null
            }
        }
        LogHelper.i(
            TAG,
            "receiveLongQueryFromPT called, to=${IZmBusinessLine.nameOf(to)}, query=${IZmMeetingAwareMessage.nameOf(query)}, requestId=$requestId, ret=$ret"
        )
        return ret
    }

    private fun getMyNodeId(): Long {
        return MeetingInfoUtils.getMyNodeId()
    }

    /**
     * The raw bytes are forwarded undecoded. Only a null check applies, so any non-null payload
     * yields true.
     */
    private fun handleImReceived(param: ByteArray?): Boolean =
            param?.let {
                PTUIDelegation.getInstance().sinkIMReceived(it)
                return@let true
            } ?: false

    /**
     * The decoded Boolean is passed on as endIfPossible. For example, true sent while this user is
     * host ends the conference, while true sent by a non-host only leaves it. A non-Boolean
     * payload does nothing.
     */
    private fun handleLeaveCurrentMeeting(param: ByteArray?): Boolean =
            param?.let {
                val endIfPossible = ZmParcelUtils.unPacketParcel(it) as? Boolean
                endIfPossible?.let { end ->
                    endOrLeaveConference(end)
                    return true
                } ?: false
            } ?: false

    /**
     * A decoded Int move-meeting type goes to sinkMoveMeetingEvent. A null or non-Int payload
     * returns false.
     */
    private fun handleMoveMeetingEvent(param: ByteArray?): Boolean =
            param?.let {
                val moveMeetingEventType = ZmParcelUtils.unPacketParcel(it) as? Int
                moveMeetingEventType?.let { type ->
                    PTUIDelegation.getInstance().sinkMoveMeetingEvent(type)
                    return true
                } ?: false
            } ?: false

    /**
     * The decoded Long node id becomes the body of a BROADCAST_NEW_INCOMING_CALL_CANCELED native
     * message. Any other payload type dispatches nothing.
     */
    private fun handleIncomingCallCanceled(param: ByteArray?): Boolean =
            param?.let {
                val nodeId = ZmParcelUtils.unPacketParcel(it) as? Long
                nodeId?.let { node ->
                    val msg: ConfMessageBodyModel<Long> =
                            ConfMessageBodyModel(
                                    ConfMessageHeaderModel(
                                            0,
                                            ZmConfNativeMsgType.BROADCAST_NEW_INCOMING_CALL_CANCELED
                                    ),
                                    node
                            )
                    ConfStateManager.getInstance().dispatchNativeMessage(msg)
                    return true
                } ?: false
            } ?: false

    /**
     * The decoded Int call status is forwarded to sinkPTPresentToRoomEvent.
     */
    private fun handlePTPresentToRoom(param: ByteArray?): Boolean =
            param?.let {
                val callStatus = ZmParcelUtils.unPacketParcel(it) as? Int
                callStatus?.let { status ->
                    PTUIDelegation.getInstance().sinkPTPresentToRoomEvent(status)
                    return true
                } ?: false
            } ?: false

    /**
     * Identical decoding to handlePTAppEvent, but the result goes to dispatchPTAppCustomEvent.
     */
    private fun handlePTAppCustomEvent(param: ByteArray?): Boolean =
            param?.let {
                val actionEventParam: ActionEventResultParam =
                        ZmParcelUtils.unPacketParcel(it) as? ActionEventResultParam ?: return@let false
                PTUIDelegation.getInstance().dispatchPTAppCustomEvent(actionEventParam.event, actionEventParam.result)
                return@let true
            } ?: false

    /**
     * The event and content are copied into a PTCommonEvent and broadcast as
     * BROADCAST_PT_COMMON_EVENT.
     */
    private fun handlePTCommonEvent(param: ByteArray?): Boolean =
            param?.let {
                val actionEventParam: ActionPtCommonEventParam =
                        ZmParcelUtils.unPacketParcel(it) as? ActionPtCommonEventParam ?: return@let false
                val bcModel = PTCommonEvent(actionEventParam.event, actionEventParam.content)
                val msg: ConfMessageBodyModel<PTCommonEvent> =
                        ConfMessageBodyModel(
                                ConfMessageHeaderModel(
                                        0,
                                        ZmConfNativeMsgType.BROADCAST_PT_COMMON_EVENT
                                ),
                                bcModel
                        )
                ConfStateManager.getInstance().dispatchNativeMessage(msg)
                return true
            } ?: false

    private fun leaveCompanionMode(): Boolean {
        // Always called with the same fixed arguments. The Boolean from CompanionModeHelper
        // becomes the action result.
        return CompanionModeHelper.leaveCompanionMode(1, true, true, true)
    }

    /**
     * The status and call id become SipCallEventData, broadcast as BROADCAST_SIP_CALL_EVENT.
     */
    private fun handleSipCallEvent(param: ByteArray?): Boolean =
            param?.let {
                val eventParam: ActionSipCallEventParam =
                        ZmParcelUtils.unPacketParcel(it) as? ActionSipCallEventParam ?: return@let false
                val bodyModel: SipCallEventData = SipCallEventData(
                        eventParam.status,
                        eventParam.callId
                )
                val msg: ConfMessageBodyModel<SipCallEventData> =
                        ConfMessageBodyModel(
                                ConfMessageHeaderModel(
                                        0,
                                        ZmConfNativeMsgType.BROADCAST_SIP_CALL_EVENT
                                ),
                                bodyModel
                        )
                ConfStateManager.getInstance().dispatchNativeMessage(msg)
                return@let true
            } ?: false

    /**
     * Audio is disabled on ZmPersonalMeetingMgr first. Only the audio manager's result is
     * returned, so that step alone decides success.
     */
    private fun disableMeetingAudio(): Boolean {
        ZmPersonalMeetingMgr.getInstance().disableMeetingAudio()
        return ConfAudioModule.getInstance().getAudioManager().disableMeetingAudio()
    }

    /**
     * Forwards the event to MeetingTaskManager and always reports true.
     */
    private fun moveToBackground(): Boolean {
        MeetingTaskManager.getInstance().onPTMoveToBackground()
        return true
    }

    /**
     * Dispatches ON_ZR_STATE_CHANGE with a null body. No payload is read.
     */
    private fun handleZrStateChange(): Boolean {
        val body: ZmConfUICmd<Any?> =
                ZmConfUICmd(
                        ConfUICmdHeaderModel(
                                DEFAULT_VALUE,
                                ZmConfUICmdType.ON_ZR_STATE_CHANGE
                        ),
                        null
                )
        ConfStateManager.getInstance().getUICmdDispatcher().dispatchUICmd(body)
        return true
    }

    private fun handleImBuddySort(): Boolean {
        PTUIDelegation.getInstance().sinkIMBuddySort()
        return true
    }

    /**
     * Host is assigned to the decoded node id only if this user is host, and this is tried before
     * leaving while the role is still held. The call then passes false, so the meeting is always
     * left, never ended. For example, a non-host receiving node 42 simply leaves. A non-Long
     * payload does nothing.
     */
    private fun handleAssignHostAndLeave(param: ByteArray?): Boolean =
            param?.let {
                val nodeId = ZmParcelUtils.unPacketParcel(it) as? Long
                nodeId?.let { id ->
                    if (MyselfHostHelper.isMyselfHost()) {
                        AssignHostHelper.assignHost(id)
                    }
                    endOrLeaveConference(false)
                    return true
                } ?: false
            } ?: false

    /**
     * The payload is passed through as raw bytes, like handleImReceived.
     */
    private fun handleImBuddyPresence(param: ByteArray?): Boolean =
            param?.let {
                PTUIDelegation.getInstance().sinkIMBuddyPresence(it)
                return@let true
            } ?: false

    /**
     * Records the time with SystemClock.elapsedRealtime. This clock counts from boot, including
     * deep sleep, and does not jump when the wall clock is changed.
     */
    private fun recordMoveToBackgroundTime(): Boolean {
        ProcessBackgroundTimeModel.recordMoveToBackgroundTime(SystemClock.elapsedRealtime())
        return true
    }

    /**
     * Asks the application instance to connect the PT service, and always reports true.
     */
    private fun connectPtService(): Boolean {
        VideoBoxApplication.getNonNullSelfInstance().connectPTService()
        return true
    }

    /**
     * The raw bytes are forwarded to sinkIMBuddyPic without decoding.
     */
    private fun handleImBuddyPic(param: ByteArray?): Boolean =
            param?.let {
                PTUIDelegation.getInstance().sinkIMBuddyPic(it)
                return@let true
            } ?: false

    /**
     * A dialog needs a front activity to attach to. Without one the request is dropped and false
     * is returned.
     */
    private fun handleDisplayDialog(param: ByteArray?): Boolean =
            param?.let {
                val dialogInfoParam = ZmParcelUtils.unPacketParcel(it) as? ActionDialogInfoParam
                dialogInfoParam?.let { param ->
                    val frontActivity = ZMActivity.getFrontActivity() ?: return@let false
                    DialogUtils.showMessageDialog(
                            frontActivity,
                            param.title,
                            param.message, param.okBtnStr
                    )
                    return true
                } ?: false
            } ?: false

    // The alert is only shown while the front activity is active.
    private fun handleAlertWhenAvailable(param: ByteArray?): Boolean =
            param?.let {
                // The bytes must decode to an ActionAlertWhenAvailableParam. All six of its fields
                // are handed to AlertWhenAvailableHelper unchanged.
                val alertParam = ZmParcelUtils.unPacketParcel(it) as? ActionAlertWhenAvailableParam
                alertParam?.let { param ->
                    val frontActivity = ZMActivity.getFrontActivity() ?: return@let false
                    if (frontActivity.isActive) {
                        AlertWhenAvailableHelper.getInstance().showAlertWhenAvailable(frontActivity, param.name, param.path, param.time, param.playSoundAndVibrate, param.jid)
                        return true
                    } else {
                        // An inactive front activity drops the alert and reports false.
                        return false
                    }

                } ?: false
            } ?: false

    // A host asked to end the meeting ends it; otherwise the meeting is left.
    private fun endOrLeaveConference(endIfPossible: Boolean) {
        val confInst = ConfInstManager.getInstance().getDefaultConfInst()
        // The conference status can be null. In that case the check below falls through to
        // leaving, even when endIfPossible is true.
        val confStatus = ConfInstManager.getInstance().getDefaultConfStatus()
        if (confStatus != null && endIfPossible && confStatus.isHost) {
            confInst.endConference()
        } else {
            confInst.leaveConference()
        }
    }

    /**
     * The meeting number is turned into its string form for the string-query channel.
     */
    private fun getMeetingNumber2(): String = MeetingInfoUtils.getMeetingNumber().toString()

    /**
     * beginGetMeetingMic and endGetMeetingMic bracket the request for the current instance type.
     * The end call runs whether or not the mic was obtained. On success, a reconnect-audio tip is
     * shown only when the front activity's class exactly equals the SDK conference activity class,
     * so a subclass does not match. The Boolean from getMeetingMic is the action result.
     */
    private fun getMeetingMic(): Boolean {
        ConfAudioModule.getInstance().getAudioManager().beginGetMeetingMic(ZmAudioMultiInstHelper.getInstance().currentConfInstType)
        val ret = ConfAudioModule.getInstance().getAudioManager()
                .getMeetingMic(ZmAudioMultiInstHelper.getInstance().currentConfInstType)
        if (ret) {
            val frontActivity = ZMActivity.getFrontActivity()
            if (frontActivity != null && frontActivity.javaClass == SdkConfUIHelper.getInstance().confActivityImplClass) {
                TipFragmentHelper.showTip(
                        TipType.TIP_CHAT,
                        "TIP_RECONNECT_AUDIO",
                        frontActivity.supportFragmentManager,
                        "TIP_RECONNECT_AUDIO"
                )
            }
        }
        ConfAudioModule.getInstance().getAudioManager().endGetMeetingMic(ZmAudioMultiInstHelper.getInstance().currentConfInstType)
        return ret
    }

    override fun receiveNativeMessageFromPT(to: Int, message: ByteArray) {
        LogHelper.i(TAG, "receiveNativeMessageFromPT called, to=${IZmBusinessLine.nameOf(to)}")
        // The message is not decoded here. The bytes go unchanged to Meeting2PTIPCPort, which owns
        // their parsing.
        Meeting2PTIPCPort.getInstance().onMessageReceived(message)
    }

    /**
     * QUERY_GET_MEETING_NUMBER is the only string query answered. Every other code returns null.
     */
    override fun receiveStringQueryFromPT(
        to: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): String? {
        val ret: String? = when (query) {
            IZmMeetingAwareMessage.QUERY_GET_MEETING_NUMBER.ordinal -> {
                getMeetingNumber2()
            }
            else -> {
                null
            }
        }
        LogHelper.i(
                TAG,
                "receiveStringQueryFromPT called, to=${IZmBusinessLine.nameOf(to)}, query=${IZmMeetingAwareMessage.nameOf(query)}, requestId=$requestId, ret=${ret}"
        )
        return ret
    }

    /**
     * Only logs the request id. The response payload is not read.
     */
    override fun receiveResponseFromBL(to: Int, requestId: String, response: ByteArray?) {
        LogHelper.i(TAG, "receiveResponseFromBL called, to=${IZmBusinessLine.nameOf(to)}, requestId=${requestId}")
    }

    /**
     * Seven queries are answered by reading current share, companion, foreground, handoff,
     * face-to-face or host state at call time. Unknown codes return null, so callers can tell
     * "unsupported" apart from false.
     */
    override fun receiveBooleanQueryFromBL(
        to: Int,
        requestId: String,
        query: Int,
        param: ByteArray?
    ): Boolean? {
        val ret: Boolean? = when (query) {
            IZmMeetingAwareMessage.QUERY_IS_IN_COMPANION_MODE.ordinal -> {
                isInCompanionMode()
            }
            IZmMeetingAwareMessage.QUERY_IS_SHARING.ordinal -> {
                isSharing()
            }
            IZmMeetingAwareMessage.QUERY_IS_SUPPORT_HANDOFF_MEETING_TO_ZR.ordinal -> {
                isSupportHandoffToZr()
            }
            IZmMeetingAwareMessage.QUERY_HAS_F2F_MEETING.ordinal -> {
                hasF2FMeeting()
            }
            IZmMeetingAwareMessage.QUERY_IS_IN_FRONT.ordinal -> {
                isInFront()
            }
            IZmMeetingAwareMessage.QUERY_IS_DIRECT_SHARE.ordinal -> {
                isDirectShareActive()
            }
            IZmMeetingAwareMessage.QUERY_AM_I_MEETING_HOST.ordinal -> {
                isCurrentUserHost()
            }
            else -> {
                null
            }
        }
        LogHelper.i(
                TAG,
                "receiveBooleanQueryFromBL called, to=${IZmBusinessLine.nameOf(to)}, query=${IZmMeetingAwareMessage.nameOf(query)}, requestId=$requestId, ret=${ret}"
        )
        return ret
    }

}
