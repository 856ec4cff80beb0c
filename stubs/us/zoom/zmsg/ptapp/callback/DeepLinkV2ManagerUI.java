/*
 * Stand-in for the chat engine's deep-link notification sink: the engine stand-in calls it when a
 * contact link is decoded, fetched or reset, and it hands the answer to every listener added, on
 * the main thread.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class DeepLinkV2ManagerUI {

    /** Deep-link answers; a listener overrides those it wants. */
    public static class DeepLinkV2ManagerUIListener implements IListener {
        public void onDecodeContactLinkCallback(IMProtos.ContactInfoResult contactInfoResult) {
        }

        /** My contact link, as fetched. */
        public void onGetContactLinkCallback(String contactLink) {
        }

        /** My new contact link after a reset; the old one no longer decodes. */
        public void onResetContactLinkCallback(String contactLink) {
        }
    }

    private static final DeepLinkV2ManagerUI sInstance = new DeepLinkV2ManagerUI();

    private final ListenerList listeners = new ListenerList();

    public static DeepLinkV2ManagerUI getInstance() {
        return sInstance;
    }

    public void addListener(DeepLinkV2ManagerUIListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DeepLinkV2ManagerUIListener listener) {
        listeners.remove(listener);
    }

    public void onDecodeContactLinkCallback(IMProtos.ContactInfoResult result) {
        for (IListener l : listeners.getAll()) {
            ((DeepLinkV2ManagerUIListener) l).onDecodeContactLinkCallback(result);
        }
    }

    public void onGetContactLinkCallback(String contactLink) {
        for (IListener l : listeners.getAll()) {
            ((DeepLinkV2ManagerUIListener) l).onGetContactLinkCallback(contactLink);
        }
    }

    public void onResetContactLinkCallback(String contactLink) {
        for (IListener l : listeners.getAll()) {
            ((DeepLinkV2ManagerUIListener) l).onResetContactLinkCallback(contactLink);
        }
    }
}
