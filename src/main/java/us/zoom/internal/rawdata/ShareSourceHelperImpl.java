/*
 * Keeps the caller's external share video and audio sources and connects them to native raw-data
 * sharing. Registering a source builds an event handler whose native handle is passed down. Native
 * start and stop events then return through the inner listener, which forwards them to the stored
 * sources and destroys the senders afterwards. The stored sources are shared by the registration
 * method, the stop callbacks and a conference status listener, and each of these may clear them so
 * that a new source can be registered.
 */
package us.zoom.internal.rawdata;

import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.mainboard.module.ZmSdkMainBoard;

import us.zoom.core.helper.ZmLog;
import us.zoom.internal.RTCConference;
import us.zoom.internal.RawDataErrorMapper;
import us.zoom.internal.event.RTCShareRawDataEventHandler;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.sdk.ZoomSDKShareAudioSender;
import us.zoom.sdk.ZoomSDKShareAudioSource;
import us.zoom.sdk.ZoomSDKShareSender;
import us.zoom.sdk.ZoomSDKShareSource;
import us.zoom.sdk.ZoomSDKShareSourceHelper;

public class ShareSourceHelperImpl implements ZoomSDKShareSourceHelper {
	private static final String LOG_TAG = "ZoomSDKShareSourceHelperImpl";
	/**
	 * Clearing both sources on these statuses lets setExternalShareSource accept a new source
	 * instead of reporting wrong usage.
	 */
	private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
		@Override
        public boolean onConfStatusChanged2(int status, long param) {
			// drop the registered sources for conference status 1 or 0
			if (status == 1
					|| status == 0) {
				ShareSourceHelperImpl.this.shareSource = null;
                ShareSourceHelperImpl.this.shareAudioSource = null;
			}
			return true;
		}
	};
	private ZoomSDKShareSource shareSource;
    private ZoomSDKShareAudioSource shareAudioSource;
	
	public ShareSourceHelperImpl() {
		SDKConfUIEventHandler.getInstance().addListener(confUiListener);
	}
	
	/**
	 * Receives the native share callbacks. It keeps each sender it is handed so the matching stop
	 * callback can destroy it.
	 */
	private class ShareRawDataListenerStub implements RTCShareRawDataEventHandler.ShareRawDataListener {

		private ZoomSDKShareSender shareSender;

        private ZoomSDKShareAudioSender shareAudioSender;
		
		@Override
		public void onStartSend(ZoomSDKShareSender sender) {
			// The outer field is read once into a local, so the null check and the call see the
			// same reference even if the field is cleared in between.
			ZoomSDKShareSource shareSource = ShareSourceHelperImpl.this.shareSource;
			if (shareSource != null) {
				shareSource.onStartSend(sender);
				// The sender is kept only when a source accepted it. With no source, the sender is
				// neither stored nor destroyed here.
				shareSender = sender;
			}
		}

		@Override
		public void onStopSend() {
	        final ZoomSDKShareSource source = ShareSourceHelperImpl.this.shareSource;
	        if (source != null) {
	            source.onStopSend();
	        }
	        // The sender is destroyed only after the source's own stop callback, so the source is
	        // finished with it first.
	        if (shareSender != null) {
				((ShareSenderImpl)shareSender).destroy();
				shareSender = null;
			}
	        // Clearing the field lets a new source be registered once sharing has stopped.
	        ShareSourceHelperImpl.this.shareSource = null;

		}

		@Override
		public void onStartSendAudio(ZoomSDKShareAudioSender shareAudioSender) {
            final ZoomSDKShareAudioSource source = ShareSourceHelperImpl.this.shareAudioSource;
            if (source != null) {
                source.onStartSendAudio(shareAudioSender);
                this.shareAudioSender = shareAudioSender;
            }
        }

        @Override
        public void onStopSendAudio() {
            final ZoomSDKShareAudioSource source = ShareSourceHelperImpl.this.shareAudioSource;
            if (source != null) {
                source.onStopSendAudio();
            }
            // Audio stop clears the audio source, then destroys and forgets the audio sender, so a
            // repeated stop does nothing further.
            ShareSourceHelperImpl.this.shareAudioSource = null;
            if(shareAudioSender != null) {
                ((ShareAudioSenderImpl)shareAudioSender).destroy();
                shareAudioSender = null;
            }
        }
	}
	
	private RTCShareRawDataEventHandler.ShareRawDataListener shareRawDataListener = new ShareRawDataListenerStub();
	
	private MobileRTCRawDataError toRawDataError(int error) {
		return RawDataErrorMapper.map(error);
	}
	
	@Override
	public MobileRTCRawDataError setExternalShareSource(ZoomSDKShareSource source, ZoomSDKShareAudioSource audioSource) {
        // Before the conference app exists, only the video source is stored and success is
        // returned. No native registration happens and the audio source is not kept.
        if (!((ZmSdkMainBoard) ZmMainBoardMgr.getMainboard().getSdkMainBoard()).isSDKConfAppCreated()) {
			shareSource = source;
			return MobileRTCRawDataError.MobileRTCRawData_Success;
		}
		RTCConference conference = RTCConference.getInstance();
		if (conference == null) {
			return MobileRTCRawDataError.MobileRTCRawData_Uninitialized;
		}
		
        if (source == null) {
			return MobileRTCRawDataError.MobileRTCRawData_Invalid_Param;
        }
        
        // Registering the same source again returns success and does nothing. A different source
        // is refused while one is stored, until a stop or status change clears it.
        if (shareSource != null) {
            if (shareSource == source)
                return MobileRTCRawDataError.MobileRTCRawData_Success;

            return MobileRTCRawDataError.MobileRTCRawData_WrongUsage;
        }
		
		// A fresh handler is built for each registration. The call also passes down whether an
		// audio source was given.
		RTCShareRawDataEventHandler shareRawDataEventHandler = new RTCShareRawDataEventHandler(shareRawDataListener);
        int ret = conference.getShareRawDataHelper().setExternalShareSource(shareRawDataEventHandler.getNativeHandle(), audioSource != null);
        // Sources are stored only when native returns 0. Any other code is mapped to a raw-data
        // error and leaves the fields unchanged.
        if (ret == 0) {
			shareSource = source;
            shareAudioSource = audioSource;
		}
		ZmLog.info(LOG_TAG, "setExternalShareSource:" + ret);
		return toRawDataError(ret);
	}
}
