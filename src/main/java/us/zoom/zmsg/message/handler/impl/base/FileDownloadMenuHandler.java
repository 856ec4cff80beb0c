/*
 * Shows a per-file menu for a message attachment and carries out the chosen file action. A
 * single-file long press arrives as MessageItemShowContextMenuForSingleElement, and
 * showDownloadMenu fills an adapter from the subclass's buildDownloadMenuItems and shows a
 * ReactionContextMenu. Its clicks go to dispatchMenuAction, where the action codes forward, view,
 * download or open, share, save, copy a link, start a view-model download, or show file info.
 * initViewModel must run before code 6 does anything. Each batch the view model reports as
 * downloaded goes through handleDownloadAction, which opens the local copy or shows the download
 * screen.
 */
package us.zoom.zmsg.message.handler.impl.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import us.zoom.libtools.utils.CollectionUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.interfaces.OnItemClickListener;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.dataflow.MMViewOwner;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.MessageFileHelper;
import us.zoom.zmsg.message.comm.CommMessageHandler;
import us.zoom.zmsg.message.handler.itf.base.IFileMenuHandler;
import us.zoom.zmsg.model.MMZoomFile;
import us.zoom.zmsg.msgapp.MessageApp;
import us.zoom.zmsg.navigation.NavigationContext;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.repository.MMFileDownloadRepository;
import us.zoom.zmsg.view.ReactionContextMenu;
import us.zoom.zmsg.view.mm.FileMenuItem;
import us.zoom.zmsg.view.mm.MessageHelper;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;
import us.zoom.zmsg.view.mm.message.MessageMenuAdapter;
import us.zoom.zmsg.viewmodel.MMMessageFileDownloadViewModel;
import us.zoom.zmsg.viewmodel.factory.MMMessageFileDownloadViewModelFactory;

public abstract class FileDownloadMenuHandler extends CommMessageHandler implements IFileMenuHandler {

    /**
     * Only one download menu is kept: a new one dismisses the old, and onPause dismisses and
     * clears it.
     */
    private ReactionContextMenu downloadMenuDialog;

    private MMMessageFileDownloadViewModel fileDownloadViewModel;

    public FileDownloadMenuHandler(MessageContext messageContext) {
        super(messageContext);
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        return Collections.singletonList(MessageItemAction.MessageItemShowContextMenuForSingleElement);
    }

    @Override
    protected void onPause() {
        if (downloadMenuDialog != null) {
            downloadMenuDialog.dismiss();
            downloadMenuDialog = null;
        }
    }

    @Override
    protected void initViewModel(Fragment fragment, MMViewOwner owner) {
        MMMessageFileDownloadViewModelFactory factory = new MMMessageFileDownloadViewModelFactory(
                new MMFileDownloadRepository(getMessengerInst()));
        // The view model is scoped to the fragment and observed through the fragment's view
        // lifecycle, so updates stop when the view is destroyed. getViewLifecycleOwner throws if
        // the fragment has no view yet, so this must run after view creation.
        fileDownloadViewModel = new ViewModelProvider(fragment, factory).get(MMMessageFileDownloadViewModel.class);
        fileDownloadViewModel.getDownloadedFiles().observe(fragment.getViewLifecycleOwner(), items -> {
            for (Pair<MessageItem, Long> item : items) {
                // Each pair's Long is narrowed to int and used as the file index.
                handleDownloadAction(item.getFirst(), item.getSecond().intValue());
            }
        });
    }

    @Override
    public boolean handleMessageItemAction(Fragment fragment, AbsMessageView.Listener listener, MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemShowContextMenuForSingleElement) {
            return showDownloadMenu(event.getMessageItem(), event.getZoomFile());
        }
        return false;
    }

    protected abstract List<FileMenuItem> buildDownloadMenuItems(MessageItem messageContext, MMZoomFile file);

    private boolean showDownloadMenu(MessageItem messageItem, MMZoomFile file) {
        if (messageItem == null || file == null) {
            return false;
        }

        ZMActivity currentActivity = getZmActivity();
        if (currentActivity == null) {
            return false;
        }

        MessageApp messageApp = getMessengerInst();
        ZoomMessenger zoomMessenger = messageApp.getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        MessageMenuAdapter contextMenuAdapter = new MessageMenuAdapter<>(currentActivity, messageApp, messageItem);
        List<FileMenuItem> menuItems = buildDownloadMenuItems(messageItem, file);
        // A null or empty list means no menu and a false result.
        if (menuItems == null || CollectionUtils.isEmpty(menuItems)) {
            return false;
        }
        contextMenuAdapter.addAll(menuItems);
        TextView textView = new TextView(currentActivity);
        textView.setTextAppearance(R.style.ZMTextView_Medium);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return false;
        }
        // The previous menu is dismissed before the field is overwritten.
        if (downloadMenuDialog != null) {
            downloadMenuDialog.dismiss();
        }

        downloadMenuDialog = new ReactionContextMenu.ReactionContextMenuBuilder(currentActivity).setAdapter(contextMenuAdapter, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (hostFragment == null || !hostFragment.isAdded()) {
                    return;
                }
                FileMenuItem menuItem = (FileMenuItem) contextMenuAdapter.getItem(position);
                if (menuItem == null) {
                    return;
                }
                // The file index is narrowed from long to int for every dispatched action.
                dispatchMenuAction(menuItem, messageItem, (int) file.getFileIndex(), file);
            }
        }).build();
        downloadMenuDialog.show(fragmentManager, "BaseReactionContextMenuDialog");
        return true;
    }

    private void dispatchMenuAction(FileMenuItem menuItem, MessageItem messageItem,
            int downloadIndex, MMZoomFile file) {
        NavigationContext navigationContext = getNavContext();
        // Codes without a case are ignored.
        switch (menuItem.getAction()) {
            case 5: {
                forwardFile(messageItem, downloadIndex);
            }
            break;
            case 0: {
                // Viewing needs the host fragment; without one the click does nothing.
                if (hostFragment != null) {
                    navigationContext.getFileNavigator().showFileViewer(hostFragment, messageItem, downloadIndex);
                }
            }
            break;
            case 1: {
                handleDownloadAction(messageItem, downloadIndex);
            }
            break;
            case 2: {
                navigationContext.getFileNavigator().shareFile(getZmActivity(), messageItem, downloadIndex, file);
            }
            break;
            case 3: {
                navigationContext.getFileNavigator().saveFile(getZmActivity(), messageItem, downloadIndex);
            }
            break;
            case 4: {
                MessageHelper.copyFileLink(getZmActivity(), messageItem, downloadIndex);
            }
            break;
            case 6: {
                // Code 6 does nothing until initViewModel has created the view model.
                if (fileDownloadViewModel != null) {
                    fileDownloadViewModel.downloadFile(messageItem);
                }
            }
            break;
            case 7: {
                getNavContext().getFileNavigator().showFileInfo((Context) getZmActivity(), messageItem, downloadIndex);
            }
            break;
        }
    }

    private void handleDownloadAction(MessageItem messageItem, int fileIndex) {
        // A file already on the device is opened in place; otherwise the download screen is shown,
        // which needs the host fragment.
        if (MessageFileHelper.isFileDownloaded(messageItem, fileIndex)) {
            openLocalFile(messageItem, fileIndex);
        } else {
            if (hostFragment != null) {
                getNavContext().getFileNavigator().showFileDownload(hostFragment, messageItem, (long) fileIndex);
            }
        }
    }
}
