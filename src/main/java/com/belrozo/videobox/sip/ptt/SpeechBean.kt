/*
 * One push-to-talk speech waiting in PttBackendHelper's queue, identified by the id the engine
 * gave it; the queue compares only this id.
 */
package com.belrozo.videobox.sip.ptt

data class SpeechBean(val speechId: Long)
