/*
 * Stands in for the native live-transcription (LTT) manager of one conference instance. The app
 * only looks it up here; no call on it is part of this slice.
 */
package com.belrozo.videobox.confapp;

public class CmmConfLTTMgr {
}
