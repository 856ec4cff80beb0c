/*
 * Pairs a push token with a numeric device type as an immutable value.
 */
package com.belrozo.videobox.sip.ptt

data class PTTPushInfoBean(val token: String, val deviceType: Long)
