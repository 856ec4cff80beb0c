/*
 * The base of the app's pages that show either as a dialog or inside a host (SimpleActivity, a
 * container dialog). A page added with a container id shows in place (getShowsDialog false); one
 * shown with show() is a dialog. finishFragment closes it the way it was opened: a dialog is
 * dismissed, an in-place page inside a container dialog goes back a page or dismisses the
 * container, and any other in-place page finishes its activity. Each instance has a result target id that
 * lives as long as the page (kept across recreation), under which other pages send it results.
 */
package us.zoom.uicommon.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.UUID;

public class BaseDialogFragment extends DialogFragment {

    private static final String STATE_RESULT_TARGET_ID = "base_dialog_fragment_result_target_id";

    /** Manager type of getFragmentManagerByType: the manager this page is added to. */
    public static final int FRAGMENT_MANAGER_PARENT = 1;
    /** Manager type of getFragmentManagerByType: this page's own child manager. */
    public static final int FRAGMENT_MANAGER_CHILD = 2;

    @Nullable
    private String mFragmentResultTargetId;
    /** Told of the dialog's button presses; set by the page that shows it. */
    @Nullable
    private us.zoom.uicommon.interfaces.OnDialogButtonClickListener mButtonClickListener;

    public void setOnButtonClickListener(@Nullable us.zoom.uicommon.interfaces.OnDialogButtonClickListener listener) {
        mButtonClickListener = listener;
    }

    @Nullable
    protected us.zoom.uicommon.interfaces.OnDialogButtonClickListener getOnButtonClickListener() {
        return mButtonClickListener;
    }

    /**
     * True when a page under this tag may be added now: the manager exists, has not saved its
     * state, and holds no fragment under the tag. The arguments are those the caller will give
     * the new page; they don't change the answer.
     */
    public static boolean shouldShow(@Nullable FragmentManager fm, @Nullable String tag, @Nullable Bundle args) {
        if (fm == null || fm.isStateSaved() || fm.isDestroyed()) {
            return false;
        }
        return fm.findFragmentByTag(tag) == null;
    }

    /**
     * Dismisses the dialog page shown under the tag; false when there is none. The result is boxed
     * so that a page's own static dismiss(fm, tag) returning boolean does not clash with this one.
     */
    @NonNull
    public static Boolean dismiss(@Nullable FragmentManager fm, @Nullable String tag) {
        if (fm == null || fm.isDestroyed()) {
            return false;
        }
        androidx.fragment.app.Fragment fragment = fm.findFragmentByTag(tag);
        if (!(fragment instanceof DialogFragment)) {
            return false;
        }
        ((DialogFragment) fragment).dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mFragmentResultTargetId = savedInstanceState.getString(STATE_RESULT_TARGET_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_RESULT_TARGET_ID, getFragmentResultTargetId());
    }

    @NonNull
    public String getFragmentResultTargetId() {
        if (mFragmentResultTargetId == null) {
            mFragmentResultTargetId = getClass().getName() + ":" + UUID.randomUUID();
        }
        return mFragmentResultTargetId;
    }

    /**
     * FRAGMENT_MANAGER_PARENT gives the manager holding this page, FRAGMENT_MANAGER_CHILD its own
     * child manager; null while the page is not added or for another type.
     */
    @Nullable
    public FragmentManager getFragmentManagerByType(int type) {
        if (!isAdded()) {
            return null;
        }
        if (type == FRAGMENT_MANAGER_PARENT) {
            return getParentFragmentManager();
        }
        if (type == FRAGMENT_MANAGER_CHILD) {
            return getChildFragmentManager();
        }
        return null;
    }

    /**
     * Closes the page the way it was opened. It does not call dismiss(), which pages override to
     * come here.
     */
    public void finishFragment(boolean animate) {
        if (!isAdded()) {
            return;
        }
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
            return;
        }
        androidx.fragment.app.Fragment parent = getParentFragment();
        if (parent instanceof DialogFragment) {
            FragmentManager fm = getParentFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                ((DialogFragment) parent).dismissAllowingStateLoss();
            }
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
