/*
 * Announces that a call-out number went to verification: the number, its display form, its country
 * and the request id the phone system gave it.
 */
package com.belrozo.videobox.eventbus;

import androidx.annotation.Nullable;

public class PhoneVerificationEvent {

    @Nullable
    public final String phoneNumber;
    @Nullable
    public final String formatNumber;
    @Nullable
    public final String isoCountryCode;
    @Nullable
    public final String requestId;

    public PhoneVerificationEvent(@Nullable String phoneNumber, @Nullable String formatNumber,
            @Nullable String isoCountryCode, @Nullable String requestId) {
        this.phoneNumber = phoneNumber;
        this.formatNumber = formatNumber;
        this.isoCountryCode = isoCountryCode;
        this.requestId = requestId;
    }
}
