/*
 * Stands in for the phone system's call-out number verification. A request for a number of 5 to 15
 * digits in a known country "sends" a fresh six-digit code (kept here as the text or call the user
 * receives) and answers 0 with a request id; any other number answers 1142 (invalid number). A
 * VerifyCodeRequestEvent on the page bus is checked against the code of the latest request: the same
 * code answers 0, another 6702 (wrong code). Answers come after the phone system's round trip (half a
 * second) on the main thread through IDataServiceListenerUI, as the engine's callbacks would.
 */
package com.belrozo.videobox.sip.server;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.belrozo.videobox.eventbus.VerifyCodeRequestEvent;
import com.google.common.eventbus.Subscribe;

import java.security.SecureRandom;
import java.util.UUID;

import us.zoom.libtools.eventbus.EventBusManager;
import us.zoom.libtools.utils.ZmCountryUtils;
import us.zoom.libtools.utils.ZmPhoneUtils;

public class PhoneVerificationEngine {

    private static final long ROUND_TRIP_MS = 500;
    private static PhoneVerificationEngine sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom mRandom = new SecureRandom();

    /** The latest accepted request; null before any. */
    @Nullable
    private String mRequestId;
    /** The code sent for the latest accepted request. */
    @Nullable
    private String mSentCode;

    /** The one engine, listening on the page bus from its creation. */
    public static synchronized PhoneVerificationEngine getInstance() {
        if (sInstance == null) {
            sInstance = new PhoneVerificationEngine();
            EventBusManager.getInstance().register(sInstance);
        }
        return sInstance;
    }

    public void requestVerification(@Nullable String isoCountryCode, @Nullable String phoneNumber, int type) {
        String digits = ZmPhoneUtils.normalizeNumber(phoneNumber);
        boolean valid = ZmCountryUtils.getCallingCode(isoCountryCode) != null && digits != null
                && digits.length() >= 5 && digits.length() <= 15 && !digits.startsWith("+");
        final String requestId;
        if (valid) {
            mRequestId = UUID.randomUUID().toString();
            mSentCode = String.format("%06d", mRandom.nextInt(1000000));
            requestId = mRequestId;
        } else {
            requestId = null;
        }
        mHandler.postDelayed(() -> IDataServiceListenerUI.Companion.getInstance()
                .onVerificationInfoRequested(valid ? 0 : 1142, requestId), ROUND_TRIP_MS);
    }

    /** The code the user received for the latest request (the text message or call); null before any. */
    @Nullable
    public String getSentCode() {
        return mSentCode;
    }

    @Subscribe
    public void onVerifyCodeRequest(VerifyCodeRequestEvent event) {
        final String requestId = mRequestId;
        final int result = mSentCode != null && mSentCode.equals(event.getCode()) ? 0 : 6702;
        mHandler.postDelayed(() -> IDataServiceListenerUI.Companion.getInstance()
                .onRequestVerificationResult(result, requestId, requestId), ROUND_TRIP_MS);
    }
}
