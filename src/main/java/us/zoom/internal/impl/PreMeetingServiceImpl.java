/*
 * Implements the pre-meeting service by handing out one direct share service helper, which is
 * built on the first call to the getter and returned unchanged by every later call on the same
 * instance.
 */
package us.zoom.internal.impl;

import us.zoom.internal.eventtrack.DirectShareServiceHelper;
import us.zoom.sdk.IDirectShareServiceHelper;
import us.zoom.sdk.PreMeetingService;

/**
 *@see PreMeetingService
 */
public class PreMeetingServiceImpl implements PreMeetingService {
    
	private IDirectShareServiceHelper directShareService;
	
    /**
	 * Lazily creates the direct share service helper.
     *@return IDirectShareServiceHelper      never null
    */
	@Override
	public IDirectShareServiceHelper getDirectShareService() {
		if (null == directShareService) {
			this.directShareService = new DirectShareServiceHelper();
		}
		
		return directShareService;
	}
}
