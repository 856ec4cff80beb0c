/*
 * The base of the handlers that show menus or pickers over the chat: they follow the screen's
 * lifecycle (the screen calls the notify members, which reach the protected hooks; an open menu is
 * closed on pause, stop or a configuration change), and they share the menu's style and container
 * and the file operations their menus offer.
 */
package us.zoom.zmsg.message.comm;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.zmsg.dataflow.MMViewOwner;
import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.ChatHost;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.view.mm.MessageItem;

public abstract class CommMessageHandler extends BaseMessageHandler {

    /** Menu styles of getMenuStyle. */
    public static final int MENU_STYLE_PHONE = 0;
    public static final int MENU_STYLE_TABLET = 1;

    protected CommMessageHandler(@NonNull MessageContext messageContext) {
        super(messageContext);
    }

    @Override
    public void attach(@NonNull Fragment fragment, @NonNull ChatHost host, @NonNull MMViewOwner owner) {
        super.attach(fragment, host, owner);
        initViewModel(fragment, owner);
    }

    public void notifyPause() {
        onPause();
    }

    public void notifyStop() {
        onStop();
    }

    public void notifyConfigurationChanged(@NonNull Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    /** Runs when the handler is attached, after the screen's view exists. */
    protected void initViewModel(@NonNull Fragment fragment, @NonNull MMViewOwner owner) {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    /** When true, the context menu keeps every entry its handler builds, reactions or not. */
    protected boolean shouldKeepAllMenuItems() {
        return false;
    }

    /** Menus over a message take the tablet style on tablets, the phone style elsewhere. */
    protected int getMenuStyle(@NonNull MessageItem messageItem) {
        return ZmDeviceUtils.isTabletNew(getContext()) ? MENU_STYLE_TABLET : MENU_STYLE_PHONE;
    }

    /** Where the chat screen is on screen; menus are placed relative to it. */
    @Nullable
    protected Rect getContainerRect() {
        View view = hostFragment == null ? null : hostFragment.getView();
        if (view == null) {
            return null;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) ? rect : null;
    }

    /** Sends the message's file to another chat the user picks. */
    protected void forwardFile(@NonNull MessageItem messageItem, int fileIndex) {
        getNavContext().getFileNavigator().forwardFile(getZMActivity(), messageItem, fileIndex);
    }

    protected void openLocalFile(@NonNull MessageItem messageItem, int fileIndex) {
        getNavContext().getFileNavigator().openLocalFile(getZMActivity(), messageItem, fileIndex);
    }
}
