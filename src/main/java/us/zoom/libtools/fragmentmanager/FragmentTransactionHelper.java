/*
 * Runs one fragment transaction on a manager: the action fills the transaction, which is then
 * committed (it takes effect when the manager next executes its pending transactions). Nothing
 * is done once the manager has saved its state.
 */
package us.zoom.libtools.fragmentmanager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactionHelper {

    /** What one transaction does. */
    public interface TransactionAction {
        void fill(@NonNull FragmentTransaction transaction);
    }

    @NonNull
    private final FragmentManager fm;

    public FragmentTransactionHelper(@NonNull FragmentManager fm) {
        this.fm = fm;
    }

    public void commit(@NonNull TransactionAction action) {
        if (fm.isStateSaved() || fm.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        action.fill(transaction);
        transaction.commit();
    }
}
