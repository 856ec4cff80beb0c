/*
 * The meeting's media (audio controls) screen on the car display.
 */
package com.belrozo.videobox.auto;

import com.belrozo.zauto.api.IMediaScreen;

public class AutoMediaScreen implements IMediaScreen {
}
