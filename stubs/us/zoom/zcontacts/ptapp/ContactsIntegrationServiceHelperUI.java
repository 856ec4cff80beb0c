/*
 * Stand-in for the contacts engine's notification sink: the cloud-contacts helper calls it when
 * a request finishes and it hands the answer to every listener added, on the main thread.
 */
package us.zoom.zcontacts.ptapp;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ContactsIntegrationServiceHelperUI {

    public interface Listener extends IListener {
        /** A create request finished: result 0 is success, reqID the key createContact returned. */
        void onCreateContactResult(int result, String reqID, IMProtos.CmmIntegrationContactFeedList createdContactList);
    }

    /** A listener that ignores every answer; override those wanted. */
    public static class SimpleListener implements Listener {
        @Override
        public void onCreateContactResult(int result, String reqID, IMProtos.CmmIntegrationContactFeedList createdContactList) {
        }
    }

    private static final ContactsIntegrationServiceHelperUI sInstance = new ContactsIntegrationServiceHelperUI();

    private final ListenerList listeners = new ListenerList();

    public static ContactsIntegrationServiceHelperUI getInstance() {
        return sInstance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void onCreateContactResult(int result, String reqID, IMProtos.CmmIntegrationContactFeedList created) {
        for (IListener l : listeners.getAll()) {
            ((Listener) l).onCreateContactResult(result, reqID, created);
        }
    }
}
