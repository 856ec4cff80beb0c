/*
 * Stands in for the native web-whiteboard manager of the meeting: who may share and grab the
 * whiteboard, whether sharing is allowed or locked, the docs it knows (active, expected), who
 * presents, and what the app asked of it (sinks and web views registered, canvases and the
 * dashboard opened, existing boards shared, messages the whiteboard page sent, the
 * classic-whiteboard tip hidden). Roles: 0 host only, 1 users of the account, 2 all participants.
 */
package com.belrozo.videobox.webwb.jni;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MeetingWebWbJniMgr {

    public static final int ROLE_ALL = 2;

    private int mWhoCanShare;
    private int mWhoCanGrabShare;
    private boolean mAllowShare;
    private boolean mLockShare;
    private boolean mDisableInMeetingWhiteboard;
    private boolean mCanCreateWebViewWhiteboard;
    private boolean mPresentingWhiteboard;
    private long mPresenterUserID;
    @Nullable
    private String mActiveDocID;
    @Nullable
    private String mExpectDocID;
    private long mSinkHandle;
    private final long[] mWebviewHandles = new long[2];
    private boolean mBackClassicWBTipHidden;
    /**
     * What the app asked to open or share and what the page sent, oldest first ("canvas:<id>", "dashboard",
     * "share:<sink>", "message:<message>").
     */
    private final List<String> mRequests = new ArrayList<>();

    public synchronized void setWhoCanShare(int role) {
        mWhoCanShare = role;
    }

    public synchronized int getWhoCanShare() {
        return mWhoCanShare;
    }

    public synchronized void setWhoCanGrabShare(int role) {
        mWhoCanGrabShare = role;
    }

    public synchronized boolean isAllCanGrabShare() {
        return mWhoCanGrabShare == ROLE_ALL;
    }

    public synchronized void setAllowShare(boolean allow) {
        mAllowShare = allow;
    }

    public synchronized boolean isAllowShare() {
        return mAllowShare;
    }

    public synchronized boolean isLockShare() {
        return mLockShare;
    }

    public synchronized void setLockShare(boolean lock) {
        mLockShare = lock;
    }

    public synchronized boolean isDisableInMeetingWhiteboard() {
        return mDisableInMeetingWhiteboard;
    }

    public synchronized void setDisableInMeetingWhiteboard(boolean disable) {
        mDisableInMeetingWhiteboard = disable;
    }

    public synchronized boolean canCreateWebViewWhiteboard() {
        return mCanCreateWebViewWhiteboard;
    }

    public synchronized void setCanCreateWebViewWhiteboard(boolean can) {
        mCanCreateWebViewWhiteboard = can;
    }

    /** The engine reports the doc being presented (null: none) and who presents it. */
    public synchronized void setPresenting(@Nullable String activeDocID, long presenterUserID, boolean presentingWhiteboard) {
        mActiveDocID = activeDocID;
        mPresenterUserID = presenterUserID;
        mPresentingWhiteboard = presentingWhiteboard;
    }

    @Nullable
    public synchronized String getActiveDocID() {
        return mActiveDocID;
    }

    public synchronized boolean isPresentingWhiteboard() {
        return mPresentingWhiteboard;
    }

    public synchronized long getPresenterUserID() {
        return mPresenterUserID;
    }

    public synchronized void setExpectDocID(@Nullable String docID) {
        mExpectDocID = docID;
    }

    @Nullable
    public synchronized String getExpectDocID() {
        return mExpectDocID;
    }

    public synchronized void registerSink(long sinkHandle) {
        mSinkHandle = sinkHandle;
    }

    public synchronized long getSinkHandle() {
        return mSinkHandle;
    }

    public synchronized void setWebview(long handle1, long handle2) {
        mWebviewHandles[0] = handle1;
        mWebviewHandles[1] = handle2;
    }

    public synchronized long[] getWebviewHandles() {
        return mWebviewHandles.clone();
    }

    public synchronized void openCanvas(String webViewId) {
        mRequests.add("canvas:" + webViewId);
    }

    public synchronized void openDashBoard() {
        mRequests.add("dashboard");
    }

    public synchronized void shareExistedWhiteboard(long sinkHandle) {
        mRequests.add("share:" + sinkHandle);
    }

    /** A message the whiteboard page sent through the host interface. */
    public synchronized void onWebMessage(String message) {
        mRequests.add("message:" + message);
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(mRequests);
    }

    public synchronized void hideBackClassicWBTip() {
        mBackClassicWBTipHidden = true;
    }

    public synchronized boolean isBackClassicWBTipHidden() {
        return mBackClassicWBTipHidden;
    }
}
