/*
 * Stands in for the native sink of the web-whiteboard container: its handle, the events the app
 * hooks into it (an active doc to open, with its presenter), kept oldest first, and the pages the
 * engine asks the whiteboard screens to load.
 */
package com.belrozo.videobox.webwb.jni;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class MeetingWebWbContainerSink {

    private static final long sNativeHandle = System.identityHashCode(MeetingWebWbContainerSink.class);

    private static final List<Pair<String, Long>> sOpenDocEvents = new ArrayList<>();

    public static long getNativeHandle() {
        return sNativeHandle;
    }

    public static synchronized void hookOpenActivityDocEvent(String docId, long presenterUserId) {
        sOpenDocEvents.add(new Pair<>(docId, presenterUserId));
    }

    /** The engine asks the whiteboard screens to load url (type 2: the whiteboard page). */
    public static void loadUrl(int type, String url) {
        com.belrozo.videobox.webwb.viewmodel.WebWbViewModel viewModel =
                com.belrozo.videobox.webwb.WebWbManager.getInstance().getViewModel();
        if (viewModel != null) {
            viewModel.setLoadUrl(type, url);
        }
    }

    public static synchronized List<Pair<String, Long>> getOpenDocEvents() {
        return new ArrayList<>(sOpenDocEvents);
    }
}
