/*
 * Opens the add-contact search (phones): its own screen, with the arguments that prefill it.
 */
package us.zoom.zimmsg.contacts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

public class AddBuddySearchLauncher {

    public static void show(@NonNull Fragment from, @Nullable Bundle args) {
        SimpleActivity.show(from, AddBuddySearchFragment.class.getName(), args, 0, 0, false, 0);
    }
}
