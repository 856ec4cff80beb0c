/*
 * The car's voice (assistant) screen of the meeting.
 */
package com.belrozo.zauto.api;

public interface IVoiceScreen {
}
