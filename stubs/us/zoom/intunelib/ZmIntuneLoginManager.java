/*
 * Stands in for the Microsoft Intune sign-in service: whether the device user is signed in to Intune,
 * and the app's assistant the service asks during an Intune sign-in.
 */
package us.zoom.intunelib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZmIntuneLoginManager {

    private static final ZmIntuneLoginManager sInstance = new ZmIntuneLoginManager();

    private boolean mSignedIn;
    /** The app's assistant for Intune sign-ins, registered when the app starts. */
    @Nullable
    private IIntuneLoginAssistant mLoginAssistant;

    public synchronized void setLoginAssistant(@Nullable IIntuneLoginAssistant assistant) {
        mLoginAssistant = assistant;
    }

    @Nullable
    public synchronized IIntuneLoginAssistant getLoginAssistant() {
        return mLoginAssistant;
    }

    @NonNull
    public static ZmIntuneLoginManager getInstance() {
        return sInstance;
    }

    /** The Intune sign-in completed. */
    public synchronized void onSignedIn() {
        mSignedIn = true;
    }

    public synchronized void doLogout() {
        mSignedIn = false;
    }
}
