/*
 * Stand-in part of the Microsoft Intune library: what the library asks of the app during an Intune
 * (Microsoft) sign-in. The app registers its assistant with ZmIntuneLoginManager.
 */
package us.zoom.intunelib;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IIntuneLoginAssistant {

    @NonNull
    Context getGlobalContext();

    void handleIntuneTokenVerification(@Nullable Activity activity, @Nullable String token, long result);

    void loginMicrosoftWithToken(@Nullable String token);

    /** The library's sign-in was interrupted (cancelled or failed). */
    void onLoginInterrupted();

    /** The library has a token (MSALUtil.getToken): have it verified. */
    void verifyIntuneToken();
}
