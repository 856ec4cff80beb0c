/*
 * The meeting's voice screen on the car display.
 */
package com.belrozo.videobox.auto;

import com.belrozo.zauto.api.IVoiceScreen;

public class AutoVoiceScreen implements IVoiceScreen {
}
