/*
 * Stands in for the native video session of a conference instance: my video starts when the
 * capturer can open a camera and stops with it. It also holds the video settings the engine
 * reports (video mode, video-control and effects availability, features the host disabled).
 */
package com.belrozo.videobox.confapp;

import com.belrozo.nydus.VideoCapturer;

public class VideoSessionMgr {

    private volatile boolean mMyVideoStarted;
    private volatile boolean mInVideoMode;
    private volatile boolean mCanSwitchVideoMode;
    private volatile boolean mVideoModeRequested;
    private volatile boolean mVideoEffectsAvailable;
    private volatile boolean mVideoControlEnabled;
    /** Bits of the video features the host disabled (16: 3D avatar). */
    private volatile int mDisabledVideoFeatures;
    /** The host stopped my video and did not let me start it again. */
    private volatile boolean mVideoStoppedByHost;

    /** Starts my video on the capturer; false when no camera could be opened. */
    public synchronized boolean startMyVideo(long renderInfo) {
        if (!VideoCapturer.getInstance().startCapture()) {
            return false;
        }
        mMyVideoStarted = true;
        return true;
    }

    public synchronized boolean stopMyVideo(long renderInfo) {
        VideoCapturer.getInstance().stopCapture();
        mMyVideoStarted = false;
        return true;
    }

    public boolean isMyVideoStarted() {
        return mMyVideoStarted;
    }

    public boolean isInVideoMode() {
        return mInVideoMode;
    }

    public boolean canSwitchVideoMode() {
        return mCanSwitchVideoMode;
    }

    public void switchVideoMode(boolean videoMode) {
        mInVideoMode = videoMode;
        mVideoModeRequested = false;
    }

    /** Asks the host to let this client switch to video mode. */
    public void requestVideoMode() {
        mVideoModeRequested = true;
    }

    public boolean isVideoEffectsAvailable() {
        return mVideoEffectsAvailable;
    }

    public boolean isVideoControlEnabled() {
        return mVideoControlEnabled;
    }

    public boolean isVideoFeatureDisabled(int feature) {
        return (mDisabledVideoFeatures & feature) != 0;
    }

    public boolean isVideoStoppedByHost() {
        return mVideoStoppedByHost;
    }

    public void setVideoStoppedByHost(boolean stopped) {
        mVideoStoppedByHost = stopped;
    }
}
