/*
 * Reacts to links, meeting numbers and deep links tapped inside chat messages. onMessageAction
 * dispatches three actions. A link context-menu request goes through handleLink, which normalizes
 * the text and chooses a meeting menu, a SIP callback or a link menu. A number click goes straight
 * to the meeting menu, and a deep link goes to the DeepLinkViewModel. Link menu choices return
 * through onContextMenuItemClick, while meeting menu choices go to the LinkActionCallback.
 * Subclasses adjust behavior through canOpenUrl, shouldShowLinkMenu and buildMeetingActions.
 */
package us.zoom.zmsg.message.handler.impl.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.interfaces.LinkActionCallback;
import us.zoom.libtools.utils.DisplayUtils;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.adapter.BaseMenuAdapter;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.uicommon.dialog.MenuDialog;
import us.zoom.uicommon.interfaces.OnItemClickListener;
import us.zoom.uicommon.widget.ToastUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.ChatItemFormatter;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.deeplink.DeepLinkViewModel;
import us.zoom.zmsg.message.BaseMessageHandler;
import us.zoom.zmsg.message.MessageContext;
import us.zoom.zmsg.message.handler.itf.base.LinkActionHandler;
import us.zoom.zmsg.model.ChatItem;
import us.zoom.zmsg.model.SectionItem;
import us.zoom.zmsg.msgapp.MessageErrorText;
import us.zoom.zmsg.url.UrlManager;
import us.zoom.zmsg.util.MessengerUtils;
import us.zoom.zmsg.view.ReactionContextMenu;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemEvent;
import us.zoom.zmsg.view.mm.message.AbsMessageView;

public class LinkHandler extends BaseMessageHandler implements LinkActionHandler {

    /**
     * Every use checks this for null, so without a callback SIP clicks and meeting-menu choices
     * are dropped.
     */
    private final LinkActionCallback linkCallback = ChatHelper.getLinkActionCallback(false);
    protected final DeepLinkViewModel deepLinkModel;

    public LinkHandler(MessageContext navContext, DeepLinkViewModel deepLinkModel) {
        super(navContext);
        this.deepLinkModel = deepLinkModel;
    }

