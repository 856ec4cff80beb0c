/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.module.api.sign;

import androidx.annotation.Nullable;

public interface IZmSignService {

    @Nullable
    LoginApp getLoginApp();

    boolean isMultipleAccountsSwitchDisabled();

    /** Whether an Intune (Microsoft) token is being fetched for a sign-in. */
    boolean isIntuneFetchingToken();
}
