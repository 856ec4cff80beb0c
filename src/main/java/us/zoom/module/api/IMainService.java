/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api;

import us.zoom.business.interfaces.IPTUIListener;

import us.zoom.business.interfaces.ILoginFailListener;

import androidx.annotation.NonNull;

import android.app.Activity;

import android.content.Context;

import androidx.annotation.Nullable;

public interface IMainService {
    /** The application context, or null before the app has started. */
    @Nullable
    Context getGlobalContext();

    /** Whether a meeting (conf) process is up. */
    boolean isConfProcessRunning();

    /** Whether a phone call is going on. */
    boolean isCallExists();

    /** Records a car (Android Auto) interaction: duration in ms, the car's make and model, action code. */
    void trackingCarPlayInteract(long duration, String carMake, String carModel, int action);

    /** Whether the session is being closed because another device took it over. */
    boolean isStreamConflictPreLogout();

    /** Opens the app's welcome (start) screen over everything. */
    void showWelcomeActivity(@NonNull Activity activity, boolean fromLogout, boolean showSignIn);

    void addPTUIListener(@NonNull IPTUIListener listener);

    void removePTUIListener(@NonNull IPTUIListener listener);

    void addLoginFailListener(@NonNull ILoginFailListener listener);

    void removeLoginFailListener(@NonNull ILoginFailListener listener);

    /** Whether information barriers forbid chatting with the person of this extended record. */
    boolean isIMBlockedByIB(@Nullable us.zoom.zmsg.model.ZmBuddyExtendInfo extendInfo);

    /** Shows my contact QR code over the activity. */
    void showMyQrCode(@NonNull androidx.fragment.app.FragmentActivity activity);

    /** Whether a clinical-notes meeting is recording. */
    boolean isClinicalNoteMeetingInProgress();

    /** Records a sign-in page interaction for telemetry. */
    void trackingSigninInteract(int eventType, int eventSource, int eventLocation, int pageId, int itemId);
}
