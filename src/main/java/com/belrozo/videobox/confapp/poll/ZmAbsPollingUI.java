/*
 * The listener hub of the polling engine: the engine reports poll status changes, command results,
 * results, documents, images and elapsed times here, and every registered IPollingUIListener hears
 * each event in the order it was added. A listener is held once however often it is added.
 */
package com.belrozo.videobox.confapp.poll;

import androidx.annotation.NonNull;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public abstract class ZmAbsPollingUI {

    public interface IPollingUIListener extends IListener {
        void onPollingStatusChanged(int pollState, String pollId);

        /** cmd 0 is a document retrieval, 3 a submit; ret 0 is success. */
        void onPollingActionResult(int cmd, String pollId, int ret);

        void onPollingResultUpdated(String pollId);

        void onPollingDocReceived();

        void onPollingImageDownloaded(String questionId, String url, String path);

        void onGetPollingDocElapsedTime(String pollId, long elapsedTime);
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@NonNull IPollingUIListener listener) {
        mListeners.remove(listener);
        mListeners.add(listener);
    }

    public void removeListener(@NonNull IPollingUIListener listener) {
        mListeners.remove(listener);
    }

    public void onPollingStatusChanged(int pollState, String pollId) {
        for (IListener l : mListeners.getAll()) {
            ((IPollingUIListener) l).onPollingStatusChanged(pollState, pollId);
        }
    }

    public void onPollingActionResult(int cmd, String pollId, int ret) {
        for (IListener l : mListeners.getAll()) {
            ((IPollingUIListener) l).onPollingActionResult(cmd, pollId, ret);
        }
    }

    public void onPollingResultUpdated(String pollId) {
        for (IListener l : mListeners.getAll()) {
            ((IPollingUIListener) l).onPollingResultUpdated(pollId);
        }
    }

    public void onPollingDocReceived() {
        for (IListener l : mListeners.getAll()) {
            ((IPollingUIListener) l).onPollingDocReceived();
        }
    }

    public void onPollingImageDownloaded(String questionId, String url, String path) {
        for (IListener l : mListeners.getAll()) {
            ((IPollingUIListener) l).onPollingImageDownloaded(questionId, url, path);
        }
    }

    public void onGetPollingDocElapsedTime(String pollId, long elapsedTime) {
        for (IListener l : mListeners.getAll()) {
            ((IPollingUIListener) l).onGetPollingDocElapsedTime(pollId, elapsedTime);
        }
    }
}
