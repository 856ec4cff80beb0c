/*
 * A service of the bridge: code looks it up by this interface (ModuleLocator.getService) and gets
 * the provider the services table registers under its name.
 */
package us.zoom.zimmsg.utils;

public interface IMNewChatOptionHelper {
    /** Opens the add-contact search as a dialog (tablets); args may prefill it. */
    void openAddBuddySearchDialogFragment(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fm,
                                          @androidx.annotation.Nullable android.os.Bundle args);
}
