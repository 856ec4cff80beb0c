/*
 * A dialog that hosts one page, named by its class, in its own child manager (the tablet way of
 * opening a full page over the current screen). The hosted page is its child: it finds this
 * dialog as its parent fragment and may push further pages onto the same child manager.
 */
package us.zoom.uicommon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ContainerDialogFragment extends BaseDialogFragment {

    private static final String ARG_FRAGMENT_CLASS = "container_fragment_class";
    private static final String ARG_FRAGMENT_ARGS = "container_fragment_args";

    public static void show(@NonNull FragmentManager fm, @NonNull String fragmentClass, @Nullable Bundle args) {
        if (!shouldShow(fm, fragmentClass, args)) {
            return;
        }
        ContainerDialogFragment container = new ContainerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_FRAGMENT_CLASS, fragmentClass);
        bundle.putBundle(ARG_FRAGMENT_ARGS, args);
        container.setArguments(bundle);
        container.show(fm, fragmentClass);
    }

    /** The arguments of a container that hosts fragmentClass with args. */
    @NonNull
    protected static Bundle makeArguments(@NonNull String fragmentClass, @Nullable Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_FRAGMENT_CLASS, fragmentClass);
        bundle.putBundle(ARG_FRAGMENT_ARGS, args);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(android.R.id.content);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (savedInstanceState != null || args == null) {
            return;
        }
        String fragmentClass = args.getString(ARG_FRAGMENT_CLASS);
        if (fragmentClass == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        Fragment page = fm.getFragmentFactory().instantiate(requireContext().getClassLoader(), fragmentClass);
        page.setArguments(args.getBundle(ARG_FRAGMENT_ARGS));
        fm.beginTransaction().add(view.getId(), page, fragmentClass).commitNow();
    }
}
