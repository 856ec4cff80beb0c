/*
 * Posted when the phone system accepted a call-out verification code: every open call-out page closes.
 */
package com.belrozo.videobox.eventbus;

public class VerifyCodeSuccessEvent {
}