    protected void showLinkMenu(@NonNull final MessageItem messageItem, final String url) {
        // The menu needs an activity context; without one nothing is shown.
        final Context ctx = getZMActivity();
        if (ctx == null) {
            return;
        }

        final ZMMenuAdapter<ChatItem> optionAdapter = new ZMMenuAdapter<>(ctx, false);
        List<ChatItem> items = new ArrayList<>();
        // Code 0 means open and 1 means copy, and onContextMenuItemClick switches on these codes,
        // so the two must stay in sync. Open is offered only when the messenger allows opening
        // links, so the menu may contain just Copy.
        if (MessengerUtils.canOpenLink(this.getMessengerInst())) {
            items.add(new ChatItem(ctx.getString(R.string.zm_mm_lbl_open_link_114679), 0));
        }
        items.add(new ChatItem(ctx.getString(R.string.zm_mm_copy_link_68764), 1));
        optionAdapter.addAll(items);

        TextView headerView = new TextView(ctx);
        headerView.setTextAppearance(R.style.ZMTextView_Medium);
        // 20dp padding on three sides, with half of that (10dp) at the bottom, keeps the URL
        // header close to the options.
        int padding = DisplayUtils.dip2px(ctx, 20f);
        headerView.setPadding(padding, padding, padding, padding / 2);
        headerView.setText(url);

        MenuDialog dlg = new MenuDialog.Builder(ctx)
                .setTitleView(headerView)
                .setAdapter(optionAdapter, (dialog, which) -> {
                    // which indexes the adapter in the order the items were added above.
                    final ChatItem item = optionAdapter.getItem(which);
                    if (item != null) {
                        onContextMenuItemClick(item, url);
                    }
                })
                .create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    @Override
    public List<MessageItemAction> getSupportedActions() {
        List<MessageItemAction> actions = new ArrayList<>();
        actions.add(MessageItemAction.MessageItemShowContextMenuForLink);
        actions.add(MessageItemAction.MessageItemClickNo);
        actions.add(MessageItemAction.MessageItemClickDeepLink);
        return actions;
    }

    protected boolean handleLink(@NonNull final MessageItem messageItem, final String link) {
        if (StringUtils.isEmptyOrNull(link) || messageItem == null) {
            return false;
        }

        // A subclass returning true skips number detection and always gets the link menu.
        if (shouldShowLinkMenu()) {
            showLinkMenu(messageItem, link);
            return true;
        }

        // 替换  “-”  “  ” 不参与sip mn显示
        String newMn = link.replace("-", "").replace(" ", "");
        // The checks run in a fixed order: meeting number, then SIP number, then SIP meeting
        // number. Text matching more than one pattern takes the first branch that matches.
        if (MessageErrorText.isMeetingNo(newMn)) {
            // 会议号 做显示会议号菜单展示
            showMeetingMenu(newMn);
        } else if (MessageErrorText.isSipNumber(newMn)) {
            // sip 号码交给回调处理
            if (linkCallback != null && hostFragment != null) {
                linkCallback.onSipNumberClick(hostFragment, newMn);
            }
        } else if (MessageErrorText.isSipMeetingNo(newMn)) {
            // sip 会议号 做显示会议号菜单展示
            showMeetingMenu(newMn);
        } else {
            // 其它信息做link 菜单展示
            showLinkMenu(messageItem, link);
        }

        // Returns true for any non-empty link that reaches here, even when the SIP callback or
        // host fragment is missing and nothing is shown.
        return true;
    }

    @Override
    public boolean onMessageAction(Fragment fragment, AbsMessageView.Listener listener,
            MessageItemAction action, MessageItemEvent event) {
        if (action == MessageItemAction.MessageItemShowContextMenuForLink) {
            // Only this action's result is returned; number clicks and deep links always report
            // false.
            return handleLink(event.getMessageItem(), event.getText());
        } else if (action == MessageItemAction.MessageItemClickNo) {
            showMeetingMenu(event.getText());
        } else if (action == MessageItemAction.MessageItemClickDeepLink) {
            handleDeepLink(event.getText());
        }
        return false;
    }

    private void onContextMenuItemClick(@Nullable ChatItem item, String url) {
        if (item == null || StringUtils.isEmptyOrNull(url)) {
            return;
        }

        Context ctx = this.getContext();
        if (ctx == null) {
            return;
        }

        switch (item.getAction()) {
            case 0:
                // canOpenUrl is a subclass hook that returns true by default. The request carries
                // the messenger instance and goes to UrlManager.
                if (this.canOpenUrl(url) && !StringUtils.isEmptyOrNull(url)) {
                    UrlManager.UrlActionRequest request = new UrlManager.UrlActionRequest(
                            ctx,
                            0,
                            null,
                            this.getMessengerInst(),
                            url,
                            null);
                    UrlManager.getInstance().handleRequest(request);
                }
                break;
            case 1:
                // Copy puts the raw URL on the clipboard and confirms with a short toast.
                ZmMimeTypeUtils.copyText(ctx, url);
                ToastUtils.show(ctx.getResources().getString(R.string.zm_msg_link_copied_to_clipboard_91380), Toast.LENGTH_SHORT);
                break;
        }
    }

    protected void handleDeepLink(@NonNull final String pageId) {
        // Deep links are ignored when no view model was supplied.
        if (deepLinkModel != null) {
            deepLinkModel.openDeepLink(pageId);
        }
    }

    @NonNull
    protected List<SectionItem> buildMeetingActions(@NonNull Context context, @NonNull final String pageNo) {
        ArrayList<SectionItem> list = new ArrayList<>();
        // Each SectionItem carries a code (0 join, 1 call, 3 send message, 2 copy) that is passed
        // to the link callback. Display order differs from code order, with Copy last. For a SIP
        // number the send-message entry is left out, leaving three items.
        list.add(new SectionItem(context.getString(R.string.zm_btn_join_meeting), 0));
        list.add(new SectionItem(context.getString(R.string.zm_btn_call), 1));
        if (!MessageErrorText.isSipNumber(pageNo)) {
            list.add(new SectionItem(context.getString(R.string.zm_sip_send_message_117773), 3));
        }
        list.add(new SectionItem(context.getString(R.string.zm_btn_copy), 2));
        return list;
    }

    private void showMeetingMenu(@NonNull final String pageNo) {
        if (StringUtils.isEmptyOrNull(pageNo)) {
            return;
        }
        Context context = getZMActivity();
        if (context == null) {
            return;
        }
        // The menu is a dialog fragment shown through this manager, so no manager means no menu.
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        BaseMenuAdapter<SectionItem> adapter = new BaseMenuAdapter<SectionItem>(context) {
            @Override
            protected String resolveIconPath(Object data) {
                // Icon paths come from ChatItemFormatter, using the current messenger instance.
                return ChatItemFormatter.format(LinkHandler.this.getMessengerInst(), data);
            }
        };

        List<SectionItem> actions = buildMeetingActions(context, pageNo);
        // An overriding buildMeetingActions can return an empty list to suppress the menu.
        if (actions == null || actions.isEmpty()) {
            return;
        }
        adapter.addAll(actions);

        TextView headerView = new TextView(context);
        headerView.setTextAppearance(R.style.ZMTextView_Medium);
        int padding = DisplayUtils.dip2px(context, 20f);
        headerView.setPadding(padding, padding, padding, padding / 2);
        headerView.setText(context.getString(R.string.zm_msg_meetingno_hook_title, pageNo));

        ReactionContextMenu.Builder builder = new ReactionContextMenu.Builder(context);
        builder.setTitleView(headerView)
                .setAdapter(adapter, new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view1, int position) {
                        // The click can arrive after the host fragment is detached, in which case
                        // the callback is skipped.
                        if (hostFragment == null || !hostFragment.isAdded()) {
                            return;
                        }

                        // position indexes the adapter in buildMeetingActions order.
                        final SectionItem item = adapter.getItem(position);
                        if (linkCallback != null) {
                            linkCallback.onMeetingMenuItemClick(hostFragment, item, pageNo);
                        }
                    }
                }).build().show(manager, "BaseReactionContextMenuDialog");
    }

    protected boolean canOpenUrl(String linkText) {
        return true;
    }

    /**
     * The default of false keeps number detection active in handleLink.
     */
    protected boolean shouldShowLinkMenu() {
        return false;
    }
}
