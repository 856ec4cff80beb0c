/*
 * Forwards whiteboard settings, queries and actions to the JNI manager held by the WebWbManager
 * singleton. Every call fetches getJniMgr() again, and does nothing or returns a fallback (0,
 * false or null) when that is null. Setup runs through tryInitAndRegisterJniSinkOnConfReady into
 * tryInitAndRegisterJniSink. That path calls init() and then registers the container sink and the
 * two event-sink handles on the manager. Until then, getJniMgr() may still be null, and the other
 * calls here then have no effect.
 */
package com.belrozo.videobox.webwb.utils

import com.belrozo.videobox.conference.helper.ConfBoHelper
import com.belrozo.videobox.confapp.ConfServiceLocator
import com.belrozo.videobox.webwb.WebWbManager
import com.belrozo.videobox.webwb.jni.MeetingWebWbContainerSink
import com.belrozo.videobox.webwb.jni.MeetingWebWbEventSink
import us.zoom.component.sdk.meetingsdk.MeetingSdkConstants
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingComponentApi
import us.zoom.component.sdk.meetingsdk.scene.meeting.MeetingSceneProvider
import us.zoom.core.helper.ZmLog

object MeetingWebWbUtils {

    fun setWhoCanShare(role: Int) {
        WebWbManager.getInstance().getJniMgr()?.run {
            setWhoCanShare(role)
        }
    }

    /**
     * When there is no JNI manager this returns DEFAULT_VALUE (0), so a caller cannot tell a
     * missing manager from a real role of 0.
     */
    fun getWhoCanShare(): Int {
        return WebWbManager.getInstance().getJniMgr()?.run {
            whoCanShare
        } ?: DEFAULT_VALUE
    }

    fun isAllowShare(): Boolean {
        return WebWbManager.getInstance().getJniMgr()?.isAllowShare ?: false
    }

    /**
     * The provider is cast with `as`, so a provider of any other type throws ClassCastException
     * instead of giving null.
     */
    fun getMeetingComponentApi(): MeetingComponentApi {
        val mMeetingSceneProvider = ConfServiceLocator.getSceneProvider(
            MeetingSdkConstants,
            9,
            65535
        ) as MeetingSceneProvider
        return mMeetingSceneProvider.getComponentApi()
    }

    fun shareExistedWhiteboard() {
        WebWbManager.getInstance().getJniMgr()?.shareExistedWhiteboard(MeetingWebWbContainerSink.getNativeHandle())
    }

    fun openActiveDoc() {
        WebWbManager.getInstance().getJniMgr()?.run {
            val activeDocID = getActiveDocID()
            // The open-doc event is sent only when the active doc ID is non-null and non-empty and
            // isPresentingWhiteboard is false. The presenter's user ID goes with it to the
            // container sink.
            if (!activeDocID.isNullOrEmpty() && !isPresentingWhiteboard) {
                MeetingWebWbContainerSink.hookOpenActivityDocEvent(activeDocID, presenterUserID)
            }
        }
    }

    @JvmStatic
    fun openCanvas(webViewId: String) {
        WebWbManager.getInstance().getJniMgr()?.run {
            openCanvas(webViewId)
        }
    }

    @JvmStatic
    fun openDashBoard() {
        WebWbManager.getInstance().getJniMgr()?.run {
            openDashBoard()
        }
    }

    fun resetWebWb() {
        WebWbManager.getInstance().reset()
    }

    fun setAllowShare(allow: Boolean) {
        WebWbManager.getInstance().getJniMgr()?.run {
            setAllowShare(allow)
        }
    }

    @JvmStatic
    fun getExpectedDocId(): String? {
        // Returns null both when there is no manager and when getExpectDocID() itself gives null.
        return WebWbManager.getInstance().getJniMgr()?.run {
            getExpectDocID()
        }
    }

    fun setWhoCanGrabShare(role: Int) {
        WebWbManager.getInstance().getJniMgr()?.run {
            setWhoCanGrabShare(role)
        }
    }

    @JvmStatic
    fun canCreateWebViewWhiteboard(): Boolean {
        return WebWbManager.getInstance().getJniMgr()?.canCreateWebViewWhiteboard() ?: false
    }

    @JvmStatic
    fun tryInitAndRegisterJniSink() {
        // Both checks are evaluated and logged before the test, so the log shows each value even
        // when one of them fails.
        val canShare = WebWbShareState.canShare()
        val canInit = WebWbManager.getInstance().canInit()
        ZmLog.e(TAG, "tryInitAndRegisterJniSink can=$canShare canInit=$canInit")
        if (canShare && canInit) {
            // init() runs before getJniMgr() is read, so registration goes to the manager as it
            // stands after initialisation.
            WebWbManager.getInstance().init()
            WebWbManager.getInstance().getJniMgr()?.run {
                registerSink(MeetingWebWbContainerSink.getNativeHandle())
                // The event sink's handles for indices 1 and 2 are passed to setWebview in that
                // order.
                setWebview(MeetingWebWbEventSink.getInstance().getNativeHandle(1), MeetingWebWbEventSink.getInstance().getNativeHandle(2))
            }
        }
    }

    @JvmStatic
    fun tryInitAndRegisterJniSinkOnConfReady() {
        val joiningOrLeavingNewBOSession = ConfBoHelper.isJoiningOrLeavingNewBOSession()
        ZmLog.e(TAG, "tryInitAndRegisterJniSinkOnConfReady joiningOrLeavingNewBOSession=$joiningOrLeavingNewBOSession")
        // While ConfBoHelper reports a breakout-session join or leave in progress, setup is
        // skipped entirely. It is not deferred.
        if (!joiningOrLeavingNewBOSession) {
            tryInitAndRegisterJniSink()
        }
    }

    @JvmStatic
    fun isAllCanGrabShare(): Boolean {
        // This and the next two flags all read false when there is no JNI manager.
        return WebWbManager.getInstance().getJniMgr()?.run {
            isAllCanGrabShare
        } ?: false
    }

    @JvmStatic
    fun isInMeetingWhiteboardDisabled(): Boolean {
        return WebWbManager.getInstance().getJniMgr()?.run {
            isDisableInMeetingWhiteboard
        } ?: false
    }

    @JvmStatic
    fun isLockShare(): Boolean {
        return WebWbManager.getInstance().getJniMgr()?.run {
            isLockShare
        } ?: false
    }

    private const val TAG = "MeetingWebWbUtilsKt"

    private const val DEFAULT_VALUE = 0
}
