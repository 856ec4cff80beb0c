/*
 * An ordered list of listeners shared by a listener hub. add appends (the same listener added twice
 * is held twice), remove drops the first entry equal to the given one, and getAll hands out a copy,
 * so a listener may add or remove listeners while the hub walks the copy.
 */
package us.zoom.core.data;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.interfaces.IListener;

public class ListenerList {

    private final List<IListener> mListeners = new ArrayList<>();

    public synchronized void add(IListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public synchronized void remove(IListener listener) {
        mListeners.remove(listener);
    }

    public synchronized void clear() {
        mListeners.clear();
    }

    public synchronized IListener[] getAll() {
        return mListeners.toArray(new IListener[0]);
    }
}
