/*
 * The tablet container dialog under the name the setting pages use: it shows a page, named by its
 * class, in its own child manager, and a page inside it opens the next page in the same container
 * (addFragment, addChildFragment and showFragment are one operation), so that page's Close pops back
 * to the one before, and the first page's Close dismisses the container.
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentHelper extends ContainerDialogFragment {

    public static void show(@Nullable FragmentManager fm, @NonNull String fragmentClass, @Nullable Bundle args) {
        if (!shouldShow(fm, fragmentClass, args)) {
            return;
        }
        FragmentHelper container = new FragmentHelper();
        container.setArguments(makeArguments(fragmentClass, args));
        container.show(fm, fragmentClass);
    }

    public static void showDialog(@Nullable FragmentManager fm, @NonNull String fragmentClass, @Nullable Bundle args) {
        show(fm, fragmentClass, args);
    }

    public void addFragment(@NonNull Fragment page) {
        getChildFragmentManager().beginTransaction()
                .replace(requireView().getId(), page, page.getClass().getName())
                .addToBackStack(null)
                .commit();
    }

    public void addChildFragment(@NonNull Fragment page) {
        addFragment(page);
    }

    public void showFragment(@NonNull Fragment page) {
        addFragment(page);
    }

    /** Where a page sits: the id of its container view (0 for a dialog or an unadded page). */
    public static class ContainerInfo {
        public final int containerId;

        ContainerInfo(int containerId) {
            this.containerId = containerId;
        }
    }

    @NonNull
    public static ContainerInfo getContainerInfo(@NonNull Fragment fragment) {
        return new ContainerInfo(fragment.getId());
    }
}
