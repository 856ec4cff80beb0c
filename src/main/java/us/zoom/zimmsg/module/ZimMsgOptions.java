/*
 * The chat options of the IM module (ZimMsgModule): one per process.
 */
package us.zoom.zimmsg.module;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.msgapp.model.ChatOption;

public class ZimMsgOptions extends ChatOption {

    private static final ZimMsgOptions sInstance = new ZimMsgOptions();

    @NonNull
    public static ZimMsgOptions getInstance() {
        return sInstance;
    }

    @NonNull
    @Override
    protected MessageApp getMessageApp() {
        return ZimMsgModule.getInstance();
    }
}
