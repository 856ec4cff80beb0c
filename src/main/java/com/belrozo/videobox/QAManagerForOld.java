/*
 * Lazily created singleton wrapping one ZoomQAComponent for question-and-answer features.
 * initialize builds the component for a view mode and sets a flag, and every query returns 0 or
 * false until both the flag and the component are present. startLiving and endLiving forward to
 * the component while a list records started names for endAllLiving. release tears the component
 * down and clears the flag, and destroy also drops the singleton.
 */
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.fragment.meeting.qa.QAFragment;
import com.belrozo.videobox.fragment.meeting.qa.QAViewOnlyFragment;

import java.util.ArrayList;

import us.zoom.core.helper.Logger;
import us.zoom.feature.qa.ZmQAActivity;
import us.zoom.uicommon.activity.ZMActivity;

public class QAManagerForOld {

	private static final String TAG = "ZmQAMgrForOld";

	private static QAManagerForOld instance = null;
	private ZoomQAComponent qaComponent;
	private boolean initialized = false;

	// Names passed to startLiving, so that endAllLiving can end all of them.
	private ArrayList<String> livingSessions = new ArrayList<>();

	/**
	 * After destroy, the next call creates a new instance with an empty session list.
	 */
	public static QAManagerForOld getInstance() {
		if (instance == null) {
			instance = new QAManagerForOld();
		}
		
		return instance;
	}

	private QAManagerForOld() {
	}
	
	private boolean isInitialized() {
		return initialized;
				
	}

	public void initialize(int viewMode) {
		Logger.log(TAG, "initialize: ");
		// A second initialize keeps the existing component, so a different viewMode has no effect
		// until release clears it.
		if (qaComponent == null) {
			qaComponent = new ZoomQAComponent(viewMode);
			qaComponent.setZoomQAUI(viewMode);
		}
		
		initialized = true;
	}

	public boolean startLiving(String whitelistName) {
		if (!isInitialized()) {
			return false;
		}

		if (qaComponent != null) {
			// Names are recorded before the component call and even if it returns false; null is
			// forwarded but never recorded, so endAllLiving cannot reach it.
			if (whitelistName != null && !livingSessions.contains(whitelistName))
				livingSessions.add(whitelistName);

			return qaComponent.startLiving(whitelistName);
		}

		return false;
	}

	public int getOpenQuestionCount() {
		if (!isInitialized()) {
			return 0;
		}

		if (qaComponent != null) {
			return qaComponent.getOpenQuestionCount();
		}

		return 0;
	}

	public int getQuestionCount() {
		boolean tInit = isInitialized();
		if (!tInit) {
			return 0;
		}

		if (qaComponent != null) {
			return qaComponent.getQuestionCount();
		}
		
		return 0;
	}

	public int getUnreadAnsweredCount() {
		boolean tInit = isInitialized();
		if (!tInit) {
			return 0;
		}
		
		if (qaComponent != null) {
			return qaComponent.getUnReadAnsweredQuestionCount();
		}
		
		return 0;
	}

	public boolean isWebinarAttendee() {
		boolean isWebinarAttendee = false;
		boolean tInit = isInitialized();
		if (!tInit) {
			return isWebinarAttendee;
		}
		
		if (qaComponent != null) {
			isWebinarAttendee = qaComponent.isWebinarAttendee();
		}
		
		return isWebinarAttendee;
	}

	public boolean isWebinarHost() {
		boolean isWebinarHost = false;
		boolean tInit = isInitialized();
		if (!tInit) {
			return isWebinarHost;
		}
		
		if (qaComponent != null) {
			isWebinarHost = qaComponent.isWebinarHost();
		}
		
		return isWebinarHost;
	}

	public boolean isWebinarPanelist() {
		boolean isWebinarPanelist = false;
		boolean tInit = isInitialized();
		if (!tInit) {
			return isWebinarPanelist;
		}
		
		if (qaComponent != null) {
			isWebinarPanelist = qaComponent.isWebinarPanelist();
		}
		
		return isWebinarPanelist;
	}

	/**
     * Show QA fragment
     */
    protected void showQA() {
    	Logger.log(TAG, "showQA");
    	
    	if (!isInitialized()) {
    		return;
    	}

		ZMActivity tZMActivity = ZMActivity.getFrontActivity();
		if (tZMActivity == null) {
			return;
		}

		// Skips showing when the QA activity is already in front.
		if (tZMActivity instanceof ZmQAActivity) {
			return;
		}

		// View-only meetings get QAViewOnlyFragment and others the full QAFragment, shown on the
		// front activity.
		if (MeetingViewOnlyHelper.isViewOnlyMeeting2()) {
			QAViewOnlyFragment.show(tZMActivity);
		} else {
			QAFragment.show(tZMActivity);
		}
	}

	/**
	 * release the qa component
	 */
	public void release() {
		if (qaComponent != null)
			qaComponent.unInitialize();

		// Clears the component and flag even when the component was already null; livingSessions
		// is left as is, so names recorded before a release stay listed.
		qaComponent = null;
		initialized = false;
	}

	public static void destroy() {
		if (instance != null) {
			instance.release();
			instance = null;
		}
	}

	public void endAllLiving() {
		if (!initialized || qaComponent == null) {
			return;
		}
		
		// Ends every recorded name regardless of each result, then clears the list.
		for (String whitelist : livingSessions) {
			qaComponent.endLiving(whitelist);
		}
		livingSessions.clear();
	}

	public boolean endLiving(String whitelistName) {
		if (!initialized || qaComponent == null) {
			return false;
		}

		final boolean rst = qaComponent.endLiving(whitelistName);
		// Only a successful end removes the name, so a name whose end failed is tried again by
		// endAllLiving.
		if (rst && whitelistName != null) {
			livingSessions.remove(whitelistName);
		}
		
		return rst;
	}
	
	/**
	 * Does nothing; the module calls it during initialize, and initialize(int) must still run
	 * before queries return real values.
	 */
	public void hook() {
	}
}
