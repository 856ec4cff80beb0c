/*
 * Callback pair notified when the conference process starts and stops.
 */
package com.belrozo.videobox;

import us.zoom.core.interfaces.IListener;

public interface ConfProcessListener extends IListener {
	public void onConfProcessStarted();
	public void onConfProcessStopped();
}
