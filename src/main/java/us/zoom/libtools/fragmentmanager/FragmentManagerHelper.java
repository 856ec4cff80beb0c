/*
 * Runs a fragment transaction only while its manager can still commit one (state not saved, not
 * destroyed); otherwise the transaction is skipped.
 */
package us.zoom.libtools.fragmentmanager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentManagerHelper {

    /** Fills a transaction. */
    public interface TransactionAction {
        void run(@NonNull FragmentTransaction transaction);
    }

    @NonNull
    private final FragmentManager mFragmentManager;

    public FragmentManagerHelper(@NonNull FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void startSafeTransaction(@NonNull TransactionAction action) {
        if (mFragmentManager.isStateSaved() || mFragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        action.run(transaction);
        transaction.commit();
    }
}
