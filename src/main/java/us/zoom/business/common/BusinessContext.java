/*
 * Where the common business code finds what the app knows about its state: the call status, from
 * the provider the app installs at its start, and whether this is the meeting process.
 */
package us.zoom.business.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BusinessContext {

    /** Tells the current call status: 0 none, 1 a phone call, 2 a meeting. */
    public interface CallStatusProvider {
        int getCallStatus();
    }

    private static final BusinessContext sInstance = new BusinessContext();

    @Nullable
    private volatile CallStatusProvider callStatusProvider;

    @NonNull
    public static BusinessContext getInstance() {
        return sInstance;
    }

    public void setCallStatusProvider(@Nullable CallStatusProvider provider) {
        callStatusProvider = provider;
    }

    /** The installed provider; without one, no call is going on. */
    @NonNull
    public CallStatusProvider getCallStatusProvider() {
        CallStatusProvider provider = callStatusProvider;
        return provider != null ? provider : () -> 0;
    }

    /** Whether a meeting runs in this process (the call status says so). */
    public boolean isInConfProcess() {
        return getCallStatusProvider().getCallStatus() == 2;
    }
}
