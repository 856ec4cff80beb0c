/*
 * Base of the hubs that carry native engine callbacks to Java listeners. A subclass creates its
 * native peer in nativeInit and releases it in nativeUninit, keeping the handle in mNativeHandler;
 * the engine calls the subclass's callback methods, which walk mListenerList in order.
 */
package com.belrozo.videobox.sip.server;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public abstract class BaseUICallBack {

    /** Handle of the native peer; 0 while none is created. */
    protected long mNativeHandler = 0;

    protected final ListenerList mListenerList = new ListenerList();

    protected abstract long nativeInit();

    protected abstract void nativeUninit();

    public boolean initialized() {
        return mNativeHandler != 0;
    }

    public void addListener(IListener listener) {
        mListenerList.add(listener);
    }

    public void removeListener(IListener listener) {
        mListenerList.remove(listener);
    }
}
