/*
 * The IM module's hub of buddy-list listeners: whoever shows a buddy list adds a listener and
 * hears of each buddy the user adds.
 */
package us.zoom.zimmsg.module;

import androidx.annotation.NonNull;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class BuddyListenerMgr {

    public interface BuddyListener extends IListener {
        void onAddBuddyByJid(@NonNull String jid);
    }

    private final ListenerList listeners = new ListenerList();

    public void addListener(BuddyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BuddyListener listener) {
        listeners.remove(listener);
    }

    public void onAddBuddyByJid(@NonNull String jid) {
        for (IListener l : listeners.getAll()) {
            ((BuddyListener) l).onAddBuddyByJid(jid);
        }
    }
}
